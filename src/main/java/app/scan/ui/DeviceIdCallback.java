package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DeviceIdListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

/**
 * Listens to the result of attempting to get a device id for the scanned id.
 * If the result is successful, then updates the device id, and retrieves the device name.
 * If the result is unsuccessful, it emits an error and resets the bind state.
 */
public final class DeviceIdCallback implements DeviceIdListener {

	public final TrackerCargoViewModel viewModel;

	@Override
	public void onFailure(ScannerClientException e) {
		viewModel.viewError.postValue(ScanError.GENERIC_ERROR);
		viewModel.bindState.postValue(BindState.IDLE);
	}

	@Override
	public void onSuccess(String id) {
		TrackerCargoViewModel viewModel = this.viewModel;
		// The returned id is stored before the name lookup starts.
		viewModel.deviceId = id;
		String deviceId = cargoId;
		String appId = trackerId;
		// Name lookup is chained, and its callback then queries aliases.
		viewModel.scannerClient.getDeviceName(deviceId, new DeviceNameCallback(viewModel, deviceId, appId));
	}

	public DeviceIdCallback(TrackerCargoViewModel viewModel, String cargoId, String trackerId) {
		this.viewModel = viewModel;
		this.cargoId = cargoId;
		this.trackerId = trackerId;
	}

	public final String cargoId;
	public final String trackerId;
}
