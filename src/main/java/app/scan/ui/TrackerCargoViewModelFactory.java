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

import e.o.c.h;

/**
 * View model factory that holds every dependency TrackerCargoViewModel needs and hands them to it
 * in constructor order.
 */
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
   * Every argument is required, and a null fails at once with the field name it is stored under.
   */
  public TrackerCargoViewModelFactory(Application application, AccountStorage accountStorage, ScannerClient scannerClient, ScanHistory scanHistory, BarcodeValidator barcodeValidator, HanHaaTrackerValidator hanHaaTrackerValidator, OnAssetTrackerValidator onAssetTrackerValidator, CargoIdValidator cargoIdValidator, UpsTrackingDataValidator upsTrackingDataValidator, VinValidator vinValidator, ActivityModule activityModule, TrackerErrorMapper trackerErrorMapper) {
    if (application == null) {
      h.a("app");
      throw null;
    }
    if (accountStorage == null) {
      h.a("accountStorage");
      throw null;
    }
    if (scannerClient == null) {
      h.a("scannerClient");
      throw null;
    }
    if (scanHistory == null) {
      h.a("scanStateStack");
      throw null;
    }
    if (barcodeValidator == null) {
      h.a("trackerBarcodeValidator");
      throw null;
    }
    if (hanHaaTrackerValidator == null) {
      h.a("hanHaaTrackerValidator");
      throw null;
    }
    if (onAssetTrackerValidator == null) {
      h.a("onAssetTrackerValidator");
      throw null;
    }
    if (cargoIdValidator == null) {
      h.a("cargoIdValidator");
      throw null;
    }
    if (upsTrackingDataValidator == null) {
      h.a("upsTrackingDataValidator");
      throw null;
    }
    if (vinValidator == null) {
      h.a("vinValidator");
      throw null;
    }
    if (activityModule == null) {
      h.a("torchUseCase");
      throw null;
    }
    if (trackerErrorMapper == null) {
      h.a("trackerErrorUseCase");
      throw null;
    }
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
      if (cls.isAssignableFrom(TrackerCargoViewModel.class)) {
        // Each call creates a new view model, but all of them share the same dependency instances.
        return (T) new TrackerCargoViewModel(this.app, this.accountStorage, this.scannerClient, this.scanStateStack, this.trackerBarcodeValidator, this.hanHaaTrackerValidator, this.onAssetTrackerValidator, this.cargoIdValidator, this.upsTrackingDataValidator, this.vinValidator, this.torchUseCase, this.trackerErrorUseCase);
      }
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
    h.a("modelClass");
    throw null;
  }
}
