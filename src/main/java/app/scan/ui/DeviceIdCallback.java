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
		// Name lookup is chained, and its callback then queries aliases.
		viewModel.scannerClient.getDeviceName(trackingId, new DeviceNameCallback(viewModel, trackingId, cargoId));
	}

	public DeviceIdCallback(TrackerCargoViewModel viewModel, String trackingId, String cargoId) {
		this.viewModel = viewModel;
		this.trackingId = trackingId;
		this.cargoId = cargoId;
	}

	public final String trackingId;
	public final String cargoId;
}
