/*
 * Dagger Android injector for BindingFragment, with a nested builder that Dagger implements to
 * create it.
 */
package app.scanner.di;

import app.scan.ui.BindingFragment;

import dagger.android.AndroidInjector;


public interface BindingFragmentSubcomponent extends AndroidInjector<BindingFragment> {
  abstract class Builder extends AndroidInjector.Builder<BindingFragment> {}
}
