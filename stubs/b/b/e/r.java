// Stand-in for the support transition library's Transition (obfuscated b.b.e.r), written for this project.
// Holds the settings; b.b.e.v hands them to an android.transition transition.
// Chain: r <- android.support.transition.Transition <- b.b.e.f_2.
package b.b.e;

import android.animation.TimeInterpolator;
import android.support.transition.TransitionListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class r {
    /** start delay, -1 = platform default */
    public long b_4 = -1;
    /** duration, -1 = platform default */
    public long c = -1;
    /** interpolator, null = platform default */
    public TimeInterpolator d;

    final List<TransitionListenerAdapter> listeners = new ArrayList<>();

    /** addListener */
    public void a(TransitionListenerAdapter listener) {
        listeners.add(listener);
    }

    /** The platform transition that does this one's work. */
    abstract android.transition.Transition platformTransition();
}
