// Stand-in for Play Services vision's MultiProcessor (com.google.android.gms.vision), written for this project.
// Makes one Tracker per detected item through its factory. Each picture is a new appearance, so the trackers of
// the previous picture are done when the next detections arrive.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MultiProcessor<T> implements Detector.Processor<T> {

    private final List<Tracker<T>> trackers = new ArrayList<>();

    /** The tracker factory. */
    private Factory<T> factory;

    private MultiProcessor() {
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        // Ends every tracker on each picture; Play services keeps trackers by id across frames and
        // reports misses.
        endTrackers();
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            T item = items.valueAt(i);
            Tracker<T> tracker = factory.create(item);
            trackers.add(tracker);
            tracker.onNewItem(items.keyAt(i), item);
            tracker.onUpdate(detections, item);
        }
    }

    @Override
    public void release() {
        endTrackers();
    }

    private void endTrackers() {
        for (Tracker<T> tracker : trackers) {
            tracker.onDone();
        }
        trackers.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {

        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            MultiProcessor<T> processor = new MultiProcessor<>();
            processor.factory = factory;
            return processor;
        }
    }
}
