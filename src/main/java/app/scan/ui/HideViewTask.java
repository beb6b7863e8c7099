/*
 * Runnable that hides a view with GONE and resets its alpha to 1, so it is ready to be shown
 * again.
 */
package app.scan.ui;

import android.view.View;

public final class HideViewTask implements Runnable {

    public final View view;

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
        this.view.setAlpha(1.0F);
    }

    public HideViewTask(View view) {
        this.view = view;
    }
}
