// Stand-in for Play Services vision's internal text recognizer client (obfuscated name), written for this project.
// The recognition itself is in a.c.a.a.l.i.c_2, which hands each picture on to Tesseract.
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
