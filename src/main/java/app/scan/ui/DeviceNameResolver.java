package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the device-name lookup; either outcome goes on to fetch the aliases for the same
 * tracking id.
 */
public final class DeviceNameResolver implements DeviceNameListener {
  public final TrackerCargoViewModel viewModel;

  public final String trackingId;

  public DeviceNameResolver(TrackerCargoViewModel trackerCargoViewModel, String str) {
    this.viewModel = trackerCargoViewModel;
    this.trackingId = str;
  }

  @Override
  public void onFailure(ScannerClientException scannerClientException) {
    // This message is built but never passed anywhere.
    String str = "Failed receiving backend response: " + scannerClientException;

    TrackerCargoViewModel trackerCargoViewModel = this.viewModel;
    String str2 = this.trackingId;
    trackerCargoViewModel.scannerClient.getAliases(str2, new TrackerAliasCallback(trackerCargoViewModel, str2));
  }

  @Override
  public void onSuccess(String str) {
    // A null name is rejected through Intrinsics.checkNotNullParameter before any view model state changes.
    if (str != null) {
      TrackerCargoViewModel trackerCargoViewModel = this.viewModel;
      trackerCargoViewModel.trackerName = str;
      String str3 = this.trackingId;
      trackerCargoViewModel.scannerClient.getAliases(str3, new TrackerAliasCallback(trackerCargoViewModel, str3));
      return;
    }
    Intrinsics.checkNotNullParameter(str, "deviceName");
    throw null;
  }
}
