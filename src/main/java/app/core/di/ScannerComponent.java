package app.core.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;
import app.scanner.ui.ViewModelFactory;
import app.activation.ActivationScanFragment;
import app.activation.ActivationSuccessFragment;
import app.activation.ScanNavigator;
import app.activation.di.ActivationFragmentManagerProvider;
import app.activation.di.ActivationFragmentProvider;
import app.activation.di.ActivationFragmentSubcomponent;
import app.activation.di.ActivationModule;
import app.activation.di.ActivationScanActivitySubcomponent;
import app.activation.di.ActivationViewModelFactory;
import app.activation.di.ActivationViewModelFactoryProvider;
import app.activation.di.ActivationViewModelSubcomponent;
import app.crypto.crypter.CbcCrypter;
import app.crypto.crypter.CbcCrypterFactory;
import app.crypto.crypter.Crypter;
import app.crypto.crypter.GcmCrypter;
import app.crypto.crypter.GcmCrypterFactory;
import app.crypto.keystore.AesKeyStoreProviderFactory;
import app.crypto.keystore.KeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProviderFactory;
import app.login.nav.LoginNavigation;
import app.onboarding.nav.FtuNavigation;
import app.scan.ui.ActivityModule;
import app.scan.ui.ActivityModuleFactory;
import app.scan.ui.BindingFragment;
import app.scan.ui.ContextHolder;
import app.scan.ui.EditDeviceNameFragment;
import app.scan.ui.FragmentNavigator;
import app.scan.ui.ModelFactory;
import app.scan.ui.ScanFragment;
import app.scan.ui.ScanHistoryFactory;
import app.scan.ui.ScanSessionProvider;
import app.scan.ui.SoundPlayer;
import app.scan.ui.SoundPoolFactory;
import app.scan.ui.SoundPreferences;
import app.scan.ui.TimeoutModeMapper;
import app.scan.ui.TrackerCargoViewModelFactory;
import app.scan.ui.TrackerErrorMapperFactory;
import app.scan.ui.UnboundCargoFragment;
import app.scanner.di.AssetTrackerInjector;
import app.scanner.di.FragmentManagerFactory;
import app.scanner.di.ScanActivityFactory;
import app.scanner.di.ScanActivityInjector;
import app.scanner.di.ScanCoordinatorFactory;
import app.scanner.di.ScanFragmentFactory;
import app.scanner.di.ScanModule;
import app.scanner.di.ScanRouterInjector;
import app.scanner.di.TorchUseCaseInjector;
import app.scanner.di.TrackingRepositoryInjector;
import app.scanner.validation.HanHaaTrackerValidatorFactory;
import app.scanner.validation.OnAssetTrackerValidatorFactory;
import app.scanner.validation.UpsTrackingDataValidatorFactory;
import app.scanner.validation.VinValidatorFactory;
import app.selection.di.SelectionActivitySubcomponent;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;
import com.here.tracking.client.scanner.ftu.FtuActivity;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the app. Every field holds a provider, and the constructor wires each one
 * from providers created before it, so fields must be assigned in dependency order.
 */
public final class ScannerComponent implements AccountStorageType {
  public Provider<com.google.gson.Gson> timeSource;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<SharedPreferences> preferences;

  public Provider<RsaKeyStoreProvider> deviceStore;

  public Provider<KeyStoreProvider> tokenRepository;

  public Provider<CbcCrypter> cacheStore;

  public Provider<GcmCrypter> cacheReader;

  public Provider<Crypter> sessionRepository;

  public Provider<SharedPreferences> settingsPreferences;

  public Provider<AccountEncryptedStorage> accountManager;

  public Provider<AccountStorage> authService;

  public Provider<ClientTokenHandler> tokenHandler;

  public Provider<ScannerClient> scannerClient;

  public Provider<FtuNavigation.FtuNavigationBase> ftuInjector;

  public Provider<LoginNavigation.LoginNavigationBase> loginInjector;

  public Provider<ScanActivityInjector.ScanActivityInjectorBuilder> scanInjector;

