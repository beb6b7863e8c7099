/*
 * Builds the app's object graph and injects activities and fragments from it by copying provider
 * results into their public fields. The root constructor creates the app-wide providers once, in
 * dependency order, and the inject methods later read them. Activity builders are seeded with an
 * activity, checked, and turned into injectors. Scan and activation activities get their own
 * nested component on each build() call; it holds activity-scoped providers and fragment builders,
 * and reaches root providers through the enclosing instance. Fragment lookups go through
 * per-activity maps keyed by class, so a class absent from a map has no builder there.
 */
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
import app.activation.di.ActivationModule;
import app.activation.di.ActivationScanActivitySubcomponent;
import app.activation.di.ActivationScanFragmentSubcomponent;
import app.activation.di.ActivationSuccessFragmentSubcomponent;
import app.activation.di.ActivationViewModelFactory;
import app.activation.di.ActivationViewModelFactoryProvider;
import app.activation.di.ScanNavigatorProvider;
import app.crypto.crypter.CbcCrypter;
import app.crypto.crypter.CbcCrypterFactory;
import app.crypto.crypter.Crypter;
import app.crypto.crypter.GcmCrypter;
import app.crypto.crypter.GcmCrypterFactory;
import app.crypto.keystore.AesKeyStoreProviderFactory;
import app.crypto.keystore.KeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProvider;
import app.crypto.keystore.RsaKeyStoreProviderFactory;
import app.login.nav.LoginActivitySubcomponent;
import app.onboarding.nav.FtuActivitySubcomponent;
import app.scan.ui.ActivityModule;
import app.scan.ui.ActivityModuleFactory;
import app.scan.ui.BindingFragment;
import app.scan.ui.ContextHolder;
import app.scan.ui.EditDeviceNameFragment;
import app.scan.ui.FragmentNavigator;
import app.scan.ui.CargoIdValidatorFactory;
import app.scan.ui.ScanFragment;
import app.scan.ui.ScanHistoryFactory;
import app.scan.ui.BarcodeValidatorFactory;
import app.scan.ui.SoundPlayer;
import app.scan.ui.SoundPoolFactory;
import app.scan.ui.SoundPreferences;
import app.scan.ui.TimeoutModeMapper;
import app.scan.ui.TrackerCargoViewModelFactory;
import app.scan.ui.TrackerErrorMapperFactory;
import app.scan.ui.UnboundCargoFragment;
import app.scanner.di.BindingFragmentSubcomponent;
import app.scanner.di.EditDeviceNameFragmentSubcomponent;
import app.scanner.di.FragmentManagerFactory;
import app.scanner.di.FragmentNavigatorFactory;
import app.scanner.di.ScanActivityFactory;
import app.scanner.di.ScanActivityInjector;
import app.scanner.di.ScanFragmentSubcomponent;
import app.scanner.di.ScanModule;
import app.scanner.di.TrackerCargoViewModelFactoryProvider;
import app.scanner.di.UnboundCargoFragmentSubcomponent;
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
 * Root component. Every field is assigned once in the constructor and then read by the nested
 * builders, injectors and components through the enclosing instance, so a provider must be
 * assigned before any object that takes it as an argument is created.
 */
public final class ScannerComponent implements AppComponent {
  /**
   * Provider fields are public and non-final. A provider built earlier keeps the reference it was
   * given, so reassigning one of these fields after construction would not reach objects that
   * already took the old provider.
   */
  public Provider<com.google.gson.Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  /**
   * All three SharedPreferences providers have the same type. The field, not the type, decides
   * whether a consumer gets the encryption, account or default preferences.
   */
  public Provider<SharedPreferences> encryptionPreferencesProvider;

  /**
   * Not wrapped in DoubleCheck, unlike keyStoreProvider, so reuse of the RSA store through the
   * graph depends on keyStoreProvider caching its own result.
   */
  public Provider<RsaKeyStoreProvider> rsaKeyStoreProvider;

  /**
   * Built from both the RSA factory and the AES factory singleton through the crypto module.
   * DoubleCheck keeps the first result for the life of this component.
   */
  public Provider<KeyStoreProvider> keyStoreProvider;

  public Provider<CbcCrypter> cbcCrypterProvider;

  public Provider<GcmCrypter> gcmCrypterProvider;

  /**
   * The only crypter the rest of the graph receives. Encrypted account storage takes this
   * provider, not the CBC or GCM ones directly.
   */
  public Provider<Crypter> crypterProvider;

  public Provider<SharedPreferences> accountPreferencesProvider;

  public Provider<AccountEncryptedStorage> accountEncryptedStorageProvider;

  public Provider<AccountStorage> accountStorageProvider;

