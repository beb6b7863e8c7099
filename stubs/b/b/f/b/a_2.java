// Stand-in for the support library's ContextCompat under its obfuscated name (b.b.f.b.a_2), written for this project.
package b.b.f.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 {
    // getColor(Context, int)
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    // checkSelfPermission(Context, String)
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    // getDrawable(Context, int)
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
