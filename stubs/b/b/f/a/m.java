// Stand-in for the support library's FragmentManager under its obfuscated name (b.b.f.a.m), written for this project.
// The work is in android.support.v4.app.FragmentManager.
package b.b.f.a;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public abstract class m extends FragmentManager {
    protected m(FragmentActivity host) {
        super(host);
    }
}
