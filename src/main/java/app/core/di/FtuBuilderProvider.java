package app.core.di;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder of the component.
 */
public class FtuBuilderProvider implements Provider
{
   /**
    * Enclosing component; every builder made by get() is an inner instance of this object.
    */
   public final ScannerComponent container;
   
   @Override
   public Object get()
   {
      // A new builder is created on each call, tied to this component.
      return container.new FtuActivitySubcomponentBuilder(null);
   }
   
   public FtuBuilderProvider(ScannerComponent container)
   {
      this.container = container;
   }
}
