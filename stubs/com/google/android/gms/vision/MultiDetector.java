// Stand-in for Play Services vision's MultiDetector (com.google.android.gms.vision), written for this project.
// Passes every picture to each of its detectors. The list lives in the obfuscated twin a.c.a.a.l.d_2 (field c),
// which is what the Builder creates.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.List;

import a.c.a.a.l.d_2;

public abstract class MultiDetector extends Detector<Object> {

    /** The detectors this one feeds (a.c.a.a.l.d_2.c). */
    protected abstract List<Detector<?>> detectors();

    /** Not supported: the items come from the underlying detectors. */
    @Override
    public SparseArray<Object> detect(Bitmap picture) {
        throw new UnsupportedOperationException("MultiDetector.detect is not supported");
    }

    @Override
    public void receiveFrame(Bitmap picture) {
        for (Detector<?> detector : detectors()) {
            detector.receiveFrame(picture);
        }
    }

    @Override
    public void release() {
        for (Detector<?> detector : detectors()) {
            detector.release();
        }
        detectors().clear();
    }

    public static class Builder {

        private final d_2 multiDetector = new d_2(null);

        public Builder add(Detector<?> detector) {
            multiDetector.c.add(detector);
            return this;
        }

        public MultiDetector build() {
            if (multiDetector.c.isEmpty()) {
                throw new RuntimeException("No underlying detectors added to MultiDetector.");
            }
            return multiDetector;
        }
    }
}
