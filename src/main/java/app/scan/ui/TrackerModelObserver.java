/*
 * Reacts to cargo-data changes on the scan screen and picks ScanFragment's next step: open the
 * device-name editor, show the scan result, or stay on scanning with new instructions. While the
 * fragment's handlingBarcode flag is set, each change only refreshes the instructions.
 */
package app.scan.ui;

import android.arch.lifecycle.Observer;
import android.support.v4.app.FragmentTransaction;

import com.here.tracking.client.scanner.R;

public final class TrackerModelObserver<T> implements Observer<TrackerCargoData> {

    public final ScanFragment fragment;

    @Override
    public void onChanged(final TrackerCargoData trackerCargoData) {

        if (trackerCargoData != null) {

            // The device-name check comes before the result, so a pending name edit is shown even
            // when the data already has an id.
            if (!fragment.handlingBarcode) {
                if (ScanFragment.getViewModel(fragment).shouldEditDeviceName()) {
                    FragmentTransaction ft = fragment.getScanNavigator().fragmentManager.beginTransaction();

                    // The editor slides up on entry and down on pop. It is added to the back stack
                    // under its tag, so back returns to the scan screen.
                    ft.setCustomAnimations(R.anim.slide_up, R.anim.still, R.anim.still, R.anim.slide_down);
                    ft.replace(R.id.container, new EditDeviceNameFragment(), EditDeviceNameFragment.Companion.getTag());
                    ft.addToBackStack(EditDeviceNameFragment.Companion.getTag());
                    ft.commit();

                    ScanFragment.getViewModel(fragment).markDeviceNameEditShown();
                } else if (trackerCargoData.hasAnyId()) {
                    fragment.getScanNavigator().showScanResult(trackerCargoData);
                } else {
                    // With no id yet, the flag is set so that later changes only update the
                    // instructions, and the progress indicator is hidden.
                    fragment.handlingBarcode = true;
                    ScanFragment.hideProgress(fragment);
                    fragment.updateInstructions(trackerCargoData.cargoId, trackerCargoData.trackerId);
                }
            } else {
                fragment.updateInstructions(trackerCargoData.cargoId, trackerCargoData.trackerId);
            }
        }
    }

    public TrackerModelObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }
}
