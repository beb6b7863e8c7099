/*
 * Turns the result of a tracking id lookup made during activation into posts on the view model. A
 * found id reports ALREADY_ACTIVATED and returns the state to IDLE. An HTTP 404 starts a license
 * fetch whose LicenseCheckListener gets the same view model and tracking id. Any other failure
 * reports ACTIVATION_FAILED and returns the state to IDLE.
 */
package app.activation;

import com.here.tracking.client.scanner.activation.ActivationViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;
import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

/**
 * Handles the tracking id lookup during activation.
 * A 404 failure leads to a license check.
 */
public final class ActivationTrackingListener implements TrackingIdListener {
    public final ActivationViewModel viewModel;
    /**
     * Kept for the license check started on a 404; onSuccess gets its own id argument and does not
     * read this field.
     */
    public final String trackingId;

    public ActivationTrackingListener(ActivationViewModel viewModel, String trackingId) {
        this.viewModel = viewModel;
        this.trackingId = trackingId;
    }

    @Override
    public void onSuccess(String trackingId) {
        Intrinsics.checkNotNullParameter(trackingId, "trackingId");
        viewModel.scanError.postValue(ActivationOutcome.ALREADY_ACTIVATED);
        // postValue hands the values to the live data asynchronously, so observers may see the
        // outcome and the IDLE state after this method has returned.
        viewModel.state.postValue(ActivationState.IDLE);
    }

    @Override
    public void onFailure(ScannerClientException exception) {
        // A null exception does not match here, so it takes the else branch and is reported as
        // ACTIVATION_FAILED.
        if (exception != null && exception.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            // Tracking id not found: check the license
            viewModel.scannerClient.fetchLicense(
                    new LicenseCheckListener(viewModel, trackingId));
        } else {
            // Any other failure
            viewModel.scanError.postValue(ActivationOutcome.ACTIVATION_FAILED);
            // In the 404 branch no state is posted here, so the state stays unchanged until the
            // license listener acts.
            viewModel.state.postValue(ActivationState.IDLE);
        }
    }
}
