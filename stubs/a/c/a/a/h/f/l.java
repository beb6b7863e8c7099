// Stand-in for Play Services vision's internal text recognizer client (obfuscated name), written for this project.
// There is no OCR behind it (see a.c.a.a.l.i.c_2).
package a.c.a.a.h.f;

import android.content.Context;

public class l {

    public final Context context;
    public final m options;

    public l(Context context, m options) {
        this.context = context;
        this.options = options;
    }
}
