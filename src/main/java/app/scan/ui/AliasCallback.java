package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.AliasListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import java.util.List;

/**
 * Listens to the result of attempting to query aliases for a device.
 * If the result is successful, then updates the view with the fetched aliases.
 * If the result is unsuccessful or has no aliases, it emits an error.
 */
public final class AliasCallback
implements AliasListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		TrackerCargoViewModel viewModel = this.viewModel;
		viewModel.showError(viewModel.trackerErrorUseCase.getError(e != null ? Integer.valueOf(e.getCode()) : null));
	}

	@Override
	public void onSuccess(List<String> aliases) {
		// Scan feedback is set to success before the alias check, so it shows even when an empty
		// list then emits an error.
		viewModel.feedbackEvent.postValue(ScanEvent.SCAN_SUCCESS);

		if (aliases.isEmpty()) {
			viewModel.showError(ScanError.GENERIC_ERROR);
		} else {
			// The tracking id is stored as the tracker id and the cargo id as both cargo and
			// scanned id.
			viewModel.pushStep(ScanStep.TRACKER_CARGO_BOUND,
					new TrackerCargoData(
							trackingId,
							cargoId,
							BoundState.ALREADY_BOUND,
							aliases, cargoId,
							viewModel.getScannedCargoId())
			);
		}
	}

	public AliasCallback(TrackerCargoViewModel viewModel, String trackingId, String cargoId) {
		super();
		this.viewModel = viewModel;
		this.trackingId = trackingId;
		this.cargoId = cargoId;
	}

	public final String trackingId;
	public final String cargoId;
}