  public Provider<ActivationScanActivitySubcomponent.ActivationScanActivitySubcomponentBuilder> activationInjector;

  public Provider<SelectionActivitySubcomponent.Builder> selectionInjector;

  public Provider<SharedPreferences> cachePreferences;

  public Provider<ViewModelFactory> scanService;

  // The marker argument is never read; it only tells this constructor apart.
  public ScannerComponent(
      ScannerClientModule scannerClientModule,
      AccountModule accountModule,
      CoreModule coreModule,
      CryptoModule cryptoModule,
      Application applicationParam,
      FtuBuilderProvider marker) {
    // Some providers are wrapped with DoubleCheck.provider and others are built directly. The two kinds are
    // not interchangeable, so keep each one's form when reordering.
    this.timeSource = DoubleCheck.provider(new CoreGsonProvider(coreModule));
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider =
        DoubleCheck.provider(
            new CoreContextProvider(coreModule, applicationProvider));
    this.preferences =
        DoubleCheck.provider(new PreferencesProvider(cryptoModule, contextProvider));
    // deviceStore depends on both contextProvider and preferences, so it must come after both.
    this.deviceStore = new RsaKeyStoreProviderFactory(contextProvider, preferences);
    // The key store provider combines the RSA-backed store with the AES factory instance, and both
    // crypters below depend on it.
    this.tokenRepository =
        DoubleCheck.provider(
            new KeyStoreProviderProvider(
                cryptoModule, deviceStore, AesKeyStoreProviderFactory.INSTANCE));
    // The CBC and GCM crypter factories share tokenRepository. sessionRepository then chooses
    // between them through CrypterProvider.
    this.cacheStore = new CbcCrypterFactory(tokenRepository);
    this.cacheReader = new GcmCrypterFactory(tokenRepository);
    this.sessionRepository =
        DoubleCheck.provider(
            new CrypterProvider(
                cryptoModule,
                cacheStore,
                cacheReader));
    this.settingsPreferences =
        DoubleCheck.provider(new AccountPreferencesProvider(accountModule, contextProvider));
    // Encrypted account storage needs timeSource, the crypter and the account preferences, all of
    // which are assigned above.
    this.accountManager =
        DoubleCheck.provider(
            new AccountEncryptedStorageProvider(
                accountModule, timeSource, sessionRepository, settingsPreferences));
    // authService wraps accountManager, and tokenHandler and scannerClient depend on it in turn.
    // Keep this chain in this order.
    this.authService =
        DoubleCheck.provider(new AccountStorageProvider(accountModule, accountManager));
    this.tokenHandler =
        DoubleCheck.provider(new ClientTokenHandlerProvider(accountModule, authService));
    this.scannerClient =
        DoubleCheck.provider(
            new ScannerClientProvider(scannerClientModule, tokenHandler));
    // Activity builder providers get this component so that their builders can reach the graph
    // built above. They are created after the core providers they will read.
    this.ftuInjector = new FtuBuilderProvider(this);
    this.loginInjector = new LoginBuilderProvider(this);
    this.scanInjector = new ScanBuilderProvider(this);
    this.activationInjector = new ActivationBuilderProvider(this);
    this.selectionInjector = new SelectionBuilderProvider(this);
    this.cachePreferences =
        DoubleCheck.provider(new CorePreferencesProvider(coreModule, contextProvider));
    // scanService is assigned last because it needs authService, scannerClient and
    // cachePreferences.
    this.scanService =
        DoubleCheck.provider(
            new TrackerManagerProvider(
                coreModule,
                authService,
                scannerClient,
                cachePreferences));
  }

  /**
   * Static accessors used by the nested components to read the outer component's providers.
   */
  public static Provider getActivationInjector(ScannerComponent component) {
    return component.activationInjector;
  }

  public static Provider getScanInjector(ScannerComponent component) {
    return component.scanInjector;
  }

  public static Provider getLoginInjector(ScannerComponent component) {
    return component.loginInjector;
  }

