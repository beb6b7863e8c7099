// Stand-in for Play Services vision's Detector (com.google.android.gms.vision), written for this project.
// A detector turns each picture it receives into detected items (detect) and hands them to its processor.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    /** The items found in one picture, keyed by item id. */
    public abstract SparseArray<T> detect(Bitmap picture);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public boolean isOperational() {
        // Always true, unlike Play services, which is false until its dependencies are downloaded.
        return true;
    }

    /** Runs detection on one camera picture and passes the result to the processor. */
    public void receiveFrame(Bitmap picture) {
        SparseArray<T> items = detect(picture);
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {

        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
