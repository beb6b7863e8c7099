// Stand-in for the support library's FastOutSlowInInterpolator (android.support.v4.view.animation), written for this project.
// The same curve as the platform's fast_out_slow_in: a cubic Bezier through (0.4, 0) and (0.2, 1).
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
