/*
 * Handles the device list for a scan that pairs a tracking id with a cargo id. On success, it
 * finds the device whose trackingId matches, stores that device's externalId in the view model,
 * and then requests the device id through a DeviceIdCallback carrying both ids. On failure, it
 * sets bindState back to IDLE and shows an EXTERNAL_TRACKING_ID error, and no further call is
 * made.
 */
package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingDevice;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DevicesLookupListener implements DevicesListener {
  public final TrackerCargoViewModel viewModel;
  public final String trackingId;
  public final String cargoId;

  public DevicesLookupListener(TrackerCargoViewModel viewModel, String trackingId, String cargoId) {
    this.viewModel = viewModel;
    this.trackingId = trackingId;
    this.cargoId = cargoId;
  }

  @Override
  public void onFailure(ScannerClientException exception) {
    viewModel.bindState.postValue(BindState.IDLE);
    viewModel.showError(ScanError.EXTERNAL_TRACKING_ID);
  }

  @Override
  public void onSuccess(List<TrackingDevice> devices) {
    if (devices != null) {
      TrackingDevice matchingDevice;
      Iterator<TrackingDevice> it = devices.iterator();
      // A linear search that stops at the first match, so among duplicate trackingIds the earlier
      // device wins. An empty list or no match gives null.
      while (true) {
        if (!it.hasNext()) {
          matchingDevice = null;
          break;
        }
        TrackingDevice device = it.next();
        if (Intrinsics.areEqual(this.trackingId, device.trackingId)) {
          matchingDevice = device;
          break;
        }
      }
      // With no match, externalId is cleared to null rather than left at any earlier value.
      viewModel.externalId = matchingDevice != null ? matchingDevice.externalId : null;
      viewModel.scannerClient.getDeviceIdForTrackingId(trackingId, new DeviceIdCallback(viewModel, trackingId, cargoId));
      return;
    }
    Intrinsics.checkNotNullParameter(devices, "devices");
    throw null;
  }
}
