// Stand-in for the support library's FragmentTransaction under its obfuscated name (b.b.f.a.u), written for
// this project. FragmentManager.beginTransaction() and its obfuscated a() both return a u.
package b.b.f.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class u extends FragmentTransaction {
    public u(FragmentManager manager) {
        super(manager);
    }

    // setCustomAnimations(int, int, int, int)
    public u a(int enter, int exit, int popEnter, int popExit) {
        setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    // replace(int, Fragment, String)
    public u a(int containerViewId, Fragment fragment, String tag) {
        replace(containerViewId, fragment, tag);
        return this;
    }

    // addToBackStack(String)
    public u a(String name) {
        addToBackStack(name);
        return this;
    }

    // commit()
    public int a() {
        return commit();
    }
}
