// Stand-in for the support transition library's ChangeBounds (android.support.transition), written for this project.
package android.support.transition;

public class ChangeBounds extends Transition {
    @Override
    android.transition.Transition platformTransition() {
        return new android.transition.ChangeBounds();
    }
}
