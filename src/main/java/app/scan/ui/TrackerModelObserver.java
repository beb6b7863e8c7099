package app.scan.ui;

import android.arch.lifecycle.Observer;

import com.here.tracking.client.scanner.R;

/**
 * Decides where to go after a scan update while the scan screen is not yet handling updates
 * itself.
 */
public final class TrackerModelObserver<T> implements Observer<TrackerCargoData> {

    public final ScanFragment fragment;

    @Override
    public void onChanged(final TrackerCargoData trackerCargoData) {
        String message = "Received model: " + trackerCargoData;

        if (trackerCargoData != null) {

            // Once handlingEnabled is true, updates only refresh the instructions and never
            // navigate again.
            if (!fragment.handlingEnabled) {
                if (fragment.getViewModel().shouldEditDeviceName()) {
                    // The device name editor slides over the container and goes on the back stack
                    // under its tag, so back closes it. It is marked shown so it opens once.
                    b.b.f.a.u ft = fragment.getScanNavigator().fragmentManager.a();

                    ft.a(R.anim.slide_up, R.anim.still, R.anim.still, R.anim.slide_down);
                    ft.a(R.id.container, new EditDeviceNameFragment(), EditDeviceNameFragment.Companion.getFragmentTag());
                    ft.a(EditDeviceNameFragment.Companion.getFragmentTag());
                    ft.a();

                    fragment.getViewModel().markDeviceNameEditShown();
                } else if (trackerCargoData.hasAnyId()) {
                    fragment.getScanNavigator().showScanFragment(trackerCargoData);
                } else {
                    // With no ids, the scan screen takes over handling of later updates.
                    fragment.handlingEnabled = true;
                    fragment.hideProgress();
                    fragment.updateInstructionsFor(trackerCargoData.cargoId, trackerCargoData.deviceId);
                }
            } else {
                fragment.updateInstructionsFor(trackerCargoData.cargoId, trackerCargoData.deviceId);
            }
        }
    }

    public TrackerModelObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }
}
