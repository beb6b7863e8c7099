/*
 * Dagger factory that supplies the support FragmentManager of the activation scan activity. Each
 * get() takes the activity from its provider and asks ActivationModule for that activity's
 * manager.
 */
package app.activation.di;

import android.support.v4.app.FragmentManager;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivationFragmentManagerProvider implements Factory {
    public final ActivationModule module;
    public final Provider<ActivationScanActivity> activityProvider;

    @Override
    public Object get() {
        ActivationScanActivity activity = this.activityProvider.get();
        FragmentManager fragmentManager = this.module.provideSupportFragmentManager(activity);
        // This repeats the module's own null check; a null result throws a NullPointerException
        // here rather than reaching the code that injects it.
        Preconditions.checkNotNull(fragmentManager, "Cannot return null from a non-@Nullable @Provides method");

        return fragmentManager;
    }

    public ActivationFragmentManagerProvider(ActivationModule module,
                                             Provider<ActivationScanActivity> activityProvider) {
        this.module = module;
        // Only stores references; the activity is not fetched until get() is called.
        this.activityProvider = activityProvider;
    }
}
