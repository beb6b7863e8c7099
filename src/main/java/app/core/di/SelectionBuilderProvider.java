package app.core.di;

import d.a.a_2;

/**
 * Provides a new subcomponent builder of the component.
 */
public class SelectionBuilderProvider implements a_2
{
   public final ScannerComponent container;
   
   @Override
   public Object a()
   {
      // A new builder is created on each call, tied to this component.
      return container.new SelectionActivitySubcomponentBuilder(null);
   }
   
   public SelectionBuilderProvider(ScannerComponent container1)
   {
      container = container1;
   }
}
