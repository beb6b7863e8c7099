/*
 * Click handler that makes the owning scan fragment's view model resume its pending action on each
 * click, whichever view was clicked.
 */
package app.scan.ui;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {

    public ResultClickListener(ScanFragment owner, ScanError error) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment.getViewModel(this.owner).resumePendingAction();
    }

    public final ScanFragment owner;
}