  public static Provider getFtuInjector(ScannerComponent component) {
    return component.ftuInjector;
  }

  public static Provider getApplicationProvider(ScannerComponent component) {
    return component.applicationProvider;
  }

  public static Provider getScannerClientProvider(ScannerComponent component) {
    return component.scannerClient;
  }

  /**
   * Maps each activity class to the provider of its injector builder. A new map is built on every
   * call, and the caller gets a read-only view of it.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    Map injectors = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
    injectors.put(FtuActivity.class, ftuInjector);
    injectors.put(LoginActivity.class, loginInjector);
    injectors.put(ScanActivity.class, scanInjector);
    injectors.put(ActivationScanActivity.class, activationInjector);
    injectors.put(SelectionActivity.class, selectionInjector);
    // Five entries are always put, so the unmodifiable view is what is returned here.
    return injectors.size() != 0 ? Collections.unmodifiableMap(injectors) : Collections.emptyMap();
  }

  public static Provider getSelectionInjector(ScannerComponent component) {
    return component.selectionInjector;
  }

  /**
   * Builder for FtuActivity. seedInstance must be called with the activity before build() builds the
   * injector.
   */
  public final class FtuActivitySubcomponentBuilder
      extends FtuNavigation.FtuNavigationBase {

    public FtuActivity activity;

    public FtuActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void seedInstance(FtuActivity activity) {
      // A null activity is rejected at once rather than later at injection time.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (FtuActivity) activity;
    }

    @Override
    public AndroidInjector build() {
      // The stored activity and its class are passed to checkBuilderRequirement before the injector is built.
      Preconditions.checkBuilderRequirement(activity, FtuActivity.class);
      return new FtuActivityMembersInjector(activity);
    }
  }

  /**
   * Injects FtuActivity. The constructor argument is ignored, and fields are set on the object
   * passed to inject.
   */
  public final class FtuActivityMembersInjector
          implements FtuNavigation {
    public FtuActivityMembersInjector(FtuActivity arg1) {}

    @Override
    public void inject(FtuActivity object) {
      FtuActivity arg = (FtuActivity) object;
      arg.accountStorage = authService.get();
      // Activities injected here only get the activity-level map, so fragment injection resolves
      // only activity classes. The second map given to DispatchingAndroidInjector is always empty.
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new DispatchingAndroidInjector<>(injectors, noInjectors);
      arg.viewModelFactory = ScannerComponent.this.scanService.get();
    }
  }

  /**
   * Builder for LoginActivity. It follows the same null-check and build order as the Ftu builder.
   */
  public final class LoginActivitySubcomponentBuilder
      extends LoginNavigation.LoginNavigationBase {

    public LoginActivity activity;

    public LoginActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void seedInstance(LoginActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (LoginActivity) activity;
    }

    @Override
    public AndroidInjector build() {
      Preconditions.checkBuilderRequirement(activity, LoginActivity.class);
      return new LoginActivityMembersInjector(activity);
    }
  }

  /**
   * Injects LoginActivity. It ignores its constructor argument and fills storage, the injector map
   * and the view model factory.
   */
  public final class LoginActivityMembersInjector
          implements LoginNavigation {
    public LoginActivityMembersInjector(LoginActivity arg1) {}

    @Override
    public void inject(LoginActivity object) {
      LoginActivity arg = (LoginActivity) object;
      arg.accountStorage = authService.get();
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new DispatchingAndroidInjector<>(injectors, noInjectors);
      arg.viewModelFactory = scanService.get();
    }
  }

  /*============================= SCAN ACTIVITY BINDINGS ==============================*/
  public final class ScanActivitySubcomponentBuilder
          extends ScanActivityInjector.ScanActivityInjectorBuilder {

    public ScanModule module;

    public ScanActivity activity;

    public ScanActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void seedInstance(ScanActivity object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (ScanActivity) object;
    }

    @Override
    public AndroidInjector build() {
      if (module == null) {
        this.module = new ScanModule();
      }
      Preconditions.checkBuilderRequirement(activity, ScanActivity.class);
      // A fresh ScanComponent is created per build, so its activity-scoped providers are not
      // shared between ScanActivity instances.
      return new ScanComponent(module, activity, null);
    }
  }

