package app.scanner.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.Log;

import c.b.d.a_2;

import b.b.g.a.d0;

/**
 * Base fragment that injects itself from the nearest enclosing provider of a fragment injector.
 */
public abstract class InjectableFragment extends b.b.f.a.h {

    public final void elevateView() {
        ViewCompat.setElevation(this.G, 5f);
    }

    /**
     * The search goes up through the parent fragments first, then the host activity, then the
     * application. The first one that implements HasSupportFragmentInjector is used; if none does,
     * an IllegalArgumentException is thrown.
     */
    @Override
    @SuppressLint("CheckResult")
    public void a(Context context) {
        d0.a(this, "fragment");
        // Look for the closest parent fragment, then the activity, then the application providing an injector.
        b.b.f.a.h parent = this;
        a_2 injectorOwner;
        while (true) {
            parent = parent.u_2;
            if (parent == null) {
                Activity activity = e();
                if (activity instanceof a_2) {
                    injectorOwner = (a_2) activity;
                } else {
                    // This branch is reached only once no ancestor fragment and not the activity
                    // supplies an injector.
                    if (!(activity.getApplication() instanceof a_2)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorOwner = (a_2) activity.getApplication();
                }
                break;
            }
            if (parent instanceof a_2) {
                injectorOwner = (a_2) parent;
                break;
            }
        }
        // The formatted string is built but never logged, so this block has no visible effect.
        if (Log.isLoggable("dagger.android.support", 3)) {
            String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    injectorOwner.getClass().getCanonicalName());
        }
        c.b.a_2<Fragment> fragmentInjector = injectorOwner.c();
        d0.a(fragmentInjector, "%s.supportFragmentInjector() returned null", injectorOwner.getClass());
        // Injection happens before super.a(context), so fields are ready before any later
        // lifecycle callback.
        fragmentInjector.a(this);
        super.a(context);
    }

    @Override
    public void v() {
        E = true;
        onFragmentStarted();
    }

    public abstract void onFragmentStarted();
}
