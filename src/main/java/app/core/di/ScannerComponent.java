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

import b.b.g.a.d0;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;
import com.here.tracking.client.scanner.ftu.FtuActivity;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import java.util.Collections;
import java.util.Map;

/**
 * Root object graph for the app. Every field holds a provider, and the constructor wires each one
 * from providers created before it, so fields must be assigned in dependency order.
 */
public final class ScannerComponent implements AccountStorageType {
  public d.a.a_2<com.google.gson.Gson> timeSource;

  public d.a.a_2<Application> applicationProvider;

  public d.a.a_2<Context> contextProvider;

  public d.a.a_2<SharedPreferences> preferences;

  public d.a.a_2<RsaKeyStoreProvider> deviceStore;

  public d.a.a_2<KeyStoreProvider> tokenRepository;

  public d.a.a_2<CbcCrypter> cacheStore;

  public d.a.a_2<GcmCrypter> cacheReader;

  public d.a.a_2<Crypter> sessionRepository;

  public d.a.a_2<SharedPreferences> settingsPreferences;

  public d.a.a_2<AccountEncryptedStorage> accountManager;

  public d.a.a_2<AccountStorage> authService;

  public d.a.a_2<ClientTokenHandler> tokenHandler;

  public d.a.a_2<ScannerClient> scannerClient;

  public d.a.a_2<FtuNavigation.FtuNavigationBase> ftuInjector;

  public d.a.a_2<LoginNavigation.LoginNavigationBase> loginInjector;

  public d.a.a_2<ScanActivityInjector.ScanActivityInjectorBuilder> scanInjector;

  public d.a.a_2<ActivationScanActivitySubcomponent.ActivationScanActivitySubcomponentBuilder> activationInjector;

  public d.a.a_2<SelectionActivitySubcomponent.Builder> selectionInjector;

  public d.a.a_2<SharedPreferences> cachePreferences;

  public d.a.a_2<ViewModelFactory> scanService;

  // The marker argument is never read; it only tells this constructor apart.
  public ScannerComponent(
      ScannerClientModule scannerClientModule,
      AccountModule accountModule,
      CoreModule coreModule,
      CryptoModule cryptoModule,
      Application applicationParam,
      FtuBuilderProvider marker) {
    // Some providers are wrapped with c.c.a_2.a and others are built directly. The two kinds are
    // not interchangeable, so keep each one's form when reordering.
    this.timeSource = c.c.a_2.a(new CoreGsonProvider(coreModule));
    this.applicationProvider = c.c.c_2.a(applicationParam);
    this.contextProvider =
        c.c.a_2.a(
            new CoreContextProvider(coreModule, applicationProvider));
    this.preferences =
        c.c.a_2.a(new PreferencesProvider(cryptoModule, contextProvider));
    // deviceStore depends on both contextProvider and preferences, so it must come after both.
    this.deviceStore = new RsaKeyStoreProviderFactory(contextProvider, preferences);
    // The key store provider combines the RSA-backed store with the AES factory instance, and both
    // crypters below depend on it.
    this.tokenRepository =
        c.c.a_2.a(
            new KeyStoreProviderProvider(
                cryptoModule, deviceStore, AesKeyStoreProviderFactory.INSTANCE));
    // The CBC and GCM crypter factories share tokenRepository. sessionRepository then chooses
    // between them through CrypterProvider.
    this.cacheStore = new CbcCrypterFactory(tokenRepository);
    this.cacheReader = new GcmCrypterFactory(tokenRepository);
    this.sessionRepository =
        c.c.a_2.a(
            new CrypterProvider(
                cryptoModule,
                cacheStore,
                cacheReader));
    this.settingsPreferences =
        c.c.a_2.a(new AccountPreferencesProvider(accountModule, contextProvider));
    // Encrypted account storage needs timeSource, the crypter and the account preferences, all of
    // which are assigned above.
    this.accountManager =
        c.c.a_2.a(
            new AccountEncryptedStorageProvider(
                accountModule, timeSource, sessionRepository, settingsPreferences));
    // authService wraps accountManager, and tokenHandler and scannerClient depend on it in turn.
    // Keep this chain in this order.
    this.authService =
        c.c.a_2.a(new AccountStorageProvider(accountModule, accountManager));
    this.tokenHandler =
        c.c.a_2.a(new ClientTokenHandlerProvider(accountModule, authService));
    this.scannerClient =
        c.c.a_2.a(
            new ScannerClientProvider(scannerClientModule, tokenHandler));
    // Activity builder providers get this component so that their builders can reach the graph
    // built above. They are created after the core providers they will read.
    this.ftuInjector = new FtuBuilderProvider(this);
    this.loginInjector = new LoginBuilderProvider(this);
    this.scanInjector = new ScanBuilderProvider(this);
    this.activationInjector = new ActivationBuilderProvider(this);
    this.selectionInjector = new SelectionBuilderProvider(this);
    this.cachePreferences =
        c.c.a_2.a(new CorePreferencesProvider(coreModule, contextProvider));
    // scanService is assigned last because it needs authService, scannerClient and
    // cachePreferences.
    this.scanService =
        c.c.a_2.a(
            new TrackerManagerProvider(
                coreModule,
                authService,
                scannerClient,
                cachePreferences));
  }