  /**
   * Per-activity graph for ScanActivity. It adds the fragment builders and the activity-bound
   * providers on top of the root graph.
   */
  public final class ScanComponent
          implements ScanActivityInjector {
    public Provider<TrackingRepositoryInjector.TrackingRepositoryInjectorBuilder> scanFlowProvider;

    public Provider<ScanRouterInjector.ScanRouterInjectorBuilder>
        scanResultProvider;

    public Provider<AssetTrackerInjector.AssetTrackerInjectorBuilder>
        scanRecordProvider;

    public Provider<TorchUseCaseInjector.TorchUseCaseInjectorBuilder>
        scanSessionProvider;

    public Provider<ScanActivity> scanActivityProvider;

    public Provider<android.support.v4.app.FragmentManager> dialogProvider;

    public Provider<FragmentNavigator> scanPresenterProvider;

    public Provider<Activity> activityProvider;

    public Provider<ActivityModule> scanHelperProvider;

    public Provider<TrackerCargoViewModelFactory> scanUseCaseProvider;

    public ScanComponent(ScanModule module, ScanActivity arg0, FtuBuilderProvider marker) {
      // Fragment builder providers get this component so that the builders can use its
      // activity-scoped providers.
      this.scanFlowProvider = new ScanFlowFactory(this);
      this.scanResultProvider = new ScanUseCaseFactory(this);
      this.scanRecordProvider = new ScanRecordFactory(this);
      this.scanSessionProvider = new ScanPresenterFactory(this);
      this.scanActivityProvider = InstanceFactory.create(arg0);
      // The dialog provider is derived from the activity provider, and the navigator is derived
      // from the dialog provider. Keep this order.
      this.dialogProvider =
          DoubleCheck.provider(new FragmentManagerFactory(module, scanActivityProvider));
      this.scanPresenterProvider =
          DoubleCheck.provider(new ScanFragmentFactory(module, dialogProvider));
      this.activityProvider =
          DoubleCheck.provider(new ScanActivityFactory(module, scanActivityProvider));
      this.scanHelperProvider = new ActivityModuleFactory(activityProvider);
      // The coordinator factory takes root providers, shared singletons and validator instances
      // along with the activity helper, so it is built after scanHelperProvider.
      this.scanUseCaseProvider =
          DoubleCheck.provider(
              new ScanCoordinatorFactory(
                  module,
                  applicationProvider,
                  authService,
                  scannerClient,
                  ScanHistoryFactory.INSTANCE,
                  ScanSessionProvider.getInstance(),
                  HanHaaTrackerValidatorFactory.INSTANCE,
                      OnAssetTrackerValidatorFactory.INSTANCE,
                      ModelFactory.INSTANCE,
                      UpsTrackingDataValidatorFactory.INSTANCE,
                      VinValidatorFactory.INSTANCE,
                  scanHelperProvider,
                  TrackerErrorMapperFactory.INSTANCE));
    }

    @Override
    public void inject(ScanActivity object) {
      ScanActivity arg = (ScanActivity) object;
      arg.accountStorage = authService.get();
      // Nine entries: the five activity builders from the root component plus this activity's four
      // fragment builders.
      Map fragmentInjector = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
      fragmentInjector.put(FtuActivity.class, getFtuInjector(ScannerComponent.this));
      fragmentInjector.put(LoginActivity.class, getLoginInjector(ScannerComponent.this));
      fragmentInjector.put(ScanActivity.class, getScanInjector(ScannerComponent.this));
      fragmentInjector.put(ActivationScanActivity.class, getActivationInjector(ScannerComponent.this));
      fragmentInjector.put(SelectionActivity.class, getSelectionInjector(ScannerComponent.this));
      fragmentInjector.put(ScanFragment.class, scanFlowProvider);
      fragmentInjector.put(BindingFragment.class, scanResultProvider);
      fragmentInjector.put(UnboundCargoFragment.class, scanRecordProvider);
      fragmentInjector.put(EditDeviceNameFragment.class, scanSessionProvider);
      Map injectors =
          fragmentInjector.size() != 0
              ? Collections.unmodifiableMap(fragmentInjector)
              : Collections.emptyMap();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new DispatchingAndroidInjector<>(injectors, noInjectors);
      arg.scanNavigator = scanPresenterProvider.get();
      arg.factory = scanUseCaseProvider.get();
      // A new SoundPlayer is created on each injection. It is not shared between activities.
      arg.soundPlayer = new SoundPlayer(
              contextProvider.get(),
              new SoundPoolFactory(contextProvider.get()));
      arg.soundSettingUseCase = createAuthHelper();
    }

    /**
     * Returns a new SoundPreferences over the account settings preferences on every call.
     */
    public final SoundPreferences createAuthHelper() {
      return new SoundPreferences(settingsPreferences.get());
    }

    /**
     * Builder for ScanFragment. seedInstance must be called with the fragment before build().
     */
    public final class ScanFlowSubcomponentBuilder
            extends TrackingRepositoryInjector.TrackingRepositoryInjectorBuilder {
      public ScanFragment fragment;

      public ScanFlowSubcomponentBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(ScanFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ScanFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ScanFragment.class);
        return new ScanFlowMembersInjector(fragment);
      }
    }

