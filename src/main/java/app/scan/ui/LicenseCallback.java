package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.License;
import com.here.tracking.client.scanner.sdk.LicenseListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingProject;

/**
 * Listens to the result of attempting to get a valid license.
 * If there is a valid license, then attempts to claim the tracker.
 * If the license is missing or expired, or the request fails, then emits an error.
 */
public final class LicenseCallback implements LicenseListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		viewModel.viewError.postValue(ScanError.GENERIC_ERROR);
		viewModel.bindState.postValue(BindState.IDLE);
	}

	@Override
	public void onSuccess(License license) {
		// A null license, an expired one and a failed request each emit their own error and reset
		// the bind state to IDLE.
		if (license == null) {
			viewModel.viewError.postValue(ScanError.NO_LICENSE);
			viewModel.bindState.postValue(BindState.IDLE);
		} else {
			if (license.isExpired()) {
				viewModel.viewError.postValue(ScanError.LICENSE_EXPIRED);
				viewModel.bindState.postValue(BindState.IDLE);
			} else {
				TrackerCargoViewModel viewModel = this.viewModel;
				TrackingProject project = viewModel.accountStorage.loadProject();
				// No stored tracking project yields a null organization id for the claim.
				String orgId = project != null ? project.id : null;
				// The device id is passed to the claim, and the same id goes to the callback for
				// naming.
				viewModel.scannerClient.claimTracker(deviceId, license.getAppId(), orgId, new TrackingIdCallback(viewModel, deviceId));
			}
		}
	}

	public LicenseCallback(TrackerCargoViewModel viewModel, String deviceId) {
		this.viewModel = viewModel;
		this.deviceId = deviceId;
	}

	public final String deviceId;
}
