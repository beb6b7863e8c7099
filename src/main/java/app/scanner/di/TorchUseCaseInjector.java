package app.scanner.di;

import app.scan.ui.EditDeviceNameFragment;

import dagger.android.AndroidInjector;


/**
 * Member injector for EditDeviceNameFragment, created through its builder.
 */
public interface TorchUseCaseInjector extends AndroidInjector<EditDeviceNameFragment> {
  abstract class TorchUseCaseInjectorBuilder extends AndroidInjector.Builder<EditDeviceNameFragment> {}
}
