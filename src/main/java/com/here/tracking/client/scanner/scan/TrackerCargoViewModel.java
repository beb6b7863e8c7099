/*
 * Runs a scan flow that pairs a tracker device with a cargo id through the ScannerClient SDK and
 * publishes the result to the UI through LiveData. processBarcode() picks a lookup from the
 * barcode format and the last step in the scan history. The SDK callbacks then push a step and
 * post a new TrackerCargoData. bindState acts as a busy guard: bind(), unbind(), confirmUnbind()
 * and canAcceptScan() act only while it reads IDLE. processPendingScan() walks the history back
 * one step, and saveState()/restoreState() carry the flow across recreation with transient bound
 * states settled first.
 */
package com.here.tracking.client.scanner.scan;

import app.network.NetworkState;
import app.scanner.ui.AccountStorage;
import app.scan.ui.ActivityModule;
import app.scan.ui.BarcodeValidator;
import app.scan.ui.BindState;
import app.scan.ui.BoundState;
import app.scan.ui.CargoIdValidator;
import app.scan.ui.DeviceNameResolver;
import app.scan.ui.DevicesLookupListener;
import app.scan.ui.LicenseCallback;
import app.scan.ui.ScanError;
import app.scan.ui.ScanEvent;
import app.scan.ui.ScanHistory;
import app.scan.ui.ScanStep;
import app.scan.ui.TorchState;
import app.scan.ui.TrackerCargoData;
import app.scan.ui.TrackerErrorMapper;
import app.scanner.validation.HanHaaTrackerValidator;
import app.scanner.validation.OnAssetTrackerValidator;
import app.scanner.validation.UpsTrackingDataValidator;
import app.scanner.validation.VinValidator;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.pm.PackageManager;
import android.os.Bundle;


