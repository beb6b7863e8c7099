/*
 * Maps each TorchState published by the view model to a tint on the fragment's flashlight button.
 * ON, OFF and DISABLED each select their own color resource, while null or any other value leaves
 * the tint unchanged.
 */
package app.scan.ui;

import android.arch.lifecycle.Observer;

import com.here.tracking.client.scanner.R;

public final class TorchStateObserver<T> implements Observer {
    public final ScanFragment fragment;

    @Override
    public void onChanged(Object value) {
        TorchState state = (TorchState) value;
        if (state != null) {
            switch (state) {
                case ON:
                    ScanFragment.updateFlashlightTint(fragment, R.color.torchOnColor);
                    break;
                case OFF:
                    ScanFragment.updateFlashlightTint(fragment, R.color.torchOffColor);
                    break;
                case DISABLED:
                    ScanFragment.updateFlashlightTint(fragment, R.color.torchDisabledColor);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created in ScanFragment.onResume with the fragment whose button it tints.
     */
    public TorchStateObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }
}
