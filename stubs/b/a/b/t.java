// Stand-in for the arch library's ViewModelProviders under its obfuscated name (b.a.b.t), written for this project.
package b.a.b;

import android.arch.lifecycle.ViewModelProviders;

public class t {
    // of(FragmentActivity, Factory)
    public static s a(android.support.v4.app.FragmentActivity activity, s.b_2 factory) {
        return ViewModelProviders.of(activity, factory);
    }
}
