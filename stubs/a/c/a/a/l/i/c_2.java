// Stand-in for Play Services vision's TextRecognizer under its obfuscated name, written for this project.
// Text recognition (OCR) is not available here: this recognizer finds no text in any picture.
package a.c.a.a.l.i;

import android.graphics.Bitmap;
import android.util.SparseArray;

import a.c.a.a.h.f.l;

public class c_2 extends a.c.a.a.l.b_2<b_2> {

    /** The second argument is an unused marker; the app passes null. */
    public c_2(l client, Void marker) {
    }

    /** Always empty: no OCR. */
    @Override
    public SparseArray<b_2> detect(Bitmap picture) {
        return new SparseArray<>();
    }
}