    /**
     * Injects ScanFragment. The side drawer uses the root scanService; the scan view model comes
     * from this component's scanUseCaseProvider.
     */
    public final class ScanFlowMembersInjector
            implements TrackingRepositoryInjector {
      public ScanFlowMembersInjector(ScanFragment arg) {}

      @Override
      public void inject(ScanFragment object) {
        ScanFragment arg = (ScanFragment) object;
        arg.factory = scanService.get();
        arg.viewModelFactory = scanUseCaseProvider.get();
        arg.soundSettingUseCase = new SoundPreferences(settingsPreferences.get());
        arg.scanNavigator = scanPresenterProvider.get();
        // A new TimeoutModeMapper and ContextHolder are created for each fragment injection.
        arg.uiState = new TimeoutModeMapper();
        arg.backgroundAnimator = new ContextHolder(contextProvider.get());
      }
    }

    /**
     * Builder for BindingFragment.
     */
    public final class ScanUseCaseSubcomponentBuilder
            extends ScanRouterInjector.ScanRouterInjectorBuilder {
      public BindingFragment fragment;

      public ScanUseCaseSubcomponentBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(BindingFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (BindingFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, BindingFragment.class);
        return new ScanUseCaseMembersInjector(fragment);
      }
    }

    /**
     * Injects BindingFragment with the activity-scoped navigator and coordinator factory.
     */
    public final class ScanUseCaseMembersInjector
            implements ScanRouterInjector {
      public ScanUseCaseMembersInjector(BindingFragment arg) {}

      @Override
      public void inject(BindingFragment object) {
        BindingFragment arg = (BindingFragment) object;
        arg.scanNavigator = scanPresenterProvider.get();
        arg.viewModelFactory = scanUseCaseProvider.get();
        arg.lengthConverter = new TimeoutModeMapper();
      }
    }

    /**
     * Builder for UnboundCargoFragment. It is created by ScanRecordFactory.
     */
    public final class ScanPresenterSubcomponentBuilder
            extends AssetTrackerInjector.AssetTrackerInjectorBuilder {
      public UnboundCargoFragment fragment;

      public ScanPresenterSubcomponentBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(UnboundCargoFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (UnboundCargoFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, UnboundCargoFragment.class);
        return new ScanPresenterMembersInjector(fragment);
      }
    }