  /**
   * Static accessors used by the nested components to read the outer component's providers.
   */
  public static d.a.a_2 getActivationInjector(ScannerComponent component) {
    return component.activationInjector;
  }

  public static d.a.a_2 getScanInjector(ScannerComponent component) {
    return component.scanInjector;
  }

  public static d.a.a_2 getLoginInjector(ScannerComponent component) {
    return component.loginInjector;
  }

  public static d.a.a_2 getFtuInjector(ScannerComponent component) {
    return component.ftuInjector;
  }

  public static d.a.a_2 getApplicationProvider(ScannerComponent component) {
    return component.applicationProvider;
  }

  public static d.a.a_2 getScannerClientProvider(ScannerComponent component) {
    return component.scannerClient;
  }

  /**
   * Maps each activity class to the provider of its injector builder. A new map is built on every
   * call, and the caller gets a read-only view of it.
   */
  public final Map<Class<?>, d.a.a_2<c.b.a_2.b_2<?>>> activityInjectors() {
    Map injectors = d0.a(5);
    injectors.put(FtuActivity.class, ftuInjector);
    injectors.put(LoginActivity.class, loginInjector);
    injectors.put(ScanActivity.class, scanInjector);
    injectors.put(ActivationScanActivity.class, activationInjector);
    injectors.put(SelectionActivity.class, selectionInjector);
    // Five entries are always put, so the unmodifiable view is what is returned here.
    return injectors.size() != 0 ? Collections.unmodifiableMap(injectors) : Collections.emptyMap();
  }

  public static d.a.a_2 getSelectionInjector(ScannerComponent component) {
    return component.selectionInjector;
  }

  /**
   * Builder for FtuActivity. a(Object) must be called with the activity before a() builds the
   * injector.
   */
  public final class FtuActivitySubcomponentBuilder
      extends FtuNavigation.FtuNavigationBase {

    public FtuActivity activity;

    public FtuActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void a(Object activity) {
      // A null activity is rejected at once rather than later at injection time.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (FtuActivity) activity;
    }

    @Override
    public c.b.a_2 a() {
      // The stored activity and its class are passed to d0.a before the injector is built.
      d0.a(activity, FtuActivity.class);
      return new FtuActivityMembersInjector(activity);
    }
  }

