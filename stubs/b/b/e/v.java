// Stand-in for the support transition library's TransitionManager (obfuscated b.b.e.v), written for this project.
// Runs android.transition.TransitionManager with a platform transition carrying the settings and listeners.
package b.b.e;

import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.view.ViewGroup;

public class v {
    /** beginDelayedTransition */
    public static void a(ViewGroup sceneRoot, r transition) {
        android.transition.Transition platform = transition.platformTransition();
        if (transition.c >= 0) {
            platform.setDuration(transition.c);
        }
        if (transition.b_4 >= 0) {
            platform.setStartDelay(transition.b_4);
        }
        if (transition.d != null) {
            platform.setInterpolator(transition.d);
        }
        for (TransitionListenerAdapter listener : transition.listeners) {
            platform.addListener(new android.transition.TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(android.transition.Transition ended) {
                    // every r is a Transition (r <- Transition <- f_2)
                    listener.c((Transition) transition);
                }
            });
        }
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, platform);
    }
}
