package app.core.di;

import d.a.a_2;

/**
 * Provides a new subcomponent builder of the component.
 */
public class ScanBuilderProvider implements a_2
{
   public final ScannerComponent container;
   
   @Override
   public Object a()
   {
      // A new builder is created on each call, tied to this component.
      return container.new ScanActivitySubcomponentBuilder(null);
   }
   
   public ScanBuilderProvider(ScannerComponent container1)
   {
      container = container1;
   }
}
