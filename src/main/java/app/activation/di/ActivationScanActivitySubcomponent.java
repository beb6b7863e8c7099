package app.activation.di;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;

/**
 * Injector for {@link ActivationScanActivity}.
 */
public interface ActivationScanActivitySubcomponent extends c.b.a_2<ActivationScanActivity> {

    /**
     * Builder type for this injector; it declares no members of its own.
     */
    public abstract class ActivationScanActivitySubcomponentBuilder
            extends c.b.a_2.a_3<ActivationScanActivity> {

    }
}
