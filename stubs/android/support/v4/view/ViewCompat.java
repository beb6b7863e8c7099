// Stand-in for the support library's ViewCompat (android.support.v4.view), written for this project.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

public class ViewCompat {
    public static void setLayerPaint(View view, Paint paint) {
        view.setLayerPaint(paint);
    }

    /**
     * Needs API 21 here; the support library skips this call on older releases.
     */
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
