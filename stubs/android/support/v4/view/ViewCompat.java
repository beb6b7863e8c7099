// Stand-in for the support library's ViewCompat (android.support.v4.view), written for this project.
// Same work as the obfuscated b.b.f.j.o.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

public class ViewCompat {
    public static void setLayerPaint(View view, Paint paint) {
        b.b.f.j.o.a.a(view, paint);
    }
}
