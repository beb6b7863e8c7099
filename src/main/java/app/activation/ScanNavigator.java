/*
 * Holds the FragmentManager that the activation screens use to move to the success screen and to
 * pop back from it.
 */
package app.activation;

import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScanNavigator {
    public final FragmentManager fragmentManager;

    public ScanNavigator(FragmentManager fragmentManager) {
        // Throws right away if given no FragmentManager.
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
    }
}
