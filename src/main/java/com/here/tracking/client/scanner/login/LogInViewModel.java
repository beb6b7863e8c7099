/*
 * Runs a login request through the scanner client and reports the outcome on two LiveData streams.
 * login wraps the email and password in UserCredentials and hands the client an
 * AccessTokenListener. On success the token credentials are stored in AccountStorage first and
 * then posted to credentialsLiveData; on failure the exception is posted to errorLiveData.
 * LoginActivity observes both streams and reacts to whichever one changes.
 */
package com.here.tracking.client.scanner.login;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.scanner.ui.AccountStorage;

import com.here.tracking.client.scanner.sdk.AccessTokenListener;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TokenCredentials;
import com.here.tracking.client.scanner.sdk.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

public final class LogInViewModel extends ViewModel {

    public final AccountStorage accountStorage;

    public final ScannerClient scannerClient;

    /**
     * Holds the latest successful login result; it stays empty until the first success, so a new
     * observer gets nothing before that.
     */
    public final MutableLiveData<TokenCredentials> credentialsLiveData = new MutableLiveData();

    public final MutableLiveData<ScannerClientException> errorLiveData = new MutableLiveData();

    /**
     * Returns at once; the result arrives later through one of the two LiveData fields. Null
     * arguments throw before any request is made.
     */
    public final void login(final String email, final String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");

        UserCredentials credentials = new UserCredentials(email, password);

        scannerClient.login(credentials, new AccessTokenListener() {
            @Override
            public void onSuccess(TokenCredentials tokenCredentials) {
                Intrinsics.checkParameterIsNotNull(tokenCredentials, "tokenCredentials");
                // Saving before posting means any observer of the success already finds the
                // credentials in storage.
                accountStorage.saveCredentials(tokenCredentials);
                // The client calls back on a network thread, so the value is posted to the main
                // thread.
                getCredentialsLiveData().postValue(tokenCredentials);
            }

            @Override
            public void onFailure(ScannerClientException scannerClientException) {
                Intrinsics.checkParameterIsNotNull(scannerClientException, "scannerClientException");
                // Posted the same way as the success value; observers get the exception on the
                // main thread.
                getErrorLiveData().postValue(scannerClientException);
            }
        });
    }

    public final MutableLiveData<ScannerClientException> getErrorLiveData() {
        return errorLiveData;
    }

    public final MutableLiveData<TokenCredentials> getCredentialsLiveData() {
        return credentialsLiveData;
    }

    /**
     * Both dependencies are checked up front, so a null one fails here and not later inside login.
     */
    public LogInViewModel(AccountStorage accountStorage, ScannerClient scannerClient) {
        Intrinsics.checkParameterIsNotNull(accountStorage, "accountStorage");
        Intrinsics.checkParameterIsNotNull(scannerClient, "scannerClient");
        this.accountStorage = accountStorage;
        this.scannerClient = scannerClient;
    }
}
