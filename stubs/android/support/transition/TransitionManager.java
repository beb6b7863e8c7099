// Stand-in for the support transition library's TransitionManager (android.support.transition), written for this project.
// Runs android.transition.TransitionManager with a platform transition carrying the settings and listeners.
package android.support.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.Transition platform = transition.platformTransition();
        if (transition.mDuration >= 0) {
            platform.setDuration(transition.mDuration);
        }
        if (transition.mStartDelay >= 0) {
            platform.setStartDelay(transition.mStartDelay);
        }
        if (transition.mInterpolator != null) {
            platform.setInterpolator(transition.mInterpolator);
        }
        for (TransitionListenerAdapter listener : transition.listeners) {
            platform.addListener(new android.transition.TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(android.transition.Transition ended) {
                    listener.onTransitionEnd(transition);
                }
            });
        }
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, platform);
    }
}
