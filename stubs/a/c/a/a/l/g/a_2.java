// Stand-in for Play Services vision's Barcode under its obfuscated name, written for this project.
// b_4 holds the same text as rawValue.
package a.c.a.a.l.g;

import com.google.android.gms.vision.barcode.Barcode;

public class a_2 extends Barcode {

    /** rawValue */
    public String b_4;

    public a_2(String rawValue, int format) {
        this.rawValue = rawValue;
        this.b_4 = rawValue;
        this.format = format;
    }
}
