/*
 * Hands out activation scan subcomponent builders, each created as an inner instance of the
 * ScannerComponent it holds.
 */
package app.core.di;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder of the component.
 */
public class ActivationBuilderProvider implements Provider
{
   public final ScannerComponent container;
   
   @Override
   public Object get()
   {
      return container.new ActivationScanSubcomponentBuilder(null);
   }
   
   public ActivationBuilderProvider(ScannerComponent container)
   {
      this.container = container;
   }
}
