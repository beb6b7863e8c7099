/*
 * Base fragment that finds the nearest injector owner on attach and injects its own fields, and
 * clears a subclass's view lookup cache when the view is destroyed. The search checks parent
 * fragments first, then the activity, and finally the application. As a result, a fragment nested
 * in an injecting parent uses that parent's injector.
 */
package app.scanner.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.Log;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Preconditions;


public abstract class InjectableFragment extends Fragment {

    public final void elevateView() {
        // Only meaningful while the fragment's view exists, since mView is null before the view is
        // created and after it is destroyed.
        ViewCompat.setElevation(this.mView, 5f);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onAttach(Context context) {
        Preconditions.checkNotNull(this, "fragment");
        // Look for the closest parent fragment, then the activity, then the application providing an injector.
        Fragment parent = this;
        HasSupportFragmentInjector injectorOwner;
        while (true) {
            // Each pass moves one level up. The fragment itself is never chosen, even if it
            // implements the interface, because the loop steps to the parent before testing.
            parent = parent.mParentFragment;
            if (parent == null) {
                Activity activity = getActivity();
                if (activity instanceof HasSupportFragmentInjector) {
                    injectorOwner = (HasSupportFragmentInjector) activity;
                } else {
                    // An activity without the interface falls back to the application; if neither
                    // provides an injector, attach fails with IllegalArgumentException.
                    if (!(activity.getApplication() instanceof HasSupportFragmentInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorOwner = (HasSupportFragmentInjector) activity.getApplication();
                }
                break;
            }
            if (parent instanceof HasSupportFragmentInjector) {
                injectorOwner = (HasSupportFragmentInjector) parent;
                break;
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    injectorOwner.getClass().getCanonicalName());
        }
        AndroidInjector<android.support.v4.app.Fragment> fragmentInjector = injectorOwner.supportFragmentInjector();
        Preconditions.checkNotNull(fragmentInjector, "%s.supportFragmentInjector() returned null", injectorOwner.getClass());
        // Injection happens before super.onAttach(context), so fields are ready before any later
        // lifecycle callback.
        fragmentInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // mCalled is set directly instead of calling super.onDestroyView, which marks the callback
        // as completed for the Fragment lifecycle check.
        mCalled = true;
        clearFindViewByIdCache();
    }

    public abstract void clearFindViewByIdCache();
}
