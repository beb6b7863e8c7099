/*
 * Logs the user out by clearing the credentials kept in the AccountStorage supplied at
 * construction; the constructor rejects a null storage.
 */
package com.here.tracking.client.scanner.scan;

import android.arch.lifecycle.ViewModel;

import app.scanner.ui.AccountStorage;

import kotlin.jvm.internal.Intrinsics;

public final class SideDrawerViewModel extends ViewModel {

    public final AccountStorage accountStorage;

    public final void logout() {
        this.accountStorage.clearCredentials();
    }

    public SideDrawerViewModel(AccountStorage accountStorage) {
        Intrinsics.checkParameterIsNotNull(accountStorage, "accountStorage");
        this.accountStorage = accountStorage;
    }
}
