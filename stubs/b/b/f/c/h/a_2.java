// Stand-in for the support library's DrawableCompat (obfuscated b.b.f.c.h.a_2), written for this project.
// Called as a_2.a.b(drawable, color).
package b.b.f.c.h;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static class a {
        /** setTint */
        public static void b(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }
    }
}
