/*
 * Declares the Dagger AndroidInjector for ActivationScanActivity, with a nested abstract builder
 * that creates that injector.
 */
package app.activation.di;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link ActivationScanActivity}.
 */
public interface ActivationScanActivitySubcomponent extends AndroidInjector<ActivationScanActivity> {

    public abstract class ActivationScanActivitySubcomponentBuilder
            extends AndroidInjector.Builder<ActivationScanActivity> {

    }
}
