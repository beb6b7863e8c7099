/*
 * Handles the license lookup made during activation. A missing or expired license, or a failed
 * lookup, posts the matching error and returns the state to IDLE. A valid license goes on to claim
 * the tracker, with TrackingIdHandler finishing the flow.
 */
package app.activation;

import com.here.tracking.client.scanner.activation.ActivationViewModel;
import com.here.tracking.client.scanner.sdk.License;
import com.here.tracking.client.scanner.sdk.LicenseListener;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingProject;

public final class LicenseCheckListener implements LicenseListener {
    public final ActivationViewModel viewModel;
    public final String trackerId;

    @Override
    public void onSuccess(License license) {
        if (license == null) {
            // postValue can be called from any thread; the value is delivered to observers on the
            // main thread.
            this.viewModel.scanError.postValue(ActivationOutcome.NO_LICENSE);
            this.viewModel.state.postValue(ActivationState.IDLE);
        } else if (license.isExpired()) {
            this.viewModel.scanError.postValue(ActivationOutcome.LICENSE_EXPIRED);
            this.viewModel.state.postValue(ActivationState.IDLE);
        } else {
            ActivationViewModel model = this.viewModel;
            String tracker = this.trackerId;
            ScannerClient scannerClient = model.scannerClient;
            String appId = license.getAppId();
            // The project id is null when no project is stored; in that case null is passed to
            // claimTracker.
            TrackingProject project = model.accountStorage.loadProject();
            String projectId = project != null ? project.id : null;
            TrackingIdHandler handler = new TrackingIdHandler(model, tracker);
            // The state is left as it is here; TrackingIdHandler sets it to IDLE when the claim
            // finishes.
            scannerClient.claimTracker(tracker, appId, projectId, handler);
        }
    }

    @Override
    public void onFailure(ScannerClientException exception) {
        // Any lookup failure becomes the generic ACTIVATION_FAILED message on screen.
        this.viewModel.scanError.postValue(ActivationOutcome.ACTIVATION_FAILED);
        this.viewModel.state.postValue(ActivationState.IDLE);
    }

    public LicenseCheckListener(ActivationViewModel viewModel, String trackerId) {
        this.viewModel = viewModel;
        this.trackerId = trackerId;
    }
}
