// Stand-in for the support transition library's TransitionListenerAdapter (android.support.transition),
// written for this project.
package android.support.transition;

public class TransitionListenerAdapter {
    public void onTransitionEnd(Transition transition) {
    }
}
