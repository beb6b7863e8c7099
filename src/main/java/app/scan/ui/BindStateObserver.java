/*
 * Observer that switches its BindingFragment's binding view to match each BindState it receives:
 * bind progress for a bind, unbind loading for an unbind, and for IDLE the bind button with unbind
 * loading stopped. The view is looked up by id through the fragment's cache on every change, so
 * the fragment's view must exist when a value arrives.
 */
package app.scan.ui;

import android.arch.lifecycle.Observer;

import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.scan.TrackerAndCargoBindingView;

public final class BindStateObserver<T> implements Observer {
    public final BindingFragment owner;

    public BindStateObserver(BindingFragment bindingFragment) {
        owner = bindingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BindState bindState = (BindState) value;
        // Null values are ignored, so the view stays as it was.
        if (bindState != null) {
            switch (bindState) {
                case BIND_IN_PROGRESS:
                    ((TrackerAndCargoBindingView) owner.findCachedViewById(ViewIds.bindingView)).showBindProgress();
                    break;
                case UNBIND_IN_PROGRESS:
                    ((TrackerAndCargoBindingView) owner.findCachedViewById(ViewIds.bindingView)).startUnbindLoading();
                    break;
                case IDLE:
                    ((TrackerAndCargoBindingView) owner.findCachedViewById(ViewIds.bindingView)).showBindButton();
                    ((TrackerAndCargoBindingView) owner.findCachedViewById(ViewIds.bindingView)).stopUnbindLoading();
                    break;
                default:
                    break;
            }
        }
    }
}
