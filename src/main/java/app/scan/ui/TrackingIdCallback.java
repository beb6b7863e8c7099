package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;

/**
 * Listens to the result of attempting to claim the tracker.
 * If the result is successful, then passes the tracking id on to the view model.
 * If the result is unsuccessful, it emits an error and resets the bind state.
 */
public final class TrackingIdCallback implements TrackingIdListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		// A missing exception maps to a null code, which the error use case receives as is.
		viewModel.showError(viewModel.trackerErrorUseCase.getError(e != null ? Integer.valueOf(e.getCode()) : null));
		// Resets to IDLE so another bind can be started after a failed claim.
		viewModel.bindState.postValue(BindState.IDLE);
	}

	@Override
	public void onSuccess(String trackingId) {
		// A null tracking id is ignored, leaving the bind state unchanged.
		if (trackingId != null) {
			viewModel.nameDevice(trackingId, deviceId);
		}

	}

	public TrackingIdCallback(TrackerCargoViewModel viewModel, String deviceId) {
		this.viewModel = viewModel;
		this.deviceId = deviceId;
	}

	public final String deviceId;
}
