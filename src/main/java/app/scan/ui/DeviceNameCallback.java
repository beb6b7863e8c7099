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
		String message = "Failed receiving backend response: " + e;
		TrackerCargoViewModel viewModel = this.viewModel;
		String deviceId = cargoId;
		String appId = trackerId;
		// A failed name lookup does not stop the flow; aliases are still queried, leaving the name
		// unchanged.
		viewModel.scannerClient.getAliases(deviceId, new AliasCallback(viewModel, deviceId, appId));
	}

	@Override
	public void onSuccess(String deviceName) {
		TrackerCargoViewModel viewModel = this.viewModel;
		// Name is stored before the alias query so its result can use it.
		viewModel.trackerName = deviceName;
		String deviceId = cargoId;
		String appId = trackerId;
		viewModel.scannerClient.getAliases(deviceId, new AliasCallback(viewModel, deviceId, appId));
	}

	public DeviceNameCallback(TrackerCargoViewModel viewModel, String cargoId, String trackerId) {
		this.viewModel = viewModel;
		this.cargoId = cargoId;
		this.trackerId = trackerId;
	}

	public final String cargoId;
	public final String trackerId;
}
