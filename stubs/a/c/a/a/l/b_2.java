// Stand-in for Play Services vision's Detector under its obfuscated name, written for this project.
// Adds the obfuscated member names; the work is in com.google.android.gms.vision.Detector.
package a.c.a.a.l;

import com.google.android.gms.vision.Detector;

public abstract class b_2<T> extends Detector<T> {

    /** setProcessor; takes a processor of any supertype of T (the app passes a TextBlock processor). */
    @SuppressWarnings("unchecked")
    public void a(Detector.Processor<? super T> processor) {
        setProcessor((Detector.Processor<T>) processor);
    }
}
