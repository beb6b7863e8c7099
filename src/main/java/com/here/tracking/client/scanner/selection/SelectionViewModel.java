/*
 * View model behind SelectionActivity. loadProjects asks ScannerClient for all projects and posts
 * either the list to projectsLiveData or the failure to errorLiveData, both through postValue,
 * which may be called from any thread. saveCurrentProject encrypts the chosen project and writes
 * it to preferences. hasCurrentProject checks for that entry, and getCurrentProject reads it back
 * through AccountStorage.loadProject.
 */
package com.here.tracking.client.scanner.selection;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;
import app.scanner.ui.Encodings;
import app.crypto.core.EncryptedData;
import app.crypto.crypter.Crypter;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Base64;

import com.here.tracking.client.scanner.sdk.ProjectsListener;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingProject;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.List;

public final class SelectionViewModel extends ViewModel {

    public final AccountStorage accountStorage;
    public final ScannerClient scannerClient;

    /**
     * Receives each successful project list; SelectionActivity observes it to fill the spinner.
     */
    public final MutableLiveData<List<TrackingProject>> projectsLiveData;
    /**
     * Receives each failure from loadProjects; SelectionActivity observes it to show a snackbar.
     */
    public final MutableLiveData<ScannerClientException> errorLiveData;

    public final void saveCurrentProject(TrackingProject currentProject) {
        if (currentProject != null) {
            // The project is stored as Gson JSON, turned into bytes with Encodings.CHARSET and
            // encrypted by the storage's Crypter; the ciphertext and its vector go under two
            // preference keys.
            AccountEncryptedStorage accountEncryptedStorage = this.accountStorage.storage;
            String currentProjectJson = accountEncryptedStorage.gson.toJson(currentProject);
            Crypter crypter = accountEncryptedStorage.crypter;
            Intrinsics.checkExpressionValueIsNotNull(currentProjectJson, "currentProjectJson");
            Charset charset = Encodings.CHARSET;
            Intrinsics.checkExpressionValueIsNotNull(charset, "CHARSET");
            byte[] bytes = currentProjectJson.getBytes(charset);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            EncryptedData encryptedData = crypter.encrypt(bytes);
            // The vector bytes are Base64-encoded so they can be stored as a preference string;
            // the ciphertext is stored as encryptedData.data provides it.
            String vector = Base64.encodeToString(encryptedData.getVector(), Base64.DEFAULT);
            // Both keys are written in one edit, and apply() commits it in memory at once and
            // writes to disk in the background without blocking the caller.
            accountEncryptedStorage.preferences.edit()
                .putString("KEY_CURRENT_PROJECT", encryptedData.data)
                .putString("KEY_CURRENT_PROJECT_VECTOR", vector)
                .apply();
            return;
        }
        // A null project ends in an exception, and nothing is written.
        Intrinsics.checkNotNullParameter(currentProject, "currentProject");
        throw null;
    }

    public final void loadProjects() {
        // Asynchronous: results arrive later through the listener, not as a return value.
        this.scannerClient.getAllProjects(new ProjectsListener() {
            @Override
            public void onSuccess(List<TrackingProject> projects) {
                // A null list throws instead of being posted, so observers never receive null from
                // this path.
                if (projects != null) {
                    SelectionViewModel.this.getProjectsLiveData().postValue(projects);
                } else {
                    Intrinsics.checkNotNullParameter(projects, "projects");
                    throw null;
                }
            }

            @Override
            public void onFailure(ScannerClientException scannerClientException) {
                if (scannerClientException != null) {
                    SelectionViewModel.this.getErrorLiveData().postValue(scannerClientException);
                } else {
                    Intrinsics.checkNotNullParameter(scannerClientException, "scannerClientException");
                    throw null;
                }
            }
        });
    }

    public final boolean hasCurrentProject() {
        // A presence check only: any stored string under KEY_CURRENT_PROJECT counts, and it is not
        // decrypted or validated here.
        return accountStorage.storage.preferences.getString("KEY_CURRENT_PROJECT", null) != null;
    }

    public final TrackingProject getCurrentProject() {
        return this.accountStorage.loadProject();
    }

    public final MutableLiveData<List<TrackingProject>> getProjectsLiveData() {
        return this.projectsLiveData;
    }

    public final MutableLiveData<ScannerClientException> getErrorLiveData() {
        return this.errorLiveData;
    }

    /**
     * Both dependencies are required; a null for either throws before any field is set, and both
     * LiveData instances start with no value.
     */
    public SelectionViewModel(AccountStorage accountStorage, ScannerClient scannerClient) {
        super();
        if (accountStorage == null) {
            Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
            throw null;
        } else if (scannerClient != null) {
            this.accountStorage = accountStorage;
            this.scannerClient = scannerClient;
            this.projectsLiveData = new MutableLiveData<>();
            this.errorLiveData = new MutableLiveData<>();
        } else {
            Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
            throw null;
        }
    }
}
