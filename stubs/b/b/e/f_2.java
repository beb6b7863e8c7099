// Stand-in for the support transition library's ChangeBounds (obfuscated b.b.e.f_2), written for this project.
package b.b.e;

import android.support.transition.Transition;
import android.transition.ChangeBounds;

public class f_2 extends Transition {
    @Override
    android.transition.Transition platformTransition() {
        return new ChangeBounds();
    }
}
