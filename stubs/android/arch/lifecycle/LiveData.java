// Stand-in for the arch library's LiveData (android.arch.lifecycle), written for this project.
// Holds a value and delivers it to each observer while the observer's owner is at least STARTED: the latest
// value when the owner becomes started, then every later change. An observer is dropped when its owner is
// destroyed. postValue hands the value to the main thread through a Handler on the main looper.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class LiveData<T> {
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private Object data;
    private int version = -1;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A second observe is ignored; the library throws if owners differ.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || find(observer) != null) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addListener(binding);
        binding.considerNotify();
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = find(observer);
        if (binding != null) {
            detach(binding);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : new ArrayList<>(bindings)) {
            if (binding.owner == owner) {
                detach(binding);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) data;
    }

    protected void setValue(T value) {
        data = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.considerNotify();
        }
    }

    protected void postValue(T value) {
        // Each post is delivered; the library keeps only the last pending value.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private Binding find(Observer<? super T> observer) {
        for (Binding binding : bindings) {
            if (binding.observer == observer) {
                return binding;
            }
        }
        return null;
    }

    private void detach(Binding binding) {
        bindings.remove(binding);
        binding.owner.getLifecycle().removeListener(binding);
    }

    // One observer tied to its owner; run() is called on each lifecycle change of the owner.
    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                detach(this);
            } else {
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!bindings.contains(this) || lastVersion >= version
                    || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
