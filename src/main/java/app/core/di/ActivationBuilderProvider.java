package app.core.di;

import d.a.a_2;

/**
 * Provides a new subcomponent builder of the component.
 */
public class ActivationBuilderProvider implements a_2
{
   public final ScannerComponent container;
   
   @Override
   public Object a()
   {
      // A new builder is created on each call and bound to this component.
      return container.new ActivationScanSubcomponentBuilder(null);
   }
   
   public ActivationBuilderProvider(ScannerComponent container1)
   {
      container = container1;
   }
}
