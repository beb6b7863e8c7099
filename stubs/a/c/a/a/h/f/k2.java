// Stand-in for Play Services vision's internal barcode detector client (obfuscated name), written for this project.
// Holds the options a.c.a.a.l.g.b_2 is built from.
package a.c.a.a.h.f;

import android.content.Context;

public class k2 {

    public final Context context;
    public final q0 options;

    public k2(Context context, q0 options) {
        this.context = context;
        this.options = options;
    }
}
