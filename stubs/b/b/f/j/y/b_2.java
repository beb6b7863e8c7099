// Stand-in for the support library's FastOutSlowInInterpolator (obfuscated b.b.f.j.y.b_2), written for this project.
// The same curve as the platform's fast_out_slow_in: a cubic Bezier through (0.4, 0) and (0.2, 1).
package b.b.f.j.y;

import android.view.animation.PathInterpolator;

public class b_2 extends PathInterpolator {
    public b_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
