// Stand-in for the arch library's Lifecycle (android.arch.lifecycle), written for this project.
// Kept small: one concrete class holding the owner's current state; the owner (Fragment, FragmentActivity)
// moves it with markState, and LiveData listens for the changes.
package android.arch.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public State getCurrentState() {
        return state;
    }

    /**
     * The library's Lifecycle is abstract; markState belongs to LifecycleRegistry.
     */
    public void markState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
