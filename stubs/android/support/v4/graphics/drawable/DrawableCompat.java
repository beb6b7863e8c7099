// Stand-in for the support library's DrawableCompat (android.support.v4.graphics.drawable), written for this project.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
