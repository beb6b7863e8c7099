package app.activation.di;

import app.activation.ActivationSuccessFragment;

import dagger.android.AndroidInjector;

public interface ActivationViewModelSubcomponent extends AndroidInjector<ActivationSuccessFragment> {

    /**
     * Builder type for this injector; it adds no members.
     */
    public abstract class ActivationViewModelSubcomponentBuilder extends AndroidInjector.Builder<ActivationSuccessFragment> {

    }
}