import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.sdk.DeleteListener;
import com.here.tracking.client.scanner.sdk.DeviceIdListener;
import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.SuccessListener;
import com.here.tracking.client.scanner.sdk.TrackingDevice;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;
import com.here.tracking.client.scanner.sdk.TrackingProject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public final class TrackerCargoViewModel extends AndroidViewModel implements LifecycleObserver {

  public final Application application;
  public final AccountStorage accountStorage;
  public final ScannerClient scannerClient;
  /**
   * Step history of the flow; the last element is the current step. An empty list stands for
   * NOTHING_SCANNED, and pushStep() keeps this true by clearing the list instead of pushing that
   * step.
   */
  public final ScanHistory scanStateStack;
  public final BarcodeValidator trackerBarcodeValidator;
  public final HanHaaTrackerValidator hanHaaTrackerValidator;
  public final OnAssetTrackerValidator onAssetTrackerValidator;
  public final CargoIdValidator cargoIdValidator;
  public final UpsTrackingDataValidator upsTrackingDataValidator;
  public final VinValidator vinValidator;
  public final TrackerErrorMapper trackerErrorUseCase;

  /**
   * Most writes go through updateModel(), which posts, so a getValue() right after an update can
   * still return the older data.
   */
  public final MutableLiveData<TrackerCargoData> trackerCargoData = new MutableLiveData<>();
  public final MutableLiveData<ScanError> viewError = new MutableLiveData<>();
  /**
   * Every callback of bind(), unbind() and setTrackerName() posts IDLE back on both success and
   * failure, so a failed server call does not leave the guard stuck.
   */
  public final MutableLiveData<BindState> bindState = new MutableLiveData<>();
  public final MutableLiveData<TorchState> torchState = new MutableLiveData<>();
  public final MutableLiveData<ScanEvent> feedbackEvent = new MutableLiveData<>();
  /**
   * Set to false when a device-id lookup starts and to true once setTrackerName() succeeds.
   */
  public final MutableLiveData<Boolean> nameUpdated = new MutableLiveData<>();

  /**
   * Reset to "" whenever the tracker is dropped from the model, so a stale name never sticks to a
   * newly scanned tracker.
   */
  public String trackerName = "";
  public String deviceId = "";
  /**
   * Stays null unless the tracker was found through lookUpExternalId(); cleared together with
   * trackerName.
   */
  public String externalId;
  /**
   * Set to true only after nameDevice() gave the tracker a default name. shouldEditDeviceName()
   * reads it and markDeviceNameEditShown() clears it, so the edit prompt is offered once per
   * naming.
   */
  public boolean deviceNamed;

  /**
   * torchUseCase is read only here to query the flash feature and is not kept. The initial values
   * are set with setValue, so construction has to happen on the main thread.
   */
  public TrackerCargoViewModel(Application app,
      AccountStorage accountStorage, ScannerClient scannerClient,
      ScanHistory scanStateStack, BarcodeValidator trackerBarcodeValidator,
      HanHaaTrackerValidator hanHaaTrackerValidator,
      OnAssetTrackerValidator onAssetTrackerValidator,
      CargoIdValidator cargoIdValidator, UpsTrackingDataValidator upsTrackingDataValidator,
      VinValidator vinValidator,
      ActivityModule torchUseCase,
      TrackerErrorMapper trackerErrorUseCase) {

    super(app);

    this.application = app;
    this.accountStorage = accountStorage;
    this.scannerClient = scannerClient;
    this.scanStateStack = scanStateStack;
    this.trackerBarcodeValidator = trackerBarcodeValidator;
    this.hanHaaTrackerValidator = hanHaaTrackerValidator;
    this.onAssetTrackerValidator = onAssetTrackerValidator;
    this.cargoIdValidator = cargoIdValidator;
    this.upsTrackingDataValidator = upsTrackingDataValidator;
    this.vinValidator = vinValidator;
    this.trackerErrorUseCase = trackerErrorUseCase;

    // Without a camera flash the torch starts DISABLED, and toggleTorch() can never switch it on.
    torchState.setValue(torchUseCase.activity.getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ?
        TorchState.OFF : TorchState.DISABLED);
    bindState.setValue(BindState.IDLE);
  }

  /**
   * postValue lets the SDK callbacks call this off the main thread. Observers get the value later
   * on the main thread, and several posts made before then collapse into the last one.
   */
  public final void updateModel(TrackerCargoData data) {
    trackerCargoData.postValue(data);
  }

  /**
   * Each observe/remove pair wraps one LiveData. The Intrinsics checks throw at once on a null
   * argument instead of failing later inside LiveData.
   */
  public final void observeFeedback(LifecycleOwner lifecycleOwner, Observer<ScanEvent> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    feedbackEvent.observe(lifecycleOwner, observer);
  }

  public final void removeFeedbackObserver(LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    feedbackEvent.removeObservers(lifecycleOwner);
  }

  public final void observeBindState(LifecycleOwner lifecycleOwner, Observer<BindState> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    bindState.observe(lifecycleOwner, observer);
  }

  public final void removeBindObserver(LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    bindState.removeObservers(lifecycleOwner);
  }

  public final void observeNameUpdated(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    nameUpdated.observe(lifecycleOwner, observer);
  }

  public final void removeNameObserver(LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    nameUpdated.removeObservers(lifecycleOwner);
  }

  public final void observeTorchState(LifecycleOwner lifecycleOwner, Observer<TorchState> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    torchState.observe(lifecycleOwner, observer);
  }

  public final void removeTorchObservers(LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    torchState.removeObservers(lifecycleOwner);
  }

  public final void observeCargoData(LifecycleOwner lifecycleOwner, Observer<TrackerCargoData> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    this.trackerCargoData.observe(lifecycleOwner, observer);
  }

  /**
   * Removes only this one observer, unlike the other remove methods, which drop every observer of
   * an owner.
   */
  public final void removeCargoDataObserver(Observer<TrackerCargoData> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    this.trackerCargoData.removeObserver(observer);
  }

  public final void observeError(LifecycleOwner lifecycleOwner, Observer<ScanError> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    viewError.observe(lifecycleOwner, observer);
  }

  public final void removeErrorObserver(LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    viewError.removeObservers(lifecycleOwner);
  }

  /**
   * Forwards to the session-expiry signal kept in accountStorage; no project data passes through
   * here.
   */
  public final void observeProject(android.arch.lifecycle.LifecycleOwner lifecycleOwner,
      android.arch.lifecycle.Observer<Boolean> observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    accountStorage.observeSessionExpired(lifecycleOwner, observer);
  }

  public final void restoreState(Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    torchState.setValue(TorchState.companion.fromCode(savedInstanceState.getInt(IS_TORCH_ON_KEY)));
    Serializable savedStates = savedInstanceState.getSerializable(SCAN_STATES_LIST_KEY);
    // The cast is unchecked. Anything that is not an ArrayList, a missing key included, gives an
    // empty history, which processBarcode() reads as NOTHING_SCANNED.
    scanStateStack.setStates(savedStates instanceof ArrayList ?
        (ArrayList<ScanStep>) savedStates : new ArrayList<ScanStep>());

    TrackerCargoData trackerData =
        savedInstanceState.getParcelable(TRACKER_CARGO_DATA_KEY);

    if (trackerData != null) {
      // A one-time JUST_BOUND or JUST_UNBOUND result is restored as ALREADY_BOUND so the recreated
      // screen does not replay the bind or unbind outcome.
      if (trackerData.boundState == BoundState.JUST_BOUND
          || trackerData.boundState == BoundState.JUST_UNBOUND) {
        trackerData =
            trackerData.copy(trackerData.trackerId, trackerData.cargoId, BoundState.ALREADY_BOUND,
                trackerData.cargoAliases, trackerData.scannedCargoId,
                trackerData.previouslyScannedCargoId);
      }
    }

    // setValue applies at once, so the getters below see the restored data immediately. A null
    // value is allowed; the getters then fall back to "" and empty lists.
    trackerCargoData.setValue(trackerData);
    trackerName = savedInstanceState.getString(TRACKER_NAME_KEY, "");
    deviceId = savedInstanceState.getString(DEVICE_ID_KEY, "");
    // Has no default, unlike the two strings above, so a missing key leaves externalId null.
    externalId = savedInstanceState.getString(EXTERNAL_ID_KEY);
  }

  public final void saveState(Bundle outState) {
    // Runs before the null check, so even with no bundle the JUST_* state is settled. This keeps
    // saved data free of transient bound states.
    settleBoundState();
    if (outState != null) {
      // A torch state not yet set is stored as OFF.
      outState.putInt(IS_TORCH_ON_KEY, TorchState.companion.toCode(torchState.getValue() != null ?
          torchState.getValue() : TorchState.OFF));

      outState.putSerializable(SCAN_STATES_LIST_KEY, scanStateStack.getStates());

      outState.putParcelable(TRACKER_CARGO_DATA_KEY, trackerCargoData.getValue());

      outState.putString(TRACKER_NAME_KEY, trackerName);
      outState.putString(DEVICE_ID_KEY, deviceId);
      outState.putString(EXTERNAL_ID_KEY, externalId);
    }
  }

  /**
   * Returns true when a lookup was started, and also for cargo codes rejected while CARGO_SCANNED.
   * Tracker codes rejected while TRACKER_SCANNED return false with a SCAN_CARGO error.
   * Unrecognised codes return false, with an error only in CARGO_SCANNED.
   */
  public final boolean processBarcode(String barcode) {
    Intrinsics.checkNotNullParameter(barcode, "id");

    boolean validated = false;

    // An empty history is treated as NOTHING_SCANNED, matching what pushStep() stores for that
    // step.
    ScanStep lastStep =
        scanStateStack.states.isEmpty() ? ScanStep.NOTHING_SCANNED :
            CollectionsKt.last(scanStateStack.states);

    switch (lastStep) {
      case NOTHING_SCANNED:
        // Check order matters. isDeviceId and isTrackingId are tried before containsDeviceId, so
        // an exact id is never taken down the extraction path. Cargo-style formats come before the
        // tracker formats handled by lookUpExternalId().
        if (trackerBarcodeValidator.isUuid(barcode)) {
          lookUpDeviceId(barcode);
          validated = true;

        } else if (trackerBarcodeValidator.isTrackingId(barcode)) {
          lookUpTrackingId(barcode);
          validated = true;

        } else if (trackerBarcodeValidator.isJsonUuidBarcode(barcode)) {
          lookUpTrackerBarcode(barcode);
          validated = true;

        } else if (upsTrackingDataValidator.isValid(barcode)) {
          // The UPS, cargo-id and VIN branches all end in lookUpCargoId(), so their order only
          // decides which validator claims the code first.
          lookUpCargoId(barcode);
          validated = true;

        } else if (cargoIdValidator.isValid(barcode)) {
          lookUpCargoId(barcode);
          validated = true;

        } else if (vinValidator.isValid(barcode)) {
          lookUpCargoId(barcode);
          validated = true;

        } else if (hanHaaTrackerValidator.isValid(barcode)) {
          lookUpExternalId(barcode);
          validated = true;

        } else if (onAssetTrackerValidator.isValid(barcode)) {
          lookUpExternalId(barcode);
          validated = true;

        }
        // An unrecognised code at this step shows no error and just yields false.
        break;

      case CARGO_SCANNED:
        // A second cargo code is answered with SCAN_TRACKER. VIN is not checked here, so a VIN
        // that no tracker validator accepts ends in TRACKER_ID_INVALID.
        if (cargoIdValidator.isValid(barcode)) {
          showError(ScanError.SCAN_TRACKER);
          validated = true;

        } else if (upsTrackingDataValidator.isValid(barcode)) {
          showError(ScanError.SCAN_TRACKER);
          validated = true;

        } else if (trackerBarcodeValidator.isUuid(barcode)) {
          lookUpDeviceId(barcode);
          validated = true;

        } else if (trackerBarcodeValidator.isTrackingId(barcode)) {
          lookUpTrackingId(barcode);
          validated = true;

        } else if (trackerBarcodeValidator.isJsonUuidBarcode(barcode)) {
          lookUpTrackerBarcode(barcode);
          validated = true;

        } else if (hanHaaTrackerValidator.isValid(barcode)) {
          lookUpExternalId(barcode);
          validated = true;

        } else if (onAssetTrackerValidator.isValid(barcode)) {
          lookUpExternalId(barcode);
          validated = true;

        } else {
          showError(ScanError.TRACKER_ID_INVALID);
        }
        break;

      case TRACKER_SCANNED:
        if (trackerBarcodeValidator.isUuid(barcode)
            || trackerBarcodeValidator.isTrackingId(barcode)
            || trackerBarcodeValidator.isJsonUuidBarcode(barcode)
            || hanHaaTrackerValidator.isValid(barcode)
            || onAssetTrackerValidator.isValid(barcode)) {
          showError(ScanError.SCAN_CARGO);

        } else if (cargoIdValidator.isValid(barcode)
            || upsTrackingDataValidator.isValid(barcode)
            || vinValidator.isValid(barcode)) {
          lookUpCargoId(barcode);
          validated = true;
        }
        break;
    }
    // TRACKER_CARGO_BOUND has no case above, so any scan after a completed bind returns false
    // unless canAcceptScan() has reset the history first.
    return validated;
  }

  public final void lookUpDeviceId(String deviceId) {
    // Cleared before the lookup so an observer does not act on a rename left over from the
    // previous tracker.
    nameUpdated.setValue(false);
    scannerClient.getTrackingIdForDeviceId(deviceId,
        new TrackingIdListener() {
          @Override
          public void onSuccess(String trackingId) {
            Intrinsics.checkNotNullParameter(trackingId, "trackingId");

            // The parameter shadows the field, hence the qualified this. The id is stored only
            // once the server has mapped it to a tracking id.
            TrackerCargoViewModel.this.deviceId = deviceId;
            TrackerCargoViewModel.fetchDeviceName(TrackerCargoViewModel.this, trackingId);
          }

          @Override
          public void onFailure(com.here.tracking.client.scanner.sdk.ScannerClientException exception) {
            // A 404 means the device id has no tracking id yet, so a license fetch is started
            // through LicenseCallback. Any other code, or a null exception, is mapped by
            // trackerErrorUseCase, which gets null for the code in the latter case.
            if (exception != null && exception.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
              scannerClient.fetchLicense(
                  new LicenseCallback(TrackerCargoViewModel.this, deviceId));
            } else {
              showError(trackerErrorUseCase.getError(
                  exception != null ? Integer.valueOf(exception.getCode()) : null));
            }
          }
        });
  }

  public final void lookUpTrackingId(String trackingId) {
    scannerClient.getDeviceIdForTrackingId(trackingId,
        new DeviceIdListener() {
          @Override
          public void onSuccess(String id) {
            Intrinsics.checkNotNullParameter(id, "id");

            // The reverse of lookUpDeviceId(): here the server supplies the device id and the
            // scanned tracking id is used for the name lookup.
            TrackerCargoViewModel.this.deviceId = id;
            TrackerCargoViewModel.fetchDeviceName(TrackerCargoViewModel.this, trackingId);
          }

          @Override
          public void onFailure(com.here.tracking.client.scanner.sdk.ScannerClientException exception) {
            TrackerCargoViewModel.this
                .showError(trackerErrorUseCase.getError(
                    exception != null ? Integer.valueOf(exception.getCode()) : null));
            // Posts IDLE on failure even though this method sets no busy state itself.
            bindState.postValue(BindState.IDLE);
          }
        });
  }

  public final void lookUpTrackerBarcode(String barcode) {
    // A null result means the JSON barcode carried no usable id; otherwise the extracted id
    // follows the plain device-id path.
    String trackerId = trackerBarcodeValidator.extractIdFromJson(barcode);
    if (trackerId == null) {
      showError(ScanError.TRACKER_ID_INVALID);
    } else {
      lookUpDeviceId(trackerId);
    }
  }

  /**
   * The name result is handled by DeviceNameResolver, which receives both the model and the
   * tracking id.
   */
  public static final void fetchDeviceName(TrackerCargoViewModel model, String trackingId) {
    model.scannerClient.getDeviceName(trackingId,
        new DeviceNameResolver(model, trackingId));
  }

  public final void nameDevice(String trackingId, String deviceId) {
    // default name built from the first eight characters of the device id
    String name = "Device - " + deviceId.subSequence(0, 8);
    scannerClient.setDeviceName(trackingId, name, new SuccessListener() {
      @Override
      public void onSuccess() {
        TrackerCargoViewModel.this.deviceId = deviceId;
        TrackerCargoViewModel.this.deviceNamed = true;
        TrackerCargoViewModel.this.trackerName = name;
        // The tracker enters the model as UNBOUND while any cargo id and aliases already shown are
        // kept. The fields are written only after the server accepted the name.
        pushStep(ScanStep.TRACKER_SCANNED,
            new TrackerCargoData(trackingId, getCargoId(), BoundState.UNBOUND, getCargoAliases(), getScannedCargoId(),
                null, 32));
      }

      @Override
      public void onFailure(ScannerClientException exception) {
        TrackerCargoViewModel.this.viewError.postValue(ScanError.GENERIC_ERROR);
        bindState.postValue(BindState.IDLE);
      }
    });
  }

  public final void setTrackerName(String name) {
    Intrinsics.checkNotNullParameter(name, "name");

    // BIND_IN_PROGRESS doubles as the busy marker during a rename, blocking bind, unbind and new
    // scans. It is posted, so it is not visible to a getValue() made right away.
    bindState.postValue(BindState.BIND_IN_PROGRESS);
    // getTrackerId() is read when the request is sent, so the rename targets the tracker shown at
    // that moment.
    scannerClient.setDeviceName(getTrackerId(), name, new SuccessListener() {
      @Override
      public void onSuccess() {
        TrackerCargoViewModel.this.trackerName = name;
        TrackerCargoViewModel.this.nameUpdated.postValue(true);
        TrackerCargoViewModel.this.bindState.postValue(BindState.IDLE);
      }

      @Override
      public void onFailure(ScannerClientException exception) {
        TrackerCargoViewModel.this.viewError.postValue(ScanError.GENERIC_ERROR);
        bindState.postValue(BindState.IDLE);
      }
    });
  }

  public final void unbind() {
    if (bindState.getValue() != BindState.IDLE) {
      return;
    }

    // setValue applies at once, so a second call in the same main-thread turn stops at the guard
    // above. This method therefore has to run on the main thread.
    bindState.setValue(BindState.UNBIND_IN_PROGRESS);

    // The ids are captured before the async call, so the callback rebuilds the model with the pair
    // that was actually unbound even if the model changed meanwhile.
    String trackerId = getTrackerId();
    String cargoId = getCargoId();
    scannerClient.deleteCargoAlias(trackerId, cargoId, new DeleteListener() {
      @Override
      public void onSuccess() {
        bindState.postValue(BindState.IDLE);
        feedbackEvent.postValue(ScanEvent.UNBIND_SUCCESS);

        List<String> currentAliases = getCargoAliases();
        // only the first occurrence of the unbound cargo id is dropped
        ArrayList<String> remainingAliases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentAliases, 10));
        boolean removed = false;
        for (String alias : currentAliases) {
          if (!removed && Intrinsics.areEqual(alias, cargoId)) {
            removed = true;
          } else {
            remainingAliases.add(alias);
          }
        }
        // NOTHING_SCANNED empties the history, while the model keeps both ids with JUST_UNBOUND so
        // the UI can show what was removed.
        pushStep(ScanStep.NOTHING_SCANNED,
            new TrackerCargoData(trackerId, cargoId, BoundState.JUST_UNBOUND,
                remainingAliases,
                getScannedCargoId(), null, 32));
      }

      @Override
      public void onFailure(ScannerClientException exception) {
        bindState.postValue(BindState.IDLE);
        showError(ScanError.UNBIND);
      }
    });
  }

  /**
   * Pushing precedes updateModel(), so the history already holds the new step when observers get
   * the posted data.
   */
  public final void pushStep(ScanStep state, TrackerCargoData cargoData) {
    if (state == ScanStep.NOTHING_SCANNED) {
      scanStateStack.states.clear();
    } else {
      scanStateStack.push(state);
    }
    updateModel(cargoData);
  }

  /**
   * Replaces the whole history with a single TRACKER_SCANNED and clears the cargo id to "" while
   * keeping the tracker and its aliases, so the next scan is read as a cargo for the same tracker.
   */
  public final void restartScanning() {
    scanStateStack.states.clear();
    scanStateStack.push(ScanStep.TRACKER_SCANNED);

    updateModel(new TrackerCargoData(getTrackerId(), "", BoundState.UNBOUND, getCargoAliases(), getScannedCargoId(), null, 32));
  }

  public final boolean canAcceptScan() {
    if (bindState.getValue() != BindState.IDLE) {
      return false;
    }

    // A pending unbind confirmation consumes the scan: it is cancelled and the scan is refused.
    if (cancelUnbindConfirmation()) {
      return false;
    }

    // An accepted scan starts from a fully reset flow with an empty history, so processBarcode()
    // handles it as NOTHING_SCANNED.
    resetState();

    return true;
  }

  public final void resumePendingAction() {
    // The error is read before clearError() posts null. BIND and UNBIND errors retry the failed
    // operation; every other error is only cleared.
    ScanError scanError = getError();
    clearError();

    if (scanError == null) {
      return;
    }

    switch (scanError) {
      case BIND:
        bind();
        break;

      case UNBIND:
        unbind();
        break;
      default:
        break;
    }
  }

  public final void bind() {
    if (bindState.getValue() != BindState.IDLE) {
      return;
    }

    bindState.setValue(BindState.BIND_IN_PROGRESS);

    // getTrackerId() and getCargoId() are read again inside the callback, so they reflect the
    // model as it stands when the server answers.
    scannerClient.addAlias(getTrackerId(), getCargoId(),
        new SuccessListener() {
          @Override
          public void onSuccess() {
            bindState.postValue(BindState.IDLE);
            feedbackEvent.postValue(ScanEvent.BIND_SUCCESS);

            List<String> currentAliases = getCargoAliases();
            // Pushing TRACKER_CARGO_BOUND lets the back navigation in processPendingScan() treat a
            // completed bind as a full reset.
            pushStep(ScanStep.TRACKER_CARGO_BOUND,
                new TrackerCargoData(getTrackerId(), getCargoId(), BoundState.JUST_BOUND,
                    CollectionsKt.plus(CollectionsKt.listOf(getCargoId()), currentAliases),
                    getScannedCargoId(), null, 32));
          }

          @Override
          public void onFailure(ScannerClientException exception) {
            bindState.postValue(BindState.IDLE);
            showError(ScanError.BIND);
          }
        });
  }

  /**
   * Clears the error synchronously, unlike clearError(). deviceId and deviceNamed are left
   * untouched.
   */
  public final void resetState() {
    viewError.setValue(null);
    externalId = null;
    trackerName = "";
    scanStateStack.states.clear();
    updateModel(new TrackerCargoData(null, null,
        null, null,
        null, null, 63));
  }

  public final void markDeviceNameEditShown() {
    deviceNamed = false;
  }

  public final boolean shouldEditDeviceName() {
    return deviceNamed;
  }

  public final void lookUpCargoId(String cargoId) {
    TrackingProject project = accountStorage.loadProject();
    // Without a stored project the lookup is sent with a null project id.
    scannerClient.getTrackingIdForAlias(cargoId, project != null ? project.id : null,
        new TrackingIdListener() {
          @Override
          public void onSuccess(String trackingId) {
            Intrinsics.checkNotNullParameter(trackingId, "trackingId");

            // Success means the cargo already belongs to a tracker. If a tracker is already on
            // screen the scan is rejected; otherwise the project's devices are fetched and
            // DevicesLookupListener resolves the pairing.
            if (!getTrackerId().isEmpty()) {
              showError(ScanError.CARGO_ALREADY_BOUND);
            } else {
              TrackingProject currentProject = accountStorage.loadProject();
              scannerClient.getAllDevices(currentProject != null ? currentProject.id : null,
                  new DevicesLookupListener(TrackerCargoViewModel.this, trackingId, cargoId));
            }
          }

          @Override
          public void onFailure(ScannerClientException exception) {
            // A 404 means the cargo has no tracker yet, so it is accepted as a new cargo. The old
            // scannedCargoId is kept as previouslyScannedCargoId: scanning C1 then C2 stores C2
            // with C1 as previous, and processPendingScan() brings C1 back.
            if (exception != null && exception.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
              feedbackEvent.postValue(ScanEvent.SCAN_SUCCESS);
              pushStep(ScanStep.CARGO_SCANNED,
                  new TrackerCargoData(
                      getTrackerId(), cargoId, BoundState.UNBOUND, getCargoAliases(), cargoId,
                      getScannedCargoId()));
            } else {
              showError(ScanError.GENERIC_ERROR);
            }
          }
        });
  }

  public final void lookUpExternalId(final String externalId) {
    TrackingProject project = accountStorage.loadProject();
    scannerClient.getAllDevices(project != null ? project.id : null, new DevicesListener() {
      @Override
      public void onSuccess(List<TrackingDevice> devices) {
        Intrinsics.checkNotNullParameter(devices, "devices");

        TrackingDevice deviceWithExternalId = null;
        // Linear scan that takes the first device whose externalId equals the scanned code;
        // areEqual also matches two nulls.
        for (TrackingDevice device : devices) {
          if (Intrinsics.areEqual(externalId, device.externalId)) {
            deviceWithExternalId = device;
            break;
          }
        }

        if (deviceWithExternalId == null) {
          bindState.postValue(BindState.IDLE);
          showError(ScanError.EXTERNAL_TRACKING_ID);
        } else {
          // The tracker is then resolved through the matched device's tracking id, just like a
          // direct tracking-id scan.
          TrackerCargoViewModel.this.externalId = externalId;
          TrackerCargoViewModel.fetchDeviceName(TrackerCargoViewModel.this, deviceWithExternalId.trackingId);
        }
      }

      @Override
      public void onFailure(ScannerClientException exception) {
        bindState.postValue(BindState.IDLE);
        showError(ScanError.EXTERNAL_TRACKING_ID);
      }
    });
  }

  public final void clearError() {
    // Posted, so getError() may still return the old error until the main thread processes it.
    viewError.postValue(null);
  }

  public final void showError(ScanError scanError) {
    // Errors that need the network have their message replaced by the connectivity hint when the
    // device is offline, and get their own message back when it is online.
    if (!NetworkState.isConnected(application) && !scanError.inputError) {
      // messageResId is a field on the shared enum constant, so the chosen message stays on that
      // constant until the next showError() with it. Errors with inputError set always keep their
      // default message.
      scanError.messageResId = R.string.check_network;
    } else {
      scanError.messageResId = scanError.defaultMessageResId;
    }
    // The ERROR feedback is posted before the error itself, so observers get the signal in that
    // order.
    feedbackEvent.postValue(ScanEvent.ERROR);
    viewError.postValue(scanError);
  }

  public final boolean confirmUnbind(String cargoId) {
    Intrinsics.checkNotNullParameter(cargoId, "cargoId");

    if (bindState.getValue() != BindState.IDLE) {
      return false;
    }
    // The chosen cargoId becomes the model's cargo id, and unbind() later removes exactly this
    // alias through getCargoId().
    updateModel(new TrackerCargoData(getTrackerId(), cargoId, BoundState.CONFIRM_UNBIND,
        getCargoAliases(), getScannedCargoId(), null, 32));
    return true;
  }

  /**
   * getTrackerId(), getCargoId(), getScannedCargoId() and getCargoAliases() never return null.
   * Missing data reads as "" or as an empty list.
   */
  public final String getTrackerId() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    String trackerId = trackerData != null ? trackerData.trackerId : null;
    return trackerId != null ?
        trackerId :
        "";
  }

  public final String getCargoId() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    String cargoId = trackerData != null ? trackerData.cargoId : null;
    return cargoId != null ?
        cargoId :
        "";
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public final String getTrackerName() {
    return trackerName;
  }

  public final String getExternalId() {
    return externalId;
  }

  /**
   * getTrackerCargoData() supplies default data when none exists, so this never fails on an
   * empty model.
   */
  public final boolean hasDevices() {
    return !getTrackerCargoData().cargoAliases.isEmpty();
  }

  public final ScanError getError() {
    return viewError.getValue();
  }

  /**
   * Steps the flow back once. It returns true only when it cancelled a pending unbind
   * confirmation, and false after popping a step.
   */
  public final boolean processPendingScan() {
    if (cancelUnbindConfirmation()) {
      return true;
    }
    // Cleared synchronously so the error is gone before the reverted model is posted.
    viewError.setValue(null);

    ScanHistory backStack = scanStateStack;
    ScanStep lastStep;
    if (backStack.states.isEmpty()) {
      lastStep = ScanStep.NOTHING_SCANNED;
    } else {
      lastStep = CollectionsKt.last(backStack.states);
      ArrayList<ScanStep> prevStates = backStack.states;
      // Pops the current step; an empty history pops nothing and clears the model.
      prevStates.remove(CollectionsKt.getLastIndex(prevStates));
    }

    switch (lastStep) {
      case NOTHING_SCANNED:
        clearTrackerCargoData();
        break;

      case CARGO_SCANNED: {
        TrackerCargoData currentData = trackerCargoData.getValue();
        String previousCargoId =
            currentData != null ? currentData.previouslyScannedCargoId : null;
        // Drops the current cargo and restores the scanned cargo id saved by lookUpCargoId(), or
        // "" when there was none.
        updateModel(new TrackerCargoData(getTrackerId(),
            "", BoundState.UNBOUND, getCargoAliases(),
            previousCargoId != null ? previousCargoId : "", null, 32));
        break;
      }

      case TRACKER_SCANNED:
        externalId = null;
        trackerName = "";
        // Drops the tracker and its name while keeping the cargo. The null aliases later read as
        // an empty list through getCargoAliases().
        updateModel(new TrackerCargoData("", getCargoId(), BoundState.UNBOUND,
            null, getScannedCargoId(), null, 40));
        break;

      // Stepping back from a completed bind clears the whole pairing rather than only the cargo.
      case TRACKER_CARGO_BOUND:
        clearTrackerCargoData();
        break;
    }
    return false;
  }

  /**
   * Unlike resetState(), this leaves the scan history and the error untouched.
   */
  public final void clearTrackerCargoData() {
    externalId = null;
    trackerName = "";
    updateModel(new TrackerCargoData(null, null,
        null, null,
        null, null, 63));
  }

  /**
   * Uses setValue, so it must run on the main thread. The tracker, cargo and aliases are kept;
   * only the bound state becomes ALREADY_BOUND.
   */
  public final void settleBoundState() {
    if (trackerCargoData.getValue() != null
        && (trackerCargoData.getValue().boundState == BoundState.JUST_BOUND
        || trackerCargoData.getValue().boundState == BoundState.JUST_UNBOUND)) {
      trackerCargoData.setValue(
          new TrackerCargoData(getTrackerId(), getCargoId(), BoundState.ALREADY_BOUND,
              getCargoAliases(), getScannedCargoId(), null, 32));
    }
  }

  public final void toggleTorch() {
    TorchState currentTorchState = torchState.getValue();

    // A torch state that is still null, or DISABLED, leaves the torch unchanged.
    if (currentTorchState == null) {
      return;
    }

    switch (currentTorchState) {
      case ON:
        torchState.postValue(TorchState.OFF);
        break;

      case OFF:
        torchState.postValue(TorchState.ON);
        break;

      case DISABLED:
        break;
    }
  }

  public final String getScannedCargoId() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    String scannedCargoId =
        trackerData != null ? trackerData.scannedCargoId : null;

    return scannedCargoId != null ?
        scannedCargoId : "";
  }

  /**
   * The fallback object is new on each call and is not stored in the LiveData.
   */
  public final TrackerCargoData getTrackerCargoData() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    return trackerData != null ? trackerData :
        new TrackerCargoData(null, null, null, null,
            null, null, 63);
  }

  public final List<String> getCargoAliases() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    List<String> cargoAliases =
        trackerData != null ? trackerData.cargoAliases : null;

    // The fallback list is new on each call, so adding to it does not change the model.
    return cargoAliases != null ? cargoAliases : new ArrayList<>();
  }

  /**
   * Returns true only when a CONFIRM_UNBIND was pending and has now been reverted.
   */
  public final boolean cancelUnbindConfirmation() {
    TrackerCargoData trackerData = trackerCargoData.getValue();
    BoundState boundState = trackerData != null ? trackerData.boundState : null;

    if (boundState != BoundState.CONFIRM_UNBIND) {
      return false;
    }

    // The cargo id chosen for unbinding is cleared to "" and the tracker returns to ALREADY_BOUND
    // with its aliases intact.
    updateModel(new TrackerCargoData(getTrackerId(), "", BoundState.ALREADY_BOUND,
        getCargoAliases(), getScannedCargoId(), null, 32));
    return true;
  }

  /**
   * Bundle keys shared by saveState() and restoreState(); both must use the same key for each
   * value.
   */
  private static final String IS_TORCH_ON_KEY = "IS_TORCH_ON_KEY";
  private static final String SCAN_STATES_LIST_KEY = "SCAN_STATES_LIST_KEY";
  private static final String TRACKER_CARGO_DATA_KEY = "TRACKER_CARGO_DATA_KEY";
  private static final String TRACKER_NAME_KEY = "TRACKER_NAME_KEY";
  private static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";
  private static final String EXTERNAL_ID_KEY = "EXTERNAL_ID_KEY";
}
