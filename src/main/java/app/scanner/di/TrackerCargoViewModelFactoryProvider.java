/*
 * Dagger factory for TrackerCargoViewModelFactory. It keeps the module and one provider per
 * dependency. On each get it pulls a value from every provider and passes them all to
 * ScanModule.provideTrackerCargoViewModelFactory. Nothing is cached, so each get asks every
 * provider again and returns a new factory built by the module.
 */
package app.scanner.di;

import android.app.Application;

import app.scanner.ui.AccountStorage;
import app.scan.ui.ActivityModule;
import app.scan.ui.BarcodeValidator;
import app.scan.ui.CargoIdValidator;
import app.scan.ui.ScanHistory;
import app.scan.ui.TrackerCargoViewModelFactory;
import app.scan.ui.TrackerErrorMapper;
import app.scanner.validation.HanHaaTrackerValidator;
import app.scanner.validation.OnAssetTrackerValidator;
import app.scanner.validation.UpsTrackingDataValidator;
import app.scanner.validation.VinValidator;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerCargoViewModelFactoryProvider implements Factory {
  public final ScanModule module;
  /**
   * One provider per module parameter, held in the same order that
   * provideTrackerCargoViewModelFactory takes its arguments.
   */
  public final Provider<Application> application;
  public final Provider<AccountStorage> accountStorage;
  public final Provider<ScannerClient> scannerClient;
  public final Provider<ScanHistory> scanHistory;
  public final Provider<BarcodeValidator> trackerBarcodeValidator;
  public final Provider<HanHaaTrackerValidator> hanHaaTrackerValidator;
  public final Provider<OnAssetTrackerValidator> onAssetTrackerValidator;
  public final Provider<CargoIdValidator> cargoIdValidator;
  public final Provider<UpsTrackingDataValidator> upsTrackingDataValidator;
  public final Provider<VinValidator> vinValidator;
  public final Provider<ActivityModule> activityModule;
  public final Provider<TrackerErrorMapper> trackerErrorMapper;

  /**
   * The constructor only stores the providers and calls none of them, so every dependency is
   * resolved later, inside get.
   */
  public TrackerCargoViewModelFactoryProvider(ScanModule module, Provider<Application> application,
      Provider<AccountStorage> accountStorage, Provider<ScannerClient> scannerClient,
      Provider<ScanHistory> scanHistory, Provider<BarcodeValidator> trackerBarcodeValidator,
      Provider<HanHaaTrackerValidator> hanHaaTrackerValidator,
      Provider<OnAssetTrackerValidator> onAssetTrackerValidator,
      Provider<CargoIdValidator> cargoIdValidator,
      Provider<UpsTrackingDataValidator> upsTrackingDataValidator,
      Provider<VinValidator> vinValidator, Provider<ActivityModule> activityModule,
      Provider<TrackerErrorMapper> trackerErrorMapper) {
    this.module = module;
    this.application = application;
    this.accountStorage = accountStorage;
    this.scannerClient = scannerClient;
    this.scanHistory = scanHistory;
    this.trackerBarcodeValidator = trackerBarcodeValidator;
    this.hanHaaTrackerValidator = hanHaaTrackerValidator;
    this.onAssetTrackerValidator = onAssetTrackerValidator;
    this.cargoIdValidator = cargoIdValidator;
    this.upsTrackingDataValidator = upsTrackingDataValidator;
    this.vinValidator = vinValidator;
    this.activityModule = activityModule;
    this.trackerErrorMapper = trackerErrorMapper;
  }

  @Override public Object get() {
    // Java evaluates arguments left to right, so the providers are called in this order, from
    // application to trackerErrorMapper. If one of them throws, the later providers and the module
    // method are never reached.
    TrackerCargoViewModelFactory instance = module.provideTrackerCargoViewModelFactory(application.get(), accountStorage.get(), scannerClient.get(), scanHistory.get(), trackerBarcodeValidator.get(), hanHaaTrackerValidator.get(), onAssetTrackerValidator.get(), cargoIdValidator.get(), upsTrackingDataValidator.get(), vinValidator.get(), activityModule.get(), trackerErrorMapper.get());
    // A null from the module raises NullPointerException here, carrying this message.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
