package app.activation.di;

import android.support.v4.app.FragmentManager;
import b.b.g.a.d0;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;

import d.a.a_2;

/**
 * Supplies the fragment manager of whichever activity the activity provider currently returns.
 */
public final class ActivationFragmentManagerProvider implements c.c.b_2 {
    public final ActivationModule module;
    public final a_2<ActivationScanActivity> activityProvider;

    @Override
    public Object a() {
        ActivationModule activationModule = this.module;
        ActivationScanActivity activity = this.activityProvider.a();
        FragmentManager fragmentManager = activationModule.provideSupportFragmentManager(activity);
        // A null manager is rejected here with this message rather than passed on.
        d0.a(fragmentManager, "Cannot return null from a non-@Nullable @Provides method");

        return fragmentManager;
    }

    public ActivationFragmentManagerProvider(ActivationModule module,
                                             a_2<ActivationScanActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }
}
