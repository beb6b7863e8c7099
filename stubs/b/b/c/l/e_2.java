// Stand-in for the design library's BaseTransientBottomBar (obfuscated b.b.c.l.e_2), written for this project.
// Snackbar extends it and does the work.
package b.b.c.l;

import android.view.View;

public abstract class e_2 {
    /** The bar's own view (mView). */
    public final View c;

    protected e_2(View view) {
        this.c = view;
    }

    /** show() */
    public abstract void e();

    /** dispatchDismiss(event) */
    public abstract void a(int event);
}
