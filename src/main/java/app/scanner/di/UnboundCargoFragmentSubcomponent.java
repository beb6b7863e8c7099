/*
 * Dagger Android injector for UnboundCargoFragment, with a nested builder that Dagger implements
 * to create it.
 */
package app.scanner.di;

import app.scan.ui.UnboundCargoFragment;

import dagger.android.AndroidInjector;


public interface UnboundCargoFragmentSubcomponent extends AndroidInjector<UnboundCargoFragment> {
  abstract class Builder extends AndroidInjector.Builder<UnboundCargoFragment> {}
}
