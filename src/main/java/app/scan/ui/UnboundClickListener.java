/*
 * Click handler for UnboundCargoFragment. Action 0 (cancel) resets the view model state and then
 * pops the back stack. Action 1 (add tracker) only pops, so the scanned state stays in place.
 */
package app.scan.ui;

import android.view.View;

public final class UnboundClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public UnboundClickListener(int action, Object fragment) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        if (actionId != 0) {
            if (actionId != 1) {
                throw null;
            }
            ((UnboundCargoFragment) this.fragment).scanNavigator.popBackStack();
            return;
        }
        ((UnboundCargoFragment) this.fragment).viewModel.resetState();
        ((UnboundCargoFragment) this.fragment).scanNavigator.popBackStack();
    }
}
