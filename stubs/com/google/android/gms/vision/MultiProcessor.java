// Stand-in for Play Services vision's MultiProcessor (com.google.android.gms.vision), written for this project.
// Makes one Tracker per detected item through its factory. Each picture is a new appearance, so the trackers of
// the previous picture are done when the next detections arrive. The factory lives in the obfuscated twin
// a.c.a.a.l.e_2 (field a), which is what the Builder creates.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import a.c.a.a.l.e_2;

public abstract class MultiProcessor<T> implements Detector.Processor<T> {

    private final List<Tracker<T>> trackers = new ArrayList<>();

    /** The factory (a.c.a.a.l.e_2.a). */
    protected abstract Factory<T> factory();

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        endTrackers();
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            T item = items.valueAt(i);
            Tracker<T> tracker = factory().create(item);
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
            e_2<T> processor = new e_2<>(null);
            processor.a = factory;
            return processor;
        }
    }
}
