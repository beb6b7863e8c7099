/*
 * Passes each non-null activated-count value to the fragment's updateTrackerCount; null values are
 * skipped.
 */
package app.activation;

import android.arch.lifecycle.Observer;

public final class TrackerCountObserver<T> implements Observer {
    public final ActivationScanFragment fragment;

    @Override
    public void onChanged(Object value) {
        Integer count = (Integer) value;
        if (count != null) {
            ActivationScanFragment.access$updateTrackerCount(this.fragment, count.intValue());
        }

    }

    public TrackerCountObserver(ActivationScanFragment fragment) {
        this.fragment = fragment;
    }
}
