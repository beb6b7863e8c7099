/*
 * Sends clicks from the binding screen to a BindingFragment. One listener class serves the cancel,
 * bind, unbind and add-cargo controls, and the int action set in onViewCreated picks which
 * fragment or view model call runs.
 */
package app.scan.ui;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {

    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 2) {
                    if (actionId != 3) {
                        throw null;
                    }
                    ((BindingFragment) this.fragment).restartScanningAndNavigate();
                    return;
                }
                ((BindingFragment) this.fragment).viewModel.unbind();
                return;
            }
            ((BindingFragment) this.fragment).viewModel.bind();
            return;
        }
        // Action 0 (cancel) starts a new scan only when the view model says it can accept a scan;
        // otherwise the click does nothing.
        BindingFragment binding = (BindingFragment) this.fragment;
        if (binding.viewModel.canAcceptScan()) {
            binding.startNewScan();
        }
    }

    public BindingClickListener(int action, Object fragment) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
}