    /**
     * Injects UnboundCargoFragment with the activity-scoped navigator and coordinator factory.
     */
    public final class ScanPresenterMembersInjector
            implements AssetTrackerInjector {
      public ScanPresenterMembersInjector(UnboundCargoFragment arg) {}

      @Override
      public void inject(UnboundCargoFragment object) {
        UnboundCargoFragment arg = (UnboundCargoFragment) object;
        arg.scanNavigator = scanPresenterProvider.get();
        arg.viewModelFactory = scanUseCaseProvider.get();
      }
    }

    /**
     * Builder for EditDeviceNameFragment. It is created by ScanPresenterFactory.
     */
    public final class ScanRecordSubcomponentBuilder
            extends TorchUseCaseInjector.TorchUseCaseInjectorBuilder {
      public EditDeviceNameFragment fragment;

      public ScanRecordSubcomponentBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(EditDeviceNameFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (EditDeviceNameFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, EditDeviceNameFragment.class);
        return new ScanRecordMembersInjector(fragment);
      }
    }

    public final class ScanRecordMembersInjector
            implements TorchUseCaseInjector {
      public ScanRecordMembersInjector(EditDeviceNameFragment arg) {}

      @Override
      public void inject(EditDeviceNameFragment object) {
        EditDeviceNameFragment arg = (EditDeviceNameFragment) object;
        arg.factory = scanUseCaseProvider.get();
        arg.scanNavigator = scanPresenterProvider.get();
      }
    }
  }

  /**
   * Builder for SelectionActivity. It follows the same null-check and build order as the other
   * activity builders.
   */
  public final class SelectionActivitySubcomponentBuilder
          extends SelectionActivitySubcomponent.Builder {

    public SelectionActivity activity;

    public SelectionActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void seedInstance(SelectionActivity object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (SelectionActivity) object;
    }

    @Override
    public AndroidInjector build() {
      Preconditions.checkBuilderRequirement(activity, SelectionActivity.class);
      return new SelectionActivityMembersInjector(activity);
    }
  }

  /**
   * Builder for ActivationScanActivity. If no ActivationModule was set, a default one is created
   * at build time.
   */
  public final class ActivationScanSubcomponentBuilder
          extends ActivationScanActivitySubcomponent.ActivationScanActivitySubcomponentBuilder {

    public ActivationModule module;

    public ActivationScanActivity activity;

    public ActivationScanSubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void seedInstance(ActivationScanActivity object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (ActivationScanActivity) object;
    }

    @Override
    public AndroidInjector build() {
      if (module == null) {
        this.module = new ActivationModule();
      }
      Preconditions.checkBuilderRequirement(activity, ActivationScanActivity.class);
      return new ActivationScanComponent(module, activity, null);
    }
  }

  /**
   * Per-activity graph for ActivationScanActivity and its two fragments.
   */
  public final class ActivationScanComponent
          implements ActivationScanActivitySubcomponent {
    public Provider<ActivationFragmentSubcomponent.ActivationFragmentSubcomponentBuilder>
        scanModelProvider;

    public Provider<ActivationViewModelSubcomponent.ActivationViewModelSubcomponentBuilder>
        scanStateProvider;

    public Provider<ActivationViewModelFactory>
        scanPresenterProvider;

    public Provider<ActivationScanActivity> activityProvider;

    public Provider<android.support.v4.app.FragmentManager> dialogProvider;

    public Provider<ScanNavigator> viewModelProvider;

    public ActivationScanComponent(
        ActivationModule module, ActivationScanActivity arg0, FtuBuilderProvider marker) {
      this.scanModelProvider = new PresenterFactory(this);
      this.scanStateProvider = new SuccessPresenterFactory(this);
      // The view model factory reads root providers through the static accessors and the shared
      // session provider instance.
      this.scanPresenterProvider =
          DoubleCheck.provider(
              new ActivationViewModelFactoryProvider(
                  module,
                  getApplicationProvider(ScannerComponent.this),
                  ScannerComponent.this.authService,
                  getScannerClientProvider(ScannerComponent.this),
                  ScanSessionProvider.getInstance()));
      this.activityProvider = InstanceFactory.create(arg0);
      // The fragment manager provider depends on the activity provider, and the navigator depends
      // on the fragment manager. Keep this order.
      this.dialogProvider =
          DoubleCheck.provider(
              new ActivationFragmentManagerProvider(module, activityProvider));
      this.viewModelProvider =
          DoubleCheck.provider(new ActivationFragmentProvider(module, dialogProvider));
    }

    @Override
    public void inject(ActivationScanActivity object) {
      ActivationScanActivity arg = (ActivationScanActivity) object;
      arg.accountStorage = authService.get();

      // Seven entries: the five activity builders plus the scan and success fragment builders.
      Map fragmentInjector = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      fragmentInjector.put(FtuActivity.class, getFtuInjector(ScannerComponent.this));
      fragmentInjector.put(LoginActivity.class, getLoginInjector(ScannerComponent.this));
      fragmentInjector.put(ScanActivity.class, getScanInjector(ScannerComponent.this));
      fragmentInjector.put(ActivationScanActivity.class, getActivationInjector(ScannerComponent.this));
      fragmentInjector.put(SelectionActivity.class, getSelectionInjector(ScannerComponent.this));
      fragmentInjector.put(ActivationScanFragment.class, scanModelProvider);
      fragmentInjector.put(ActivationSuccessFragment.class, scanStateProvider);
      Map injectors =
          fragmentInjector.size() != 0
              ? Collections.unmodifiableMap(fragmentInjector)
              : Collections.emptyMap();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new DispatchingAndroidInjector<>(injectors, noInjectors);
      arg.viewModelFactory = scanPresenterProvider.get();
      arg.scanNavigator = viewModelProvider.get();
    }

    /**
     * Builder for ActivationScanFragment.
     */
    public final class ActivationScanInjectorBuilder
            extends ActivationFragmentSubcomponent.ActivationFragmentSubcomponentBuilder {
      public ActivationScanFragment fragment;

      public ActivationScanInjectorBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(ActivationScanFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ActivationScanFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ActivationScanFragment.class);
        return new ActivationScanInjector(fragment);
      }
    }

    public final class ActivationScanInjector
            implements ActivationFragmentSubcomponent {
      public ActivationScanInjector(ActivationScanFragment arg) {}

      @Override
      public void inject(ActivationScanFragment object) {
        ActivationScanFragment arg = (ActivationScanFragment) object;
        arg.viewModelFactory = scanPresenterProvider.get();
        arg.scanNavigator = viewModelProvider.get();
      }
    }

    /**
     * Builder for ActivationSuccessFragment.
     */
    public final class ActivationScanFactoryBuilder
            extends ActivationViewModelSubcomponent.ActivationViewModelSubcomponentBuilder {
      public ActivationSuccessFragment fragment;

      public ActivationScanFactoryBuilder(FtuBuilderProvider marker) {}

      @Override
      public void seedInstance(ActivationSuccessFragment object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ActivationSuccessFragment) object;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ActivationSuccessFragment.class);
        return new ActivationScanFactoryInjector(fragment);
      }
    }

    /**
     * Injects ActivationSuccessFragment. The success fragment receives only the navigator.
     */
    public final class ActivationScanFactoryInjector
            implements ActivationViewModelSubcomponent {
      public ActivationScanFactoryInjector(ActivationSuccessFragment arg) {}

      @Override
      public void inject(ActivationSuccessFragment object) {
        ActivationSuccessFragment arg = (ActivationSuccessFragment) object;
        arg.scanNavigator = ActivationScanComponent.this.viewModelProvider.get();
      }
    }
  }

  /**
   * Injects SelectionActivity with the activity-level injector map and the root scanService as its
   * factory.
   */
  public final class SelectionActivityMembersInjector
          implements SelectionActivitySubcomponent {
    public SelectionActivityMembersInjector(SelectionActivity arg1) {}

    @Override
    public void inject(SelectionActivity object) {
      SelectionActivity arg = (SelectionActivity) object;
      arg.accountStorage = authService.get();
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new DispatchingAndroidInjector<>(injectors, noInjectors);
      arg.factory = scanService.get();
    }
  }
}
