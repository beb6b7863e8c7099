// Stand-in for Play Services vision's Tracker (com.google.android.gms.vision), written for this project.
// MultiProcessor calls onNewItem and onUpdate when an item appears and onDone once it is gone.
package com.google.android.gms.vision;

public class Tracker<T> {

    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /**
     * Unlike Play services, lacks onMissing.
     */
    public void onDone() {
    }
}
