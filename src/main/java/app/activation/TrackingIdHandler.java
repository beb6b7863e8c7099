/*
 * Finishes activation after a tracker claim. On success it names the device, then returns the
 * state to IDLE, increments the activated count and posts activation success. A failed claim posts
 * ACTIVATION_FAILED, and a failed rename only returns the state to IDLE.
 */
package app.activation;

import android.arch.lifecycle.MutableLiveData;

import com.here.tracking.client.scanner.activation.ActivationViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.SuccessListener;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;

public final class TrackingIdHandler implements TrackingIdListener {
    public final ActivationViewModel viewModel;
    public final String trackerId;

    @Override
    public void onSuccess(final String trackingId) {
        // Uses the first 8 characters of the tracker id: "abcdef1234567" gives "Device -
        // abcdef12". An id shorter than 8 characters throws here.
        final String name = "Device - " + this.trackerId.subSequence(0, 8);
        this.viewModel.scannerClient.setDeviceName(trackingId, name, new SuccessListener() {
            @Override
            public void onFailure(ScannerClientException exception) {
                // A failed rename only returns to IDLE, so neither an error nor a success reaches
                // the scan screen.
                TrackingIdHandler.this.viewModel.state.postValue(ActivationState.IDLE);
            }

            @Override
            public void onSuccess() {
                TrackingIdHandler.this.viewModel.state.postValue(ActivationState.IDLE);
                MutableLiveData<Integer> activatedCount = TrackingIdHandler.this.viewModel.activatedCount;
                Integer current = activatedCount.getValue();
                Integer updated;
                if (current != null) {
                    // The count goes up by one from the current value, so 2 becomes 3; if no count
                    // was ever set, null is posted and TrackerCountObserver skips it.
                    updated = Integer.valueOf(current.intValue() + 1);
                } else {
                    updated = null;
                }

                activatedCount.postValue(updated);
                // The scan screen's activation observer receives this and opens the success
                // screen.
                TrackingIdHandler.this.viewModel.activationSuccess.postValue(Boolean.valueOf(true));
            }
        });
    }

    @Override
    public void onFailure(ScannerClientException exception) {
        // The failure is shown as the generic error, and the state goes back to IDLE so scanning
        // can resume.
        this.viewModel.scanError.postValue(ActivationOutcome.ACTIVATION_FAILED);
        this.viewModel.state.postValue(ActivationState.IDLE);
    }

    public TrackingIdHandler(ActivationViewModel viewModel, String trackerId) {
        this.viewModel = viewModel;
        this.trackerId = trackerId;
    }
}
