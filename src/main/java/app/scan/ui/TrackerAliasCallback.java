package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.AliasListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import java.util.List;

/**
 * Listens to the result of attempting to query the persisted aliases for the scanned tracker id.
 * If the result is successful, then updates the scan state to be [ScanStep.TRACKER_SCANNED] with the fetched aliases.
 * If the result is unsuccessful, it emits an error.
 */
public final class TrackerAliasCallback implements AliasListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		TrackerCargoViewModel viewModel = this.viewModel;
		viewModel.showError(viewModel.trackerErrorUseCase.getError(e != null ? Integer.valueOf(e.getCode()) : null));
	}

	@Override
	public void onSuccess(List<String> aliases) {
		viewModel.feedbackEvent.postValue(ScanEvent.SCAN_SUCCESS);

		viewModel.pushStep(
				ScanStep.TRACKER_SCANNED,
				new TrackerCargoData(
						trackingId,
						viewModel.getCargoId(),
						BoundState.UNBOUND,
						aliases, viewModel.getScannedCargoId(),
						null, 32
				)
		);
	}

	public TrackerAliasCallback(TrackerCargoViewModel viewModel, String trackingId) {
		super();
		this.viewModel = viewModel;
		this.trackingId = trackingId;
	}

	public final String trackingId;
}
