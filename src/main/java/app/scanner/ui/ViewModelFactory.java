/*
 * Creates view models for a view model provider and hands each one the account storage, scanner
 * client or preferences given to the factory at construction. Each create call tests the requested
 * class against four known view models in a fixed order and builds the first match. Any other
 * class is rejected with an IllegalArgumentException.
 */
package app.scanner.ui;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import com.here.tracking.client.scanner.ftu.FtuViewModel;
import com.here.tracking.client.scanner.login.LogInViewModel;
import com.here.tracking.client.scanner.scan.SideDrawerViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.selection.SelectionViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final AccountStorage accountStorage;
    public final ScannerClient scannerClient;
    public final SharedPreferences preferences;

    public ViewModelFactory(AccountStorage accountStorage, ScannerClient scannerClient, SharedPreferences preferences) {
        // A null argument fails with a NullPointerException naming the parameter, before any field
        // is assigned.
        if (accountStorage == null) {
            Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
            throw null;
        } else if (scannerClient == null) {
            Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
            throw null;
        } else if(preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            throw null;
        } else {
            this.accountStorage = accountStorage;
            this.scannerClient = scannerClient;
            this.preferences = preferences;
        }
    }

    @Override
    public < T extends ViewModel > T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        } else if (modelClass.isAssignableFrom(LogInViewModel.class)) {
            viewModel = new LogInViewModel(this.accountStorage, this.scannerClient);
        } else if( modelClass.isAssignableFrom(FtuViewModel.class)) {
            viewModel = new FtuViewModel(this.accountStorage, this.preferences);
        } else if (modelClass.isAssignableFrom(SideDrawerViewModel.class)) {
            viewModel = new SideDrawerViewModel(this.accountStorage);
        } else if (modelClass.isAssignableFrom(SelectionViewModel.class)) {
            viewModel = new SelectionViewModel(this.accountStorage, this.scannerClient);
        }  else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // The cast is unchecked, but every branch builds a type that the requested class was
        // assignable from, so the object is a T.
        return (T)viewModel;
    }
}
