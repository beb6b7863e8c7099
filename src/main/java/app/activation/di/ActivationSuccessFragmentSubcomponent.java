/*
 * Dagger Android member injector for ActivationSuccessFragment, made through the nested abstract
 * builder.
 */
package app.activation.di;

import app.activation.ActivationSuccessFragment;

import dagger.android.AndroidInjector;

public interface ActivationSuccessFragmentSubcomponent extends AndroidInjector<ActivationSuccessFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ActivationSuccessFragment> {

    }
}
