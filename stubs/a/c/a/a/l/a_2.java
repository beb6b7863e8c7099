// Stand-in for Play Services vision's CameraSource under its obfuscated name, written for this project.
// Holds the settings and the frame processor (inner class b_2, which holds the detector); the work is in
// com.google.android.gms.vision.CameraSource.
package a.c.a.a.l;

import android.content.Context;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;

public class a_2 extends CameraSource {

    /** context */
    public Context a;
    /** facing (0 = back) */
    public int d;
    /** requested frames per second */
    public float g;
    /** auto focus */
    public boolean j;
    /** frame processor */
    public b_2 m;

    /** The argument is an unused marker; the app passes null. */
    public a_2(Void marker) {
    }

    /** release */
    public void a() {
        release();
    }

    @Override
    protected Detector<?> detector() {
        return m.detector;
    }

    /** Frame processor: passes this source's pictures to the detector. */
    public class b_2 {

        final Detector<?> detector;

        public b_2(Detector<?> detector) {
            this.detector = detector;
        }
    }
}
