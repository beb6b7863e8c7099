package app.activation.di;

import app.activation.ActivationSuccessFragment;

public interface ActivationViewModelSubcomponent extends c.b.a_2<ActivationSuccessFragment> {

    /**
     * Builder type for this injector; it adds no members.
     */
    public abstract class ActivationViewModelSubcomponentBuilder extends c.b.a_2.a_3<ActivationSuccessFragment> {

    }
}
