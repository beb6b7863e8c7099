package app.activation.di;

import app.activation.ActivationScanFragment;

public interface ActivationFragmentSubcomponent extends c.b.a_2<ActivationScanFragment> {
    /**
     * Builder type for this injector; it adds no members.
     */
    public abstract class ActivationFragmentSubcomponentBuilder extends
            c.b.a_2.a_3<ActivationScanFragment> {
    }
}
