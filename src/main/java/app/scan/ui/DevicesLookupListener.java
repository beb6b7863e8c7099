package app.scan.ui;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingDevice;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for the devices lookup; it records the external id and then asks for the device id.
 */
public final class DevicesLookupListener implements DevicesListener {
  public final TrackerCargoViewModel viewModel;
  public final String trackingId;
  public final String cargoId;

  public DevicesLookupListener(TrackerCargoViewModel trackerCargoViewModel, String str, String str2) {
    this.viewModel = trackerCargoViewModel;
    this.trackingId = str;
    this.cargoId = str2;
  }

  @Override
  public void onFailure(ScannerClientException exception) {
    viewModel.bindState.postValue(BindState.IDLE);
    viewModel.showError(ScanError.EXTERNAL_TRACKING_ID);
  }

  @Override
  public void onSuccess(List<TrackingDevice> list) {
    if (list != null) {
      Object obj;
      // Linear search for the first device whose trackingId equals this.trackingId; on duplicates
      // the first one wins.
      Iterator<TrackingDevice> it = list.iterator();
      while (true) {
        if (!it.hasNext()) {
          obj = null;
          break;
        }
        Object next = it.next();
        if (Intrinsics.areEqual(this.trackingId, (Object) ((TrackingDevice) next).trackingId)) {
          obj = next;
          break;
        }
      }
      TrackingDevice trackingDevice = (TrackingDevice) obj;
      TrackerCargoViewModel trackerCargoViewModel = this.viewModel;
      // With no match, externalId is cleared to null instead of keeping an earlier value.
      trackerCargoViewModel.externalId = trackingDevice != null ? trackingDevice.externalId : null;
      TrackerCargoViewModel trackerCargoViewModel2 = this.viewModel;
      String str = this.trackingId;
      // The next lookup runs whether or not a device matched, so the external id is optional at
      // this step.
      trackerCargoViewModel2.scannerClient.getDeviceIdForTrackingId(str, new DeviceIdCallback(trackerCargoViewModel2, str, this.cargoId));
      return;
    }
    Intrinsics.checkNotNullParameter(list, "devices");
    throw null;
  }
}