  /**
   * Injects FtuActivity. The constructor argument is ignored, and fields are set on the object
   * passed to a(Object).
   */
  public final class FtuActivityMembersInjector
          implements FtuNavigation {
    public FtuActivityMembersInjector(FtuActivity arg1) {}

    @Override
    public void a(Object object) {
      FtuActivity arg = (FtuActivity) object;
      arg.accountStorage = authService.a();
      // Activities injected here only get the activity-level map, so fragment injection resolves
      // only activity classes. The second map given to c.b.b_2 is always empty.
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new c.b.b_2<>(injectors, noInjectors);
      arg.viewModelFactory = ScannerComponent.this.scanService.a();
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
    public void a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (LoginActivity) activity;
    }

    @Override
    public c.b.a_2 a() {
      d0.a(activity, LoginActivity.class);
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
    public void a(Object object) {
      LoginActivity arg = (LoginActivity) object;
      arg.accountStorage = authService.a();
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new c.b.b_2<>(injectors, noInjectors);
      arg.viewModelFactory = scanService.a();
    }
  }

  /*============================= SCAN ACTIVITY BINDINGS ==============================*/
  public final class ScanActivitySubcomponentBuilder
          extends ScanActivityInjector.ScanActivityInjectorBuilder {

    public ScanModule module;

    public ScanActivity activity;

    public ScanActivitySubcomponentBuilder(FtuBuilderProvider marker) {}

    @Override
    public void a(Object object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (ScanActivity) object;
    }

    @Override
    public c.b.a_2 a() {
      if (module == null) {
        this.module = new ScanModule();
      }
      d0.a(activity, ScanActivity.class);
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
    public d.a.a_2<TrackingRepositoryInjector.TrackingRepositoryInjectorBuilder> scanFlowProvider;

    public d.a.a_2<ScanRouterInjector.ScanRouterInjectorBuilder>
        scanResultProvider;

    public d.a.a_2<AssetTrackerInjector.AssetTrackerInjectorBuilder>
        scanRecordProvider;

    public d.a.a_2<TorchUseCaseInjector.TorchUseCaseInjectorBuilder>
        scanSessionProvider;

    public d.a.a_2<ScanActivity> scanActivityProvider;

    public d.a.a_2<android.support.v4.app.FragmentManager> dialogProvider;

    public d.a.a_2<FragmentNavigator> scanPresenterProvider;

    public d.a.a_2<Activity> activityProvider;

    public d.a.a_2<ActivityModule> scanHelperProvider;

    public d.a.a_2<TrackerCargoViewModelFactory> scanUseCaseProvider;

    public ScanComponent(ScanModule module, ScanActivity arg0, FtuBuilderProvider marker) {
      // Fragment builder providers get this component so that the builders can use its
      // activity-scoped providers.
      this.scanFlowProvider = new ScanFlowFactory(this);
      this.scanResultProvider = new ScanUseCaseFactory(this);
      this.scanRecordProvider = new ScanRecordFactory(this);
      this.scanSessionProvider = new ScanPresenterFactory(this);
      this.scanActivityProvider = c.c.c_2.a(arg0);
      // The dialog provider is derived from the activity provider, and the navigator is derived
      // from the dialog provider. Keep this order.
      this.dialogProvider =
          c.c.a_2.a(new FragmentManagerFactory(module, scanActivityProvider));
      this.scanPresenterProvider =
          c.c.a_2.a(new ScanFragmentFactory(module, dialogProvider));
      this.activityProvider =
          c.c.a_2.a(new ScanActivityFactory(module, scanActivityProvider));
      this.scanHelperProvider = new ActivityModuleFactory(activityProvider);
      // The coordinator factory takes root providers, shared singletons and validator instances
      // along with the activity helper, so it is built after scanHelperProvider.
      this.scanUseCaseProvider =
          c.c.a_2.a(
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
    public void a(Object object) {
      ScanActivity arg = (ScanActivity) object;
      arg.accountStorage = authService.a();
      // Nine entries: the five activity builders from the root component plus this activity's four
      // fragment builders.
      Map fragmentInjector = d0.a(9);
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
      arg.fragmentInjector = new c.b.b_2<>(injectors, noInjectors);
      arg.scanNavigator = scanPresenterProvider.a();
      arg.factory = scanUseCaseProvider.a();
      // A new SoundPlayer is created on each injection. It is not shared between activities.
      arg.soundPlayer = new SoundPlayer(
              contextProvider.a(),
              new SoundPoolFactory(contextProvider.a()));
      arg.soundSettingUseCase = createAuthHelper();
    }

    /**
     * Returns a new SoundPreferences over the account settings preferences on every call.
     */
    public final SoundPreferences createAuthHelper() {
      return new SoundPreferences(settingsPreferences.a());
    }

    /**
     * Builder for ScanFragment. a(Object) must be called with the fragment before a().
     */
    public final class ScanFlowSubcomponentBuilder
            extends TrackingRepositoryInjector.TrackingRepositoryInjectorBuilder {
      public ScanFragment fragment;

      public ScanFlowSubcomponentBuilder(FtuBuilderProvider marker) {}

      @Override
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ScanFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, ScanFragment.class);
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
      public void a(Object object) {
        ScanFragment arg = (ScanFragment) object;
        arg.factory = scanService.a();
        arg.viewModelFactory = scanUseCaseProvider.a();
        arg.soundSettingUseCase = new SoundPreferences(settingsPreferences.a());
        arg.scanNavigator = scanPresenterProvider.a();
        // A new TimeoutModeMapper and ContextHolder are created for each fragment injection.
        arg.uiState = new TimeoutModeMapper();
        arg.backgroundAnimator = new ContextHolder(contextProvider.a());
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
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (BindingFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, BindingFragment.class);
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
      public void a(Object object) {
        BindingFragment arg = (BindingFragment) object;
        arg.scanNavigator = scanPresenterProvider.a();
        arg.viewModelFactory = scanUseCaseProvider.a();
        arg.callbacks = new TimeoutModeMapper();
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
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (UnboundCargoFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, UnboundCargoFragment.class);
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
      public void a(Object object) {
        UnboundCargoFragment arg = (UnboundCargoFragment) object;
        arg.scanNavigator = scanPresenterProvider.a();
        arg.viewModelFactory = scanUseCaseProvider.a();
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
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (EditDeviceNameFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, EditDeviceNameFragment.class);
        return new ScanRecordMembersInjector(fragment);
      }
    }

    public final class ScanRecordMembersInjector
            implements TorchUseCaseInjector {
      public ScanRecordMembersInjector(EditDeviceNameFragment arg) {}

      @Override
      public void a(Object object) {
        EditDeviceNameFragment arg = (EditDeviceNameFragment) object;
        arg.factory = scanUseCaseProvider.a();
        arg.scanNavigator = scanPresenterProvider.a();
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
    public void a(Object object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (SelectionActivity) object;
    }

    @Override
    public c.b.a_2 a() {
      d0.a(activity, SelectionActivity.class);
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
    public void a(Object object) {
      if (object == null) {
        throw new NullPointerException();
      }
      this.activity = (ActivationScanActivity) object;
    }

    @Override
    public c.b.a_2 a() {
      if (module == null) {
        this.module = new ActivationModule();
      }
      d0.a(activity, ActivationScanActivity.class);
      return new ActivationScanComponent(module, activity, null);
    }
  }

  /**
   * Per-activity graph for ActivationScanActivity and its two fragments.
   */
  public final class ActivationScanComponent
          implements ActivationScanActivitySubcomponent {
    public d.a.a_2<ActivationFragmentSubcomponent.ActivationFragmentSubcomponentBuilder>
        scanModelProvider;

    public d.a.a_2<ActivationViewModelSubcomponent.ActivationViewModelSubcomponentBuilder>
        scanStateProvider;

    public d.a.a_2<ActivationViewModelFactory>
        scanPresenterProvider;

    public d.a.a_2<ActivationScanActivity> activityProvider;

    public d.a.a_2<android.support.v4.app.FragmentManager> dialogProvider;

    public d.a.a_2<ScanNavigator> viewModelProvider;

    public ActivationScanComponent(
        ActivationModule module, ActivationScanActivity arg0, FtuBuilderProvider marker) {
      this.scanModelProvider = new PresenterFactory(this);
      this.scanStateProvider = new SuccessPresenterFactory(this);
      // The view model factory reads root providers through the static accessors and the shared
      // session provider instance.
      this.scanPresenterProvider =
          c.c.a_2.a(
              new ActivationViewModelFactoryProvider(
                  module,
                  getApplicationProvider(ScannerComponent.this),
                  ScannerComponent.this.authService,
                  getScannerClientProvider(ScannerComponent.this),
                  ScanSessionProvider.getInstance()));
      this.activityProvider = c.c.c_2.a(arg0);
      // The fragment manager provider depends on the activity provider, and the navigator depends
      // on the fragment manager. Keep this order.
      this.dialogProvider =
          c.c.a_2.a(
              new ActivationFragmentManagerProvider(module, activityProvider));
      this.viewModelProvider =
          c.c.a_2.a(new ActivationFragmentProvider(module, dialogProvider));
    }

    @Override
    public void a(Object object) {
      ActivationScanActivity arg = (ActivationScanActivity) object;
      arg.accountStorage = authService.a();

      // Seven entries: the five activity builders plus the scan and success fragment builders.
      Map fragmentInjector = d0.a(7);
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
      arg.fragmentInjector = new c.b.b_2<>(injectors, noInjectors);
      arg.viewModelFactory = scanPresenterProvider.a();
      arg.scanNavigator = viewModelProvider.a();
    }

    /**
     * Builder for ActivationScanFragment.
     */
    public final class ActivationScanInjectorBuilder
            extends ActivationFragmentSubcomponent.ActivationFragmentSubcomponentBuilder {
      public ActivationScanFragment fragment;

      public ActivationScanInjectorBuilder(FtuBuilderProvider marker) {}

      @Override
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ActivationScanFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, ActivationScanFragment.class);
        return new ActivationScanInjector(fragment);
      }
    }

    public final class ActivationScanInjector
            implements ActivationFragmentSubcomponent {
      public ActivationScanInjector(ActivationScanFragment arg) {}

      @Override
      public void a(Object object) {
        ActivationScanFragment arg = (ActivationScanFragment) object;
        arg.viewModelFactory = scanPresenterProvider.a();
        arg.scanNavigator = viewModelProvider.a();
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
      public void a(Object object) {
        if (object == null) {
          throw new NullPointerException();
        }
        this.fragment = (ActivationSuccessFragment) object;
      }

      @Override
      public c.b.a_2 a() {
        d0.a(fragment, ActivationSuccessFragment.class);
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
      public void a(Object object) {
        ActivationSuccessFragment arg = (ActivationSuccessFragment) object;
        arg.scanNavigator = ActivationScanComponent.this.viewModelProvider.a();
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
    public void a(Object object) {
      SelectionActivity arg = (SelectionActivity) object;
      arg.accountStorage = authService.a();
      Map injectors = activityInjectors();
      Map noInjectors = Collections.emptyMap();
      arg.fragmentInjector = new c.b.b_2<>(injectors, noInjectors);
      arg.factory = scanService.a();
    }
  }
}
