/*
 * Dagger Android member injector for ScanFragment, made through the nested abstract builder.
 */
package app.scanner.di;

import app.scan.ui.ScanFragment;

import dagger.android.AndroidInjector;


public interface ScanFragmentSubcomponent extends AndroidInjector<ScanFragment> {
  abstract class Builder extends AndroidInjector.Builder<ScanFragment> {}
}
