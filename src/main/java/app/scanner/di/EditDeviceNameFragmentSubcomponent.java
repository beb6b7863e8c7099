/*
 * Dagger Android injector for EditDeviceNameFragment, with a nested builder that Dagger implements
 * to create it.
 */
package app.scanner.di;

import app.scan.ui.EditDeviceNameFragment;

import dagger.android.AndroidInjector;


public interface EditDeviceNameFragmentSubcomponent extends AndroidInjector<EditDeviceNameFragment> {
  abstract class Builder extends AndroidInjector.Builder<EditDeviceNameFragment> {}
}
