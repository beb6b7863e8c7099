package app.scanner.di;

import app.scan.ui.EditDeviceNameFragment;


/**
 * Member injector for EditDeviceNameFragment, created through its builder.
 */
public interface TorchUseCaseInjector extends c.b.a_2<EditDeviceNameFragment> {
  abstract class TorchUseCaseInjectorBuilder extends c.b.a_2.a_3<EditDeviceNameFragment> {}
}
