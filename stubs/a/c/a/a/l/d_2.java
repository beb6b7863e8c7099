// Stand-in for Play Services vision's MultiDetector under its obfuscated name, written for this project.
// Holds the detector list (field c); the work is in com.google.android.gms.vision.MultiDetector.
package a.c.a.a.l;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiDetector;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends MultiDetector {

    /** The detectors this one feeds. */
    public final List<Detector<?>> c = new ArrayList<>();

    /** The argument is an unused marker; the app passes null. */
    public d_2(Void marker) {
    }

    @Override
    protected List<Detector<?>> detectors() {
        return c;
    }
}
