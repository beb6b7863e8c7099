/*
 * Declares the Dagger AndroidInjector for ActivationScanFragment, with its nested abstract
 * builder.
 */
package app.activation.di;

import app.activation.ActivationScanFragment;

import dagger.android.AndroidInjector;

public interface ActivationScanFragmentSubcomponent extends AndroidInjector<ActivationScanFragment> {
    public abstract class Builder extends
            AndroidInjector.Builder<ActivationScanFragment> {
    }
}
