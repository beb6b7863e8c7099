/*
 * Hands out selection subcomponent builders, each created as an inner instance of the
 * ScannerComponent it holds.
 */
package app.core.di;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder of the component.
 */
public class SelectionBuilderProvider implements Provider
{
   public final ScannerComponent container;
   
   @Override
   public Object get()
   {
      return container.new SelectionActivitySubcomponentBuilder(null);
   }
   
   public SelectionBuilderProvider(ScannerComponent container)
   {
      this.container = container;
   }
}
