package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

/**
 * Listens to the result of attempting to get a device name for the scanned id.
 * If the result is successful, then stores the device name and queries the aliases for the device,
 * otherwise it queries the aliases without a device name.
 */
public final class DeviceNameCallback implements DeviceNameListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		TrackerCargoViewModel viewModel = this.viewModel;
		// A failed name lookup does not stop the flow; aliases are still queried, leaving the name
		// unchanged.
		viewModel.scannerClient.getAliases(trackingId, new AliasCallback(viewModel, trackingId, cargoId));
	}

	@Override
	public void onSuccess(String deviceName) {
		TrackerCargoViewModel viewModel = this.viewModel;
		// Name is stored before the alias query so its result can use it.
		viewModel.trackerName = deviceName;
		viewModel.scannerClient.getAliases(trackingId, new AliasCallback(viewModel, trackingId, cargoId));
	}

	public DeviceNameCallback(TrackerCargoViewModel viewModel, String trackingId, String cargoId) {
		this.viewModel = viewModel;
		this.trackingId = trackingId;
		this.cargoId = cargoId;
	}

	public final String trackingId;
	public final String cargoId;
}
