/*
 * Action listener for the camera-rationale snackbar that asks for camera permission again through
 * the fragment.
 */
package app.activation;

import android.view.View;

public final class PermissionRetryClickListener implements View.OnClickListener {
    public final ActivationScanFragment fragment;

    @Override
    public final void onClick(View it) {
        ActivationScanFragment.access$requestCameraPermission(this.fragment);
    }

    public PermissionRetryClickListener(ActivationScanFragment fragment) {
        this.fragment = fragment;
    }
}
