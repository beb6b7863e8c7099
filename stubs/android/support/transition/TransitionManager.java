// Stand-in for the support transition library's TransitionManager (android.support.transition), written for this project.
package android.support.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        b.b.e.v.a(sceneRoot, transition);
    }
}
