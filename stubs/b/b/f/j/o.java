// Stand-in for the support library's ViewCompat (obfuscated b.b.f.j.o), written for this project.
// Called as o.a.a(view, paint) and o.a.b(view, elevation).
package b.b.f.j;

import android.graphics.Paint;
import android.view.View;

public class o {
    public static class a {
        /** setLayerPaint */
        public static void a(View view, Paint paint) {
            view.setLayerPaint(paint);
        }

        /** setElevation */
        public static void b(View view, float elevation) {
            view.setElevation(elevation);
        }
    }
}