  public Provider<ClientTokenHandler> clientTokenHandlerProvider;

  public Provider<ScannerClient> scannerClientProvider;

  public Provider<FtuActivitySubcomponent.Builder> ftuActivitySubcomponentBuilderProvider;

  public Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  /**
   * Typed as ScanActivityInjectorBuilder rather than a plain Builder, matching the superclass of
   * the nested ScanActivitySubcomponentBuilder.
   */
  public Provider<ScanActivityInjector.ScanActivityInjectorBuilder> scanActivitySubcomponentBuilderProvider;

  public Provider<ActivationScanActivitySubcomponent.ActivationScanActivitySubcomponentBuilder> activationScanActivitySubcomponentBuilderProvider;

  public Provider<SelectionActivitySubcomponent.Builder> selectionActivitySubcomponentBuilderProvider;

  public Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * App-wide view model factory. It goes to the Ftu, Login and Selection activities and to
   * ScanFragment, and is separate from the activity-scoped factories held by the nested
   * components.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  // The last argument is never read; it only tells this constructor apart.
  public ScannerComponent(
      ScannerClientModule scannerClientModule,
      AccountModule accountModule,
      CoreModule coreModule,
      CryptoModule cryptoModule,
      Application application,
      FtuBuilderProvider unused) {
    // Some providers are wrapped with DoubleCheck.provider and others are built directly. The two kinds are
    // not interchangeable, so keep each one's form when reordering.
    this.gsonProvider = DoubleCheck.provider(new CoreGsonProvider(coreModule));
    // InstanceFactory wraps the existing Application, so every get() returns that same object and
    // no DoubleCheck is needed.
    this.applicationProvider = InstanceFactory.create(application);
    // Every Context in the graph comes from this one cached provider, including the sound player
    // and the context holder in the scan branch.
    this.contextProvider =
        DoubleCheck.provider(
            new CoreContextProvider(coreModule, applicationProvider));
    // Needs the cached context, so it must follow contextProvider.
    this.encryptionPreferencesProvider =
        DoubleCheck.provider(new PreferencesProvider(cryptoModule, contextProvider));
    // rsaKeyStoreProvider depends on both contextProvider and encryptionPreferencesProvider, so it
    // must come after both.
    this.rsaKeyStoreProvider = new RsaKeyStoreProviderFactory(contextProvider, encryptionPreferencesProvider);
    // DoubleCheck runs this delegate at most once, so both crypter factories below see the same
    // key store.
    this.keyStoreProvider =
        DoubleCheck.provider(
            new KeyStoreProviderProvider(
                cryptoModule, rsaKeyStoreProvider, AesKeyStoreProviderFactory.INSTANCE));
    // The CBC and GCM crypter factories share keyStoreProvider. crypterProvider then chooses
    // between them through CrypterProvider.
    this.cbcCrypterProvider = new CbcCrypterFactory(keyStoreProvider);
    // Like cbcCrypterProvider, this is not cached itself. The DoubleCheck around crypterProvider
    // caches the chosen crypter, so the choice is made at most once per component.
    this.gcmCrypterProvider = new GcmCrypterFactory(keyStoreProvider);
    this.crypterProvider =
        DoubleCheck.provider(
            new CrypterProvider(
                cryptoModule,
                cbcCrypterProvider,
                gcmCrypterProvider));
    // Uses the same context as the encryption preferences but yields a separate SharedPreferences.
    // SoundPreferences in the scan branch reads from this one too.
    this.accountPreferencesProvider =
        DoubleCheck.provider(new AccountPreferencesProvider(accountModule, contextProvider));
    // Encrypted account storage needs gsonProvider, the crypter and the account preferences, all of
    // which are assigned above.
    this.accountEncryptedStorageProvider =
        DoubleCheck.provider(
            new AccountEncryptedStorageProvider(
                accountModule, gsonProvider, crypterProvider, accountPreferencesProvider));
    // accountStorageProvider wraps accountEncryptedStorageProvider, and clientTokenHandlerProvider
    // and scannerClientProvider depend on it in turn. Keep this chain in this order.
    this.accountStorageProvider =
        DoubleCheck.provider(new AccountStorageProvider(accountModule, accountEncryptedStorageProvider));
    // Depends on accountStorageProvider, so it must follow it. Both are cached, so the token
    // handler and the client share one AccountStorage.
    this.clientTokenHandlerProvider =
        DoubleCheck.provider(new ClientTokenHandlerProvider(accountModule, accountStorageProvider));
    // The cached scanner client is the instance the root view model factory and both
    // activity-scoped view model factories receive.
    this.scannerClientProvider =
        DoubleCheck.provider(
            new ScannerClientProvider(scannerClientModule, clientTokenHandlerProvider));
    // The five activity builder providers take this while construction is still running.
    // defaultPreferencesProvider and viewModelFactoryProvider are not assigned yet, so these
    // providers must not read fields from their own constructors.
    this.ftuActivitySubcomponentBuilderProvider = new FtuBuilderProvider(this);
    this.loginActivitySubcomponentBuilderProvider = new LoginBuilderProvider(this);
    this.scanActivitySubcomponentBuilderProvider = new ScanBuilderProvider(this);
    this.activationScanActivitySubcomponentBuilderProvider = new ActivationBuilderProvider(this);
    this.selectionActivitySubcomponentBuilderProvider = new SelectionBuilderProvider(this);
    // Default preferences. In the code shown, only the root view model factory consumes them.
    this.defaultPreferencesProvider =
        DoubleCheck.provider(new CorePreferencesProvider(coreModule, contextProvider));
    // viewModelFactoryProvider is assigned last because it needs accountStorageProvider,
    // scannerClientProvider and defaultPreferencesProvider.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            new ViewModelFactoryProvider(
                coreModule,
                accountStorageProvider,
                scannerClientProvider,
                defaultPreferencesProvider));
  }

  /**
   * The static getters return the field unchanged. The nested components call them with
   * ScannerComponent.this and get exactly the providers the root injectors use.
   */
  public static Provider getActivationScanActivitySubcomponentBuilderProvider(ScannerComponent component) {
    return component.activationScanActivitySubcomponentBuilderProvider;
  }

  public static Provider getScanActivitySubcomponentBuilderProvider(ScannerComponent component) {
    return component.scanActivitySubcomponentBuilderProvider;
  }

  public static Provider getLoginActivitySubcomponentBuilderProvider(ScannerComponent component) {
    return component.loginActivitySubcomponentBuilderProvider;
  }

  public static Provider getFtuActivitySubcomponentBuilderProvider(ScannerComponent component) {
    return component.ftuActivitySubcomponentBuilderProvider;
  }

  /**
   * Same value as the applicationProvider field, which is an InstanceFactory over the seeded
   * Application.
   */
  public static Provider getApplicationProvider(ScannerComponent component) {
    return component.applicationProvider;
  }

  public static Provider getScannerClientProvider(ScannerComponent component) {
    return component.scannerClientProvider;
  }

  /**
   * Maps each of the five activity classes to its builder provider. A new map is built on every
   * call, but its values are the shared fields, so results from separate calls hold the same
   * providers.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    // Sized for the five puts below. A LinkedHashMap keeps them in insertion order.
    Map injectors = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
    injectors.put(FtuActivity.class, ftuActivitySubcomponentBuilderProvider);
    injectors.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
    injectors.put(ScanActivity.class, scanActivitySubcomponentBuilderProvider);
    injectors.put(ActivationScanActivity.class, activationScanActivitySubcomponentBuilderProvider);
    injectors.put(SelectionActivity.class, selectionActivitySubcomponentBuilderProvider);
    // The caller gets a read-only view, and a put on it throws UnsupportedOperationException. That
    // is why the nested components build their own maps instead of extending this one.
    return injectors.size() != 0 ? Collections.unmodifiableMap(injectors) : Collections.emptyMap();
  }

  public static Provider getSelectionActivitySubcomponentBuilderProvider(ScannerComponent component) {
    return component.selectionActivitySubcomponentBuilderProvider;
  }

  /**
   * Builder for FtuActivity. seedInstance must be called with the activity before build() builds the
   * injector.
   */
  public final class FtuActivitySubcomponentBuilder
      extends FtuActivitySubcomponent.Builder {

    /**
     * Assigned only by seedInstance. It stays null until then, and build() rejects that.
     */
    public FtuActivity activity;

    /**
     * The argument is neither read nor stored, so passing null is fine.
     */
    public FtuActivitySubcomponentBuilder(FtuBuilderProvider unused) {}

    @Override
    public void seedInstance(FtuActivity activity) {
      // A null activity fails here, at seeding time, rather than later in build() as a missing
      // requirement.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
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
          implements FtuActivitySubcomponent {
    public FtuActivityMembersInjector(FtuActivity activity) {}

    @Override
    public void inject(FtuActivity activity) {
      // accountStorageProvider is DoubleCheck-cached, so every activity injected by this graph
      // shares one AccountStorage instance.
      activity.accountStorage = accountStorageProvider.get();
      // Activities injected here only get the activity-level map, so fragment injection resolves
      // only activity classes. The second map given to DispatchingAndroidInjector is always empty.
      activity.fragmentInjector =
          new DispatchingAndroidInjector<>(activityInjectors(), Collections.emptyMap());
      // The root view model factory. It is the same instance given to Login, Selection and
      // ScanFragment.
      activity.viewModelFactory = ScannerComponent.this.viewModelFactoryProvider.get();
    }
  }

  /**
   * Same contract as the Ftu builder: seed a non-null LoginActivity, then call build(). Calling
   * build() first fails in checkBuilderRequirement because the activity field is still null.
   */
  public final class LoginActivitySubcomponentBuilder
      extends LoginActivitySubcomponent.Builder {

    public LoginActivity activity;

    public LoginActivitySubcomponentBuilder(FtuBuilderProvider unused) {}

    @Override
    public void seedInstance(LoginActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }

    @Override
    public AndroidInjector build() {
      // Fails when seedInstance has not run, because activity is then null.
      Preconditions.checkBuilderRequirement(activity, LoginActivity.class);
      // The activity passed here is not kept. inject later targets its own argument.
      return new LoginActivityMembersInjector(activity);
    }
  }

  /**
   * Injects LoginActivity with the same three fields, from the same providers, as the Ftu
   * injector.
   */
  public final class LoginActivityMembersInjector
          implements LoginActivitySubcomponent {
    public LoginActivityMembersInjector(LoginActivity activity) {}

    @Override
    public void inject(LoginActivity activity) {
      activity.accountStorage = accountStorageProvider.get();
      // Each inject call creates a new map and a new DispatchingAndroidInjector. Only activity
      // classes are keys, so a fragment hosted here finds no builder in this map.
      activity.fragmentInjector =
          new DispatchingAndroidInjector<>(activityInjectors(), Collections.emptyMap());
      activity.viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /*============================= SCAN ACTIVITY BINDINGS ==============================*/
  public final class ScanActivitySubcomponentBuilder
          extends ScanActivityInjector.ScanActivityInjectorBuilder {

    /**
     * Public, and not set by the constructor. If nothing assigned it, build() fills it with a
     * default ScanModule, and that module then stays for any later build() on this builder.
     */
    public ScanModule module;

    public ScanActivity activity;

    public ScanActivitySubcomponentBuilder(FtuBuilderProvider unused) {}

    @Override
    public void seedInstance(ScanActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }

    @Override
    public AndroidInjector build() {
      // Defaults the module before the activity check, so a module is always present when the
      // component is constructed.
      if (module == null) {
        this.module = new ScanModule();
      }
      Preconditions.checkBuilderRequirement(activity, ScanActivity.class);
      // Each build() creates a new ScanComponent. The activity-scoped caches for the fragment
      // manager, navigator and tracker view model factory therefore belong to that one component.
      return new ScanComponent(module, activity, null);
    }
  }

  /**
   * Activity-scoped component for one ScanActivity. Its fields hold that activity's providers, and
   * its inner classes read root providers such as accountStorageProvider through
   * ScannerComponent.this.
   */
  public final class ScanComponent
          implements ScanActivityInjector {
    public Provider<ScanFragmentSubcomponent.Builder> scanFragmentSubcomponentBuilderProvider;

    public Provider<BindingFragmentSubcomponent.Builder>
        bindingFragmentSubcomponentBuilderProvider;

    public Provider<UnboundCargoFragmentSubcomponent.Builder>
        unboundCargoFragmentSubcomponentBuilderProvider;

    public Provider<EditDeviceNameFragmentSubcomponent.Builder>
        editDeviceNameFragmentSubcomponentBuilderProvider;

    /**
     * Wraps the seeded ScanActivity. It is the base from which the fragment manager and
     * activityProvider are derived.
     */
    public Provider<ScanActivity> scanActivityProvider;

    /**
     * Cached per component, so all fragments of one ScanActivity share the same FragmentManager
     * and the same FragmentNavigator built on it.
     */
    public Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;

    public Provider<FragmentNavigator> fragmentNavigatorProvider;

    /**
     * Gives ActivityModuleFactory the scan activity typed as a plain Activity. It is built from
     * scanActivityProvider, not from anything in the root.
     */
    public Provider<Activity> activityProvider;

    /**
     * Not cached. Its only reader shown here is the tracker view model factory provider, which
     * caches its own result.
     */
    public Provider<ActivityModule> activityModuleProvider;

    /**
     * One TrackerCargoViewModelFactory per component. It goes to the activity and to ScanFragment,
     * BindingFragment, UnboundCargoFragment and EditDeviceNameFragment alike.
     */
    public Provider<TrackerCargoViewModelFactory> trackerCargoViewModelFactoryProvider;

    public ScanComponent(ScanModule module, ScanActivity activity, FtuBuilderProvider unused) {
      // The four fragment builder providers only store this reference. Their get() creates a
      // builder and reads nothing else, so building them before the other fields are set is
      // harmless.
      this.scanFragmentSubcomponentBuilderProvider = new ScanFragmentBuilderProvider(this);
      this.bindingFragmentSubcomponentBuilderProvider = new BindingFragmentBuilderProvider(this);
      this.unboundCargoFragmentSubcomponentBuilderProvider = new UnboundCargoFragmentBuilderProvider(this);
      this.editDeviceNameFragmentSubcomponentBuilderProvider = new EditDeviceNameFragmentBuilderProvider(this);
      // The module is only passed into the factories below and is never stored on the component.
      this.scanActivityProvider = InstanceFactory.create(activity);
      // The fragment manager provider is derived from the activity provider, and the navigator is
      // derived from the fragment manager provider. Keep this order.
      this.fragmentManagerProvider =
          DoubleCheck.provider(new FragmentManagerFactory(module, scanActivityProvider));
      this.fragmentNavigatorProvider =
          DoubleCheck.provider(new FragmentNavigatorFactory(module, fragmentManagerProvider));
      // Independent of the navigator. It only has to follow scanActivityProvider and precede
      // activityModuleProvider.
      this.activityProvider =
          DoubleCheck.provider(new ScanActivityFactory(module, scanActivityProvider));
      // Must follow activityProvider, which it takes as its only input.
      this.activityModuleProvider = new ActivityModuleFactory(activityProvider);
      // The view model factory takes root providers, shared singletons and validator instances
      // along with the activity helper, so it is built after activityModuleProvider.
      this.trackerCargoViewModelFactoryProvider =
          DoubleCheck.provider(
              new TrackerCargoViewModelFactoryProvider(
                  module,
                  applicationProvider,
                  accountStorageProvider,
                  scannerClientProvider,
                  ScanHistoryFactory.INSTANCE,
                  BarcodeValidatorFactory.getInstance(),
                  HanHaaTrackerValidatorFactory.INSTANCE,
                      OnAssetTrackerValidatorFactory.INSTANCE,
                      CargoIdValidatorFactory.INSTANCE,
                      UpsTrackingDataValidatorFactory.INSTANCE,
                      VinValidatorFactory.INSTANCE,
                  activityModuleProvider,
                  TrackerErrorMapperFactory.INSTANCE));
    }

    /**
     * Gives the activity a nine-entry map: the five root activity builders plus this component's
     * four fragment builders. Fragments of this activity therefore resolve to builders bound to
     * this component.
     */
    @Override
    public void inject(ScanActivity activity) {
      activity.accountStorage = accountStorageProvider.get();
      // Sized for the nine puts that follow, which are kept in insertion order.
      Map builders = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
      // activityInjectors() returns an unmodifiable map, so the five root entries are put again
      // here into a map that can still take the fragment entries.
      builders.put(FtuActivity.class, getFtuActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(LoginActivity.class, getLoginActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(ScanActivity.class, getScanActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(ActivationScanActivity.class, getActivationScanActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(SelectionActivity.class, getSelectionActivitySubcomponentBuilderProvider(ScannerComponent.this));
      // Example: a ScanFragment key yields scanFragmentSubcomponentBuilderProvider, whose get()
      // returns a new ScanFragmentSubcomponentBuilder. After seedInstance(fragment) and build(),
      // the resulting injector fills the fragment from this component's cached providers.
      builders.put(ScanFragment.class, scanFragmentSubcomponentBuilderProvider);
      builders.put(BindingFragment.class, bindingFragmentSubcomponentBuilderProvider);
      builders.put(UnboundCargoFragment.class, unboundCargoFragmentSubcomponentBuilderProvider);
      builders.put(EditDeviceNameFragment.class, editDeviceNameFragmentSubcomponentBuilderProvider);
      Map injectors =
          builders.size() != 0
              ? Collections.unmodifiableMap(builders)
              : Collections.emptyMap();
      activity.fragmentInjector = new DispatchingAndroidInjector<>(injectors, Collections.emptyMap());
      // The navigator provider is cached, so the activity gets the same navigator object as its
      // fragments.
      activity.scanNavigator = fragmentNavigatorProvider.get();
      activity.factory = trackerCargoViewModelFactoryProvider.get();
      // contextProvider is cached, so both get() calls return the same Context. The SoundPlayer
      // and its pool factory are new on every inject call.
      activity.soundPlayer = new SoundPlayer(
              contextProvider.get(),
              new SoundPoolFactory(contextProvider.get()));
      // A new SoundPreferences is created on each call. ScanFragment builds its own, so the
      // activity and the fragment hold separate objects over the same account preferences.
      activity.soundSettingUseCase = createSoundPreferences();
    }

    /**
     * Wraps the account SharedPreferences rather than the default ones. Each call returns a new
     * wrapper.
     */
    public final SoundPreferences createSoundPreferences() {
      return new SoundPreferences(accountPreferencesProvider.get());
    }

    /**
     * Builder for ScanFragment. seedInstance must be called with the fragment before build().
     */
    public final class ScanFragmentSubcomponentBuilder
            extends ScanFragmentSubcomponent.Builder {
      /**
       * Filled by seedInstance. build() fails while it is still null.
       */
      public ScanFragment fragment;

      /**
       * The argument is never read; ScanFragmentBuilderProvider passes null.
       */
      public ScanFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(ScanFragment fragment) {
        // Rejects a null fragment when seeding, before build() could report it as missing.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ScanFragment.class);
        // The fragment passed to the constructor is not kept. inject sets fields on its own
        // argument.
        return new ScanFragmentMembersInjector(fragment);
      }
    }

    /**
     * Injects ScanFragment. The side drawer uses the root viewModelFactoryProvider; the scan view
     * model comes from this component's trackerCargoViewModelFactoryProvider.
     */
    public final class ScanFragmentMembersInjector
            implements ScanFragmentSubcomponent {
      public ScanFragmentMembersInjector(ScanFragment fragment) {}

      @Override
      public void inject(ScanFragment fragment) {
        fragment.factory = viewModelFactoryProvider.get();
        fragment.viewModelFactory = trackerCargoViewModelFactoryProvider.get();
        // Built inline rather than through createSoundPreferences(), but it reads the same cached
        // account preferences.
        fragment.soundSettingUseCase = new SoundPreferences(accountPreferencesProvider.get());
        fragment.scanNavigator = fragmentNavigatorProvider.get();
        // TimeoutModeMapper and ContextHolder are created fresh on each inject. Only the Context
        // inside the holder is shared.
        fragment.timeoutModeMapper = new TimeoutModeMapper();
        fragment.contextHolder = new ContextHolder(contextProvider.get());
      }
    }

    /**
     * Same seed-then-build contract as the ScanFragment builder. BindingFragmentBuilderProvider
     * creates a new one on every get().
     */
    public final class BindingFragmentSubcomponentBuilder
            extends BindingFragmentSubcomponent.Builder {
      public BindingFragment fragment;

      public BindingFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(BindingFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        // Fails if build() runs before seedInstance.
        Preconditions.checkBuilderRequirement(fragment, BindingFragment.class);
        return new BindingFragmentMembersInjector(fragment);
      }
    }

    /**
     * Injects BindingFragment with the activity-scoped navigator and view model factory.
     */
    public final class BindingFragmentMembersInjector
            implements BindingFragmentSubcomponent {
      /**
       * The constructor argument is ignored, as in the other member injectors.
       */
      public BindingFragmentMembersInjector(BindingFragment fragment) {}

      @Override
      public void inject(BindingFragment fragment) {
        fragment.scanNavigator = fragmentNavigatorProvider.get();
        fragment.viewModelFactory = trackerCargoViewModelFactoryProvider.get();
        // lengthConverter gets a new TimeoutModeMapper, the same type ScanFragment receives as
        // timeoutModeMapper.
        fragment.lengthConverter = new TimeoutModeMapper();
      }
    }

    /**
     * Builder for UnboundCargoFragment. It is created by UnboundCargoFragmentBuilderProvider.
     */
    public final class UnboundCargoFragmentSubcomponentBuilder
            extends UnboundCargoFragmentSubcomponent.Builder {
      /**
       * Filled by seedInstance and required non-null by build().
       */
      public UnboundCargoFragment fragment;

      public UnboundCargoFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(UnboundCargoFragment fragment) {
        // Rejects null at seeding time.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, UnboundCargoFragment.class);
        // Returns an injector whose inject sets only the navigator and the view model factory.
        return new UnboundCargoFragmentMembersInjector(fragment);
      }
    }

    /**
     * Injects UnboundCargoFragment with the activity-scoped navigator and view model factory.
     */
    public final class UnboundCargoFragmentMembersInjector
            implements UnboundCargoFragmentSubcomponent {
      public UnboundCargoFragmentMembersInjector(UnboundCargoFragment fragment) {}

      @Override
      public void inject(UnboundCargoFragment fragment) {
        // Only two fields are set here. Unlike ScanFragment, this fragment gets no sound
        // preferences, context holder or root factory.
        fragment.scanNavigator = fragmentNavigatorProvider.get();
        fragment.viewModelFactory = trackerCargoViewModelFactoryProvider.get();
      }
    }

    /**
     * Builder for EditDeviceNameFragment. It is created by EditDeviceNameFragmentBuilderProvider.
     */
    public final class EditDeviceNameFragmentSubcomponentBuilder
            extends EditDeviceNameFragmentSubcomponent.Builder {
      /**
       * Filled by seedInstance and checked in build().
       */
      public EditDeviceNameFragment fragment;

      public EditDeviceNameFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(EditDeviceNameFragment fragment) {
        // Rejects null at seeding time.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, EditDeviceNameFragment.class);
        return new EditDeviceNameFragmentMembersInjector(fragment);
      }
    }

    /**
     * Injects EditDeviceNameFragment. Its factory field takes the activity-scoped tracker factory,
     * not the root viewModelFactoryProvider.
     */
    public final class EditDeviceNameFragmentMembersInjector
            implements EditDeviceNameFragmentSubcomponent {
      public EditDeviceNameFragmentMembersInjector(EditDeviceNameFragment fragment) {}

      @Override
      public void inject(EditDeviceNameFragment fragment) {
        fragment.factory = trackerCargoViewModelFactoryProvider.get();
        fragment.scanNavigator = fragmentNavigatorProvider.get();
      }
    }
  }

  /**
   * Builder for SelectionActivity with the same seed-then-build contract as the Ftu and Login
   * builders.
   */
  public final class SelectionActivitySubcomponentBuilder
          extends SelectionActivitySubcomponent.Builder {

    public SelectionActivity activity;

    public SelectionActivitySubcomponentBuilder(FtuBuilderProvider unused) {}

    @Override
    public void seedInstance(SelectionActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }

    @Override
    public AndroidInjector build() {
      // Fails if build() runs before seedInstance.
      Preconditions.checkBuilderRequirement(activity, SelectionActivity.class);
      return new SelectionActivityMembersInjector(activity);
    }
  }

  /**
   * Builds an ActivationScanComponent for one activity. Like the scan builder, it creates a
   * default ActivationModule in build() when none was assigned.
   */
  public final class ActivationScanSubcomponentBuilder
          extends ActivationScanActivitySubcomponent.ActivationScanActivitySubcomponentBuilder {

    public ActivationModule module;

    public ActivationScanActivity activity;

    public ActivationScanSubcomponentBuilder(FtuBuilderProvider unused) {}

    @Override
    public void seedInstance(ActivationScanActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }

    @Override
    public AndroidInjector build() {
      if (module == null) {
        this.module = new ActivationModule();
      }
      Preconditions.checkBuilderRequirement(activity, ActivationScanActivity.class);
      // Each build() creates a new component, so its cached view model factory, fragment manager
      // and navigator belong to that one component.
      return new ActivationScanComponent(module, activity, null);
    }
  }

  /**
   * Activity-scoped component for ActivationScanActivity. It holds the activation view model
   * factory, fragment manager and navigator that the activity and both activation fragments share.
   */
  public final class ActivationScanComponent
          implements ActivationScanActivitySubcomponent {
    public Provider<ActivationScanFragmentSubcomponent.Builder>
        activationScanFragmentSubcomponentBuilderProvider;

    public Provider<ActivationSuccessFragmentSubcomponent.Builder>
        activationSuccessFragmentSubcomponentBuilderProvider;

    public Provider<ActivationViewModelFactory>
        activationViewModelFactoryProvider;

    public Provider<ActivationScanActivity> activityProvider;

    public Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;

    public Provider<ScanNavigator> scanNavigatorProvider;

    public ActivationScanComponent(
        ActivationModule module, ActivationScanActivity activity, FtuBuilderProvider unused) {
      // These providers only store this reference. Their get() creates a builder, so assigning
      // them before the other fields is harmless.
      this.activationScanFragmentSubcomponentBuilderProvider = new ActivationScanFragmentBuilderProvider(this);
      this.activationSuccessFragmentSubcomponentBuilderProvider = new ActivationSuccessFragmentBuilderProvider(this);
      // Depends only on root providers and the barcode validator singleton, so it can be built
      // before activityProvider.
      this.activationViewModelFactoryProvider =
          DoubleCheck.provider(
              new ActivationViewModelFactoryProvider(
                  module,
                  getApplicationProvider(ScannerComponent.this),
                  ScannerComponent.this.accountStorageProvider,
                  getScannerClientProvider(ScannerComponent.this),
                  BarcodeValidatorFactory.getInstance()));
      this.activityProvider = InstanceFactory.create(activity);
      // Depends on activityProvider and must follow it. The navigator below then depends on this
      // fragment manager.
      this.fragmentManagerProvider =
          DoubleCheck.provider(
              new ActivationFragmentManagerProvider(module, activityProvider));
      this.scanNavigatorProvider =
          DoubleCheck.provider(new ScanNavigatorProvider(module, fragmentManagerProvider));
    }

    @Override
    public void inject(ActivationScanActivity activity) {
      // The same cached AccountStorage the root and scan injectors hand out.
      activity.accountStorage = accountStorageProvider.get();

      // Seven entries: the five root activity builders plus the two activation fragment builders.
      Map builders = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      builders.put(FtuActivity.class, getFtuActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(LoginActivity.class, getLoginActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(ScanActivity.class, getScanActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(ActivationScanActivity.class, getActivationScanActivitySubcomponentBuilderProvider(ScannerComponent.this));
      builders.put(SelectionActivity.class, getSelectionActivitySubcomponentBuilderProvider(ScannerComponent.this));
      // Only activation fragments are registered here. The scan branch's fragments have no builder
      // in this map.
      builders.put(ActivationScanFragment.class, activationScanFragmentSubcomponentBuilderProvider);
      builders.put(ActivationSuccessFragment.class, activationSuccessFragmentSubcomponentBuilderProvider);
      Map injectors =
          builders.size() != 0
              ? Collections.unmodifiableMap(builders)
              : Collections.emptyMap();
      // A new map and a new dispatcher are created on each inject call; the builder providers
      // inside them are this component's fields.
      activity.fragmentInjector = new DispatchingAndroidInjector<>(injectors, Collections.emptyMap());
      // The same cached factory instance that ActivationScanFragment receives.
      activity.viewModelFactory = activationViewModelFactoryProvider.get();
      activity.scanNavigator = scanNavigatorProvider.get();
    }

    public final class ActivationScanFragmentSubcomponentBuilder
            extends ActivationScanFragmentSubcomponent.Builder {
      /**
       * Filled by seedInstance. build() fails while it is null.
       */
      public ActivationScanFragment fragment;

      public ActivationScanFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(ActivationScanFragment fragment) {
        // Rejects null at seeding time.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ActivationScanFragment.class);
        // The constructor argument is ignored; inject targets its own argument.
        return new ActivationScanFragmentMembersInjector(fragment);
      }
    }

    public final class ActivationScanFragmentMembersInjector
            implements ActivationScanFragmentSubcomponent {
      public ActivationScanFragmentMembersInjector(ActivationScanFragment fragment) {}

      @Override
      public void inject(ActivationScanFragment fragment) {
        // Both values come from the enclosing component's cached providers, so the fragment and
        // its activity share them.
        fragment.viewModelFactory = activationViewModelFactoryProvider.get();
        fragment.scanNavigator = scanNavigatorProvider.get();
      }
    }

    public final class ActivationSuccessFragmentSubcomponentBuilder
            extends ActivationSuccessFragmentSubcomponent.Builder {
      /**
       * Filled by seedInstance and checked in build().
       */
      public ActivationSuccessFragment fragment;

      public ActivationSuccessFragmentSubcomponentBuilder(FtuBuilderProvider unused) {}

      @Override
      public void seedInstance(ActivationSuccessFragment fragment) {
        // Rejects null at seeding time.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
      }

      @Override
      public AndroidInjector build() {
        Preconditions.checkBuilderRequirement(fragment, ActivationSuccessFragment.class);
        return new ActivationSuccessFragmentMembersInjector(fragment);
      }
    }

    public final class ActivationSuccessFragmentMembersInjector
            implements ActivationSuccessFragmentSubcomponent {
      public ActivationSuccessFragmentMembersInjector(ActivationSuccessFragment fragment) {}

      @Override
      public void inject(ActivationSuccessFragment fragment) {
        // The only injected field. The qualified ActivationScanComponent.this reaches the same
        // provider an unqualified name would.
        fragment.scanNavigator = ActivationScanComponent.this.scanNavigatorProvider.get();
      }
    }
  }

  /**
   * Injects SelectionActivity with the activity-level injector map and the root
   * viewModelFactoryProvider as its factory.
   */
  public final class SelectionActivityMembersInjector
          implements SelectionActivitySubcomponent {
    /**
     * The constructor argument is ignored.
     */
    public SelectionActivityMembersInjector(SelectionActivity activity) {}

    @Override
    public void inject(SelectionActivity activity) {
      // The same cached AccountStorage as every other activity.
      activity.accountStorage = accountStorageProvider.get();
      activity.fragmentInjector =
          new DispatchingAndroidInjector<>(activityInjectors(), Collections.emptyMap());
      // This activity's field is named factory, unlike the Ftu and Login activities'
      // viewModelFactory, but it receives the same root instance.
      activity.factory = viewModelFactoryProvider.get();
    }
  }
}
