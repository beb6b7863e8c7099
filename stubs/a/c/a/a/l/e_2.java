// Stand-in for Play Services vision's MultiProcessor under its obfuscated name, written for this project.
// Holds the tracker factory (field a); the work is in com.google.android.gms.vision.MultiProcessor.
package a.c.a.a.l;

import com.google.android.gms.vision.MultiProcessor;

public class e_2<T> extends MultiProcessor<T> {

    /** The tracker factory. */
    public MultiProcessor.Factory<T> a;

    /** The argument is an unused marker; the app passes null. */
    public e_2(Void marker) {
    }

    @Override
    protected MultiProcessor.Factory<T> factory() {
        return a;
    }
}
