// Stand-in for the support library's FragmentManagerImpl under its obfuscated name (b.b.f.a.n), written for
// this project. It is the manager every FragmentActivity owns; the work is in android.support.v4.app.FragmentManager.
package b.b.f.a;

import android.support.v4.app.FragmentActivity;

public class n extends m {
    public n(FragmentActivity host) {
        super(host);
    }

    // findFragmentByTag(String)
    public h a(String tag) {
        return (h) findFragmentByTag(tag);
    }
}
