// Stand-in for the design library's BaseTransientBottomBar (android.support.design.widget), written for this project.
// Snackbar extends it and does the work.
package android.support.design.widget;

import android.view.View;

public abstract class BaseTransientBottomBar {
    /** The bar's own view. */
    public final View mView;

    protected BaseTransientBottomBar(View view) {
        this.mView = view;
    }

    /**
     * Abstract here; the library class implements show itself.
     */
    public abstract void show();

    public abstract void dispatchDismiss(int event);
}
