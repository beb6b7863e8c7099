// Stand-in for Play Services vision's MultiDetector (com.google.android.gms.vision), written for this project.
// Passes every picture to each of its detectors.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MultiDetector extends Detector<Object> {

    /** The detectors this one feeds. */
    private final List<Detector<?>> detectors = new ArrayList<>();

    private MultiDetector() {
    }

    /** Not supported: the items come from the underlying detectors. */
    @Override
    public SparseArray<Object> detect(Bitmap picture) {
        throw new UnsupportedOperationException("MultiDetector.detect is not supported");
    }

    @Override
    public void receiveFrame(Bitmap picture) {
        for (Detector<?> detector : detectors) {
            detector.receiveFrame(picture);
        }
    }

    @Override
    public void release() {
        for (Detector<?> detector : detectors) {
            detector.release();
        }
        detectors.clear();
    }

    public static class Builder {

        private final MultiDetector multiDetector = new MultiDetector();

        public Builder add(Detector<?> detector) {
            multiDetector.detectors.add(detector);
            return this;
        }

        public MultiDetector build() {
            if (multiDetector.detectors.isEmpty()) {
                throw new RuntimeException("No underlying detectors added to MultiDetector.");
            }
            return multiDetector;
        }
    }
}
