// Stand-in for Play Services vision's TextBlock under its obfuscated name, written for this project.
package a.c.a.a.l.i;

import com.google.android.gms.vision.text.TextBlock;

public class b_2 extends TextBlock {

    public b_2(String value) {
        super(value);
    }
}
