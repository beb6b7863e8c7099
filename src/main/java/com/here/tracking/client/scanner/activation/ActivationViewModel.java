/*
 * Keeps the activation screen's state in LiveData fields that fragments watch through the observe
 * and remove helpers. A scanned code is reduced to a device id. An unusable code only posts an
 * error. A usable one resets the success flag, marks the activation as in progress and passes the
 * id to the scanner client, together with a listener that is given this view model and the id. The
 * counter starts at zero and the state at idle.
 */
package com.here.tracking.client.scanner.activation;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import app.activation.ActivationOutcome;
import app.activation.ActivationState;
import app.activation.ActivationTrackingListener;
import app.scan.ui.BarcodeValidator;
import app.scanner.ui.AccountStorage;

import com.here.tracking.client.scanner.sdk.ScannerClient;

/**
 * Activates scanned trackers: looks the device up, checks the licence, claims the tracker and
 * names it, counting the trackers activated while the screen lives.
 */
public final class ActivationViewModel extends AndroidViewModel {
    public final AccountStorage accountStorage;
    public final ScannerClient scannerClient;
    public final BarcodeValidator trackerBarcodeValidator;

    public final MutableLiveData<ActivationOutcome> scanError = new MutableLiveData<>();
    public final MutableLiveData<ActivationState> state = new MutableLiveData<>();
    public final MutableLiveData<Integer> activatedCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> activationSuccess = new MutableLiveData<>();

    public ActivationViewModel(Application application, AccountStorage accountStorage,
                               ScannerClient scannerClient, BarcodeValidator trackerBarcodeValidator) {
        super(application);
        this.accountStorage = accountStorage;
        this.scannerClient = scannerClient;
        this.trackerBarcodeValidator = trackerBarcodeValidator;
        // Seeding with setValue gives observers attached later 0 and IDLE at once; setValue must
        // run on the main thread, so the model has to be built there.
        activatedCount.setValue(0);
        state.setValue(ActivationState.IDLE);
    }

    public final int getActivatedCount() {
        Integer count = activatedCount.getValue();
        // Guards against a null value so callers always get a plain int; with the constructor's
        // seed the first read is 0.
        return count == null ? 0 : count;
    }

    /**
     * A tracker code is its device id, either alone or as the id of its JSON credentials. Anything
     * else is reported as not being a tracker.
     */
    public final void onBarcodeScanned(String code) {
        // A plain UUID is used as is; otherwise a JSON code gives up its extracted id; any other
        // text leaves null and ends in the error below.
        String deviceId = trackerBarcodeValidator.isUuid(code) ? code
                : trackerBarcodeValidator.isJsonUuidBarcode(code) ? trackerBarcodeValidator.extractIdFromJson(code) : null;
        if (deviceId == null) {
            scanError.setValue(ActivationOutcome.SCAN_TRACKER);
            return;
        }
        // Clears the previous success before the lookup starts, so observers do not see the last
        // tracker's result as this scan's.
        activationSuccess.setValue(false);
        state.setValue(ActivationState.ACTIVATION_IN_PROGRESS);
        scannerClient.getTrackingIdForDeviceId(deviceId, new ActivationTrackingListener(this, deviceId));
    }

    public final void onErrorDismissed() {
        // Null tells observers that no error is showing, and it is also what an observer attached
        // later receives.
        scanError.setValue(null);
    }

    public final void observeActivationSuccess(LifecycleOwner owner, Observer<Boolean> observer) {
        activationSuccess.observe(owner, observer);
    }

    public final void observeScanError(LifecycleOwner owner, Observer<ActivationOutcome> observer) {
        scanError.observe(owner, observer);
    }

    public final void observeActivatedCount(LifecycleOwner owner, Observer<Integer> observer) {
        activatedCount.observe(owner, observer);
    }

    /**
     * Removes just this one observer, unlike the scan error and count helpers, which drop every
     * observer tied to an owner.
     */
    public final void removeActivationSuccessObserver(Observer<Boolean> observer) {
        activationSuccess.removeObserver(observer);
    }

    public final void removeScanErrorObservers(LifecycleOwner owner) {
        scanError.removeObservers(owner);
    }

    public final void removeActivatedCountObservers(LifecycleOwner owner) {
        activatedCount.removeObservers(owner);
    }
}
