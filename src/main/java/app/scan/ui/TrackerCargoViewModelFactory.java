/*
 * Lets ViewModelProvider build a TrackerCargoViewModel with twelve collaborators: the application,
 * account storage, the scanner client, scan history, six validators, an ActivityModule and a
 * TrackerErrorMapper. The constructor null-checks and stores each one. create passes these same
 * instances, in the same order, to every view model it builds, so all view models from one factory
 * share them. Any other requested class is refused.
 */
package app.scan.ui;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.scanner.ui.AccountStorage;
import app.scanner.validation.HanHaaTrackerValidator;
import app.scanner.validation.OnAssetTrackerValidator;
import app.scanner.validation.UpsTrackingDataValidator;
import app.scanner.validation.VinValidator;

import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClient;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerCargoViewModelFactory implements ViewModelProvider.Factory {
  public final Application app;
  public final AccountStorage accountStorage;
  public final ScannerClient scannerClient;
  public final ScanHistory scanStateStack;
  public final BarcodeValidator trackerBarcodeValidator;
  public final HanHaaTrackerValidator hanHaaTrackerValidator;
  public final OnAssetTrackerValidator onAssetTrackerValidator;
  public final CargoIdValidator cargoIdValidator;
  public final UpsTrackingDataValidator upsTrackingDataValidator;
  public final VinValidator vinValidator;
  public final ActivityModule torchUseCase;
  public final TrackerErrorMapper trackerErrorUseCase;

  /**
   * The names given to the null checks are the field names, not the parameter names. For example,
   * a null scanHistory is reported as "scanStateStack" and a null activityModule as
   * "torchUseCase".
   */
  public TrackerCargoViewModelFactory(Application application, AccountStorage accountStorage, ScannerClient scannerClient, ScanHistory scanHistory, BarcodeValidator barcodeValidator, HanHaaTrackerValidator hanHaaTrackerValidator, OnAssetTrackerValidator onAssetTrackerValidator, CargoIdValidator cargoIdValidator, UpsTrackingDataValidator upsTrackingDataValidator, VinValidator vinValidator, ActivityModule activityModule, TrackerErrorMapper trackerErrorMapper) {
    Intrinsics.checkNotNullParameter(application, "app");
    Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
    Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
    Intrinsics.checkNotNullParameter(scanHistory, "scanStateStack");
    Intrinsics.checkNotNullParameter(barcodeValidator, "trackerBarcodeValidator");
    Intrinsics.checkNotNullParameter(hanHaaTrackerValidator, "hanHaaTrackerValidator");
    Intrinsics.checkNotNullParameter(onAssetTrackerValidator, "onAssetTrackerValidator");
    Intrinsics.checkNotNullParameter(cargoIdValidator, "cargoIdValidator");
    Intrinsics.checkNotNullParameter(upsTrackingDataValidator, "upsTrackingDataValidator");
    Intrinsics.checkNotNullParameter(vinValidator, "vinValidator");
    Intrinsics.checkNotNullParameter(activityModule, "torchUseCase");
    Intrinsics.checkNotNullParameter(trackerErrorMapper, "trackerErrorUseCase");
    this.app = application;
    this.accountStorage = accountStorage;
    this.scannerClient = scannerClient;
    this.scanStateStack = scanHistory;
    this.trackerBarcodeValidator = barcodeValidator;
    this.hanHaaTrackerValidator = hanHaaTrackerValidator;
    this.onAssetTrackerValidator = onAssetTrackerValidator;
    this.cargoIdValidator = cargoIdValidator;
    this.upsTrackingDataValidator = upsTrackingDataValidator;
    this.vinValidator = vinValidator;
    this.torchUseCase = activityModule;
    this.trackerErrorUseCase = trackerErrorMapper;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    if (cls != null) {
      // isAssignableFrom accepts TrackerCargoViewModel itself or any of its supertypes, such as
      // ViewModel.class, so the unchecked cast to T holds. An unrelated ViewModel subclass reaches
      // the IllegalArgumentException instead.
      if (cls.isAssignableFrom(TrackerCargoViewModel.class)) {
        return (T) new TrackerCargoViewModel(this.app, this.accountStorage, this.scannerClient, this.scanStateStack, this.trackerBarcodeValidator, this.hanHaaTrackerValidator, this.onAssetTrackerValidator, this.cargoIdValidator, this.upsTrackingDataValidator, this.vinValidator, this.torchUseCase, this.trackerErrorUseCase);
      }
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
    Intrinsics.checkNotNullParameter(cls, "modelClass");
    throw null;
  }
}
