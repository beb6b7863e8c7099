package app.core.di;

import d.a.a_2;

/**
 * Provides a new subcomponent builder of the component.
 */
public class LoginBuilderProvider implements a_2
{
   public final ScannerComponent container;
   
   @Override
   public Object a()
   {
      // A new builder is created on each call and bound to this component.
      return container.new LoginActivitySubcomponentBuilder(null);
   }
   
   public LoginBuilderProvider(ScannerComponent container1)
   {
      container = container1;
   }
}
