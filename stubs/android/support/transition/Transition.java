// Stand-in for the support transition library's Transition (android.support.transition), written for this project.
// Holds the settings; TransitionManager hands them to an android.transition transition.
package android.support.transition;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class Transition {
    /** start delay, -1 = platform default */
    public long mStartDelay = -1;
    /** duration, -1 = platform default */
    public long mDuration = -1;
    /** interpolator, null = platform default */
    public TimeInterpolator mInterpolator;

    final List<TransitionListenerAdapter> listeners = new ArrayList<>();

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    /** The platform transition that does this one's work. */
    abstract android.transition.Transition platformTransition();
}
