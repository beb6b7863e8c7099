/*
 * Receives the result of a device-name lookup for one tracking id. Whether the lookup succeeds or
 * fails, it goes on to request that id's aliases from the view model's scanner client through a
 * TrackerAliasCallback.
 */
package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceNameResolver implements DeviceNameListener {
  public final TrackerCargoViewModel viewModel;

  public final String trackingId;

  public DeviceNameResolver(TrackerCargoViewModel viewModel, String trackingId) {
    this.viewModel = viewModel;
    this.trackingId = trackingId;
  }

  @Override
  public void onFailure(ScannerClientException scannerClientException) {
    // A failed lookup leaves trackerName unchanged, but the alias request still goes out.
    viewModel.scannerClient.getAliases(trackingId, new TrackerAliasCallback(viewModel, trackingId));
  }

  @Override
  public void onSuccess(String deviceName) {
    // A null name is rejected through Intrinsics.checkNotNullParameter before any view model state changes.
    if (deviceName != null) {
      // The name is stored before the alias request starts, so it is already set when
      // TrackerAliasCallback runs.
      viewModel.trackerName = deviceName;
      viewModel.scannerClient.getAliases(trackingId, new TrackerAliasCallback(viewModel, trackingId));
      return;
    }
    Intrinsics.checkNotNullParameter(deviceName, "deviceName");
    throw null;
  }
}
