/*
 * Builds the app's object graph once for the whole process. The constructor gives each dependency
 * a DoubleCheck provider, which builds its object on the first get and returns that same object
 * afterwards. The create methods build a fresh wrapper on every call, but the wrappers sit on
 * those shared singletons. Providers name each other inside their lambdas, and DoubleCheck.lazy
 * breaks the cycles among Ramen, Pico and the concierge. Besides reading the context, the
 * constructor runs only three eager steps: the crash handler install, the reward expiry coroutine
 * and the push config. All DataStores write on storageScope, and the child service and
 * activity-retained components are built from this component.
 */
package com.gardazo.fonts;

import android.app.Application;
import android.content.Context;

import app.legal.usecases.IsUserAgeOverMinimumForLoggingUseCaseImpl;
import app.oracle.DebugLogSource;
import app.oracle.OracleRepositoryImpl;
import app.oracle.OracleSetupStore;
import app.oracle2.OracleSettings;
import app.install.InstallManagerImpl;
import app.backup.DSInternalIdBackupPersistentStorage;
import app.backup.DSInternalIdNonBackupPersistentStorage;
import app.backup.serializer.InternalBackupIdsSerializer;
import app.backup.serializer.InternalNonBackupIdsSerializer;
import app.ralvidex.events.UserAgeHandler;
import app.ralvidex.events.UserAgeHandlerDelegate;
import app.sense.AnalyticsHandler;
import app.sense.MobileAdsInitializer;
import app.sense.PicoStashHandler;
import app.settings.SettingsLoader;
import app.startup3.ContextInitializer;
import app.startup3.RamenInitializer;
import app.startup3.UserAgeHandlingInitializer;
import app.startup4.AppSetupInitializer;
import app.startup4.SetupAppUseCaseImpl;
import app.userinfo.UuidGenerator;
import appstate.AppState;
import appstate.AndroidAppState;
import defaults.DefaultSettings;
import defaults.LocaleDefaultSettings;
import repository.KeyboardLanguageRepository;
import repository.KeyboardLanguageRepositoryImpl;
import appstate.AppVersionProvider;
import appstate.AppVersionProviderImpl;
import androidx.datastore.core.DataStoreFactory;
import com.dormevan.base.lifecycle.CurrentActivityProviderImpl;
import com.dormevan.concierge.ConciergeImpl;
import com.dormevan.oracle.OracleImpl;
import com.dormevan.oracle.api.OracleService;
import com.dormevan.ramen.RamenConfig;
import com.dormevan.ramen.RamenImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import concierge.ConciergeComponent;
import dispatchers.DefaultAppDispatchers;
import domain.age.UserAgeHandlerImpl;
import experiments.ExperimentsSegmentReceivedManager;
import gimmefive.GimmeFive;
import impl.ConciergeBaseImpl;
import legal.LegalRequirementsManager;
import legal.PreferencesLegalStorage;
import legal.oracle.OracleLegal;
import legal2.LegalRequirementsManagerImpl;
import oracle.retrofit.OracleRetrofit;
import settings2.AppSettingsReader;
import setup.InstallNecessaryUIComponentsUseCase;
import setup.SetupAppUseCase;
import support.EmailCustomerSupport;
import java.io.File;
import java.util.Arrays;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import app.keyboard.KeyboardActivationManager;
import app.startup3.FeatureFlagsInitializer;
import app.themes2.KeyboardThemeApplier;
import data.featureflags.LocalFeatureFlagsRepositoryImpl;
import featureflags.FeatureFlagsManager;
import preferences.FontsPreferencesDataStoreImpl;
import androidx.datastore.core.DataStore;
import androidx.room.Room;
import app.ads.DorlaVelRepository;
import app.ralvidex.data.UserProgressStorage;
import app.settings2.KeyboardPreferences;
import app.storage.files.DorlaVelStorageFile;
import app.storage.files.EnabledKeyboardsInfoFile;
import app.storage.files.UserProgressStorageFile;
import app.storage.serializer.DorlaVelCollectionSerializer;
import app.storage.serializer.EnabledKeyboardsInfoSerializer;
import app.storage.serializer.UserProgressSerializer;
import com.gardazo.fonts.data.storage.room.FontsUsageStorageDB;
import dorlavel.DorlaVelRepositoryImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import settings2.AppSettingsWriter;
import userinfo.UserPersonalInfoRepository;
import userinfo2.UserPersonalInfoRepositoryImpl;
import app.legal.usecases.LegalRequirementTextProvider;
import app.auth.AuthLauncher;
import app.auth.AuthRepository;
import app.ads.port.AdRepository;
import app.ads.port.AdStatusSource;
import app.bridge.ConsentLoader;
import app.bridge.LocaleLoader;
import app.bridge.LocaleSaver;
import app.bridge.PrivacyLoader;
import app.bridge.RegionLoader;
import app.billing.PurchaseManager;
import app.monetization.DetailsLoader;
import app.monetization.PaywallDetailsProvider;
import app.oracle.config.GetOracleLockedFontsMonetizationConfigurationUseCaseImpl;
import app.oracle.config.GetOraclePaywallConfigurationUseCaseImpl;
import app.oracle.config.OracleDailyFontsUnlockPromptConfigUseCase;
import app.oracle.config.OracleInterstitialAdsConfigUseCase;
import app.oracle.config.OracleKeyboardThemesMonetizationConfigUseCase;
import app.provider.BooleanProvider;
import app.provider.ConfigSource;
import app.provider.DatedConfigFetcher;
import oracle.adapter.GetHasUserCompletedOnboardingUseCase;
import oracle.adapter.SetNextDailyFontsUnlockPromptShowDateUseCase;
import oracle.adapter.ResetDailyFontsUnlockPromptDismissCountUseCase;
import paywall.MonopolyProvider;
import ramen.RamenHolder;
import remote.AppSettings;
import talmezo.FlagWriter;
import talmezo.SetCurrentKeyboardThemeUseCase;
import app.pico.PicoImpl;
import app.pico2.ApiEnvironment;
import app.theirs.TheirsStarter;
import pico.Pico;
import theirs.Theirs;
import app.context.AppContextHolder;
import app.debug.LogEventConverter;
import app.debug.SpiderSenseImpl;
import app.debugevent.NoOpStringConsumer;
import app.flow.DispatcherHolder;
import app.logging.DebugEventLogger;
import app.logging.data.LastActivationLoggingDateStore;
import app.sense.ToggleSenseHandler;
import com.dormevan.spidersense.data.storageManager.DebugEventStorage;
import com.dormevan.spidersense.domain.uploader.DebugEventUploader;
import app.userinfo.StoredUserIdProvider;
import app.userinfo.UserInfoFileProvider;
import app.api.PicoEventApi;
import json.MoshiProvider;
import network.NetworkInterfaceImpl;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import transport.NetworkInterface;
import app.ralvidex.data.DSKeyboardPreferencesStorage;
import app.storage.files.UserSettingsStorageFile;
import app.storage.serializer.UserSettingsSerializer;
import ads.rewarded.AdMobInterstitialLauncher;
import ads.rewarded.AdMobMultipleRewardedLauncher;
import app.ads.rewards.DorlaVelManager;
import app.ads.rewards.DorlaVelManagerImpl;
import app.ads.usecase.AdLaunchDispatcher;
import app.ads.usecase.LaunchInterstitialAdUseCase;
import app.ads.usecase.LaunchRewardedAdUseCase;
import app.ads.usecase.LoadInterstitialAdUseCase;
import app.buildconfig.BuildConfigInfoProvider;
import app.ralvidex.data.GardaZoInfoStorage;
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl;
import app.ralvidex.domain.PostponeRateUsPromptNextShowDateByMinutesUseCaseImpl;
import app.storage.files.RateUsFakeDoorFile;
import app.storage.serializer.RateUsFakeDoorProtoEntitySerializer;
import app.timing.SuspendingDelay;
import app.billing.BillingWrapperImpl;
import app.billing.MonopolyImpl;
import app.billing.PurchaseVerificationRepositoryImpl;
import app.config.OracleMonetizationConfiguration;
import app.oracle.Moshis;
import app.prefs.PrefStore;
import app.startup3.MonetizationInitializer;
import app.subscriptions.storage.SubscriptionDetailsSerializer;
import com.gardazo.fonts.domain.configuration.entities.MonetizationConfiguration;
import data.monetization.SubscriptionDetailsRepositoryImpl;
import paywall.GetPaywallDetailsUseCaseImpl;
import paywall.SubscriptionDetailsAdapter;
import app.config.OracleAppConfiguration;
import app.logging.data.UpdateLastActivationLoggingDateUseCaseImpl;
import app.logging.spidersense.SpiderSenseLoggerDelegate;
import app.oracle.config.GetOracleLoggingAnalysisConfigurationUseCaseImpl;
import com.gardazo.fonts.domain.configuration.entities.AppConfiguration;
import app.ralvidex.data.DSUserSettingsStorage;
import app.oracle.config.GetOracleAppOpenAdsConfigurationUseCase;
import com.gardazo.fonts.app.FontsAppLifecycleCallbacks;
import app.events.EventHandler;
import app.logging.CompositeLogger;
import ads.rewarded.AppOpenAdLauncher;
import app.ads.usecase.LaunchAppOpenAdUseCase;
import app.crash.CrashStorageImpl;
import app.crash2.CrashHandlerOwner;
import app.storage.serializer.CrashInfoSerializer;
import crashstorage.CrashStorage;

import app.storage.files.NotificationBannerFile;
import app.storage.serializer.NotificationBannerProtoEntitySerializer;
import notificationbanner.NotificationBannerRepositoryImpl;
import app.storage.files.SurveyFile;
import app.storage.serializer.SurveyProtoEntitySerializer;
import surveys.SurveyRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide component (the role of DaggerFontsApp_HiltComponents_SingletonC). It is
 * built once by FontsApplicationBase; its Provider fields hand out one instance each, the create
 * methods a new object on every call.
 */
public final class FontsSingletonComponent implements FontsApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, components.HiltComponent, app.di.AppComponent {
  /**
   * The module this component was built from; the constructor reads both the context and the
   * application from it once.
   */
  public final ApplicationContextModule applicationContextHolder;

  /**
   * The context from the module, used by every provider in this component that needs a Context.
   */
  public final Context context;

  public final Application application;

  /**
   * Built by createRamen on the first get. Most users reach it through DoubleCheck.lazy, so
   * building them does not build the backend client.
   */
  public Provider<ConciergeComponent> ramen;

  /**
   * Takes Ramen's legal and Oracle parts through lazy handles, so the manager can be built before
   * Ramen exists.
   */
  public Provider<LegalRequirementsManager> legalRequirementsManager;

  /**
   * On the first get, assembles the age delegates in insertion order. The Crashlytics toggle is
   * appended only when Firebase starts.
   */
  public Provider<UserAgeHandler> userAgeHandler;

  /**
   * One cached AndroidAppState; the no-argument createAppState() builds a separate one on each
   * call.
   */
  public Provider<AppState> appState;

  public Provider<AppVersionProvider> appVersionProvider;

  /**
   * Wraps AppSetupInitializer over the shared keyboard preferences.
   */
  public Provider<InstallNecessaryUIComponentsUseCase> installNecessaryUIComponentsUseCase;

  public Provider<SetupAppUseCase> setupAppUseCase;

  /**
   * Flags are read from a preferences DataStore file. The first get comes from setupAppUseCase,
   * which takes the manager eagerly.
   */
  public Provider<FeatureFlagsManager> featureFlagsManager;

  /**
   * Built with its no-argument constructor, one per process.
   */
  public Provider<KeyboardThemeApplier> keyboardThemeApplier;

  /**
   * Built with its no-argument constructor, one per process.
   */
  public Provider<KeyboardActivationManager> keyboardActivationManager;

  /** The scope the DataStores write in. */
  public final CoroutineScope storageScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

  /**
   * Room only builds the handle here. The one database serves all three keystroke storages in
   * createAppAndKeyboardStartHandler.
   */
  public Provider<FontsUsageStorageDB> fontsUsageDatabase;

  /**
   * Each DataStore file has its own singleton provider, because DataStore allows only one active
   * instance per file in a process.
   */
  public Provider<DataStore<EnabledKeyboardsInfo>> enabledKeyboardsStore;

  /**
   * The single user progress store. UserProgressStorage wrappers from createUserProgressStorage
   * are rebuilt on each call, but all of them read and write this instance.
   */
  public Provider<DataStore<UserProgress>> userProgressStore;

  /**
   * The ad-reward store. Every DorlaVelRepositoryImpl built by createFontsUsageDao shares it.
   */
  public Provider<DataStore<DorlaVelCollection>> dorlaVelStore;

  /**
   * Shared by userSettingsStorage, gardaZoInfoStorage and every DSKeyboardPreferencesStorage, so
   * all of them see one file's state.
   */
  public Provider<DataStore<UserSettings>> userSettingsStore;

  /**
   * One KeyboardPreferences for the process. Readers and writers across the component wrap this
   * same instance.
   */
  public Provider<KeyboardPreferences> keyboardPreferences;

  /**
   * Ramen's billing part, cast to RamenHolder. If Ramen returns another type, the first get throws
   * ClassCastException.
   */
  public Provider<RamenHolder> ramenHolderProvider;

  /**
   * A MonopolyProvider whose PurchaseManager handle resolves to ramenHolderProvider only on first
   * use, so building it does not build Ramen.
   */
  public Provider<DetailsLoader> aiProvider;

  /**
   * Each Oracle config use case takes the shared monetization configuration, its own age check and
   * its own logger.
   */
  public Provider<PrivacyLoader> paywallConfigurationUseCase;

  public Provider<RegionLoader> interstitialAdsConfigurationUseCase;

  public Provider<LocaleLoader> keyboardThemesMonetizationConfigurationUseCase;

  public Provider<LocaleSaver> lockedFontsMonetizationConfigurationUseCase;

  public Provider<ConsentLoader> dailyFontsUnlockPromptConfigurationUseCase;

  /**
   * The load and launch interstitial use cases share one launcher, so a launch can use the ad that
   * the load prepared.
   */
  public Provider<AuthRepository> loadInterstitialAdUseCase;

  public Provider<AuthLauncher> launchInterstitialAdUseCase;

  public Provider<AuthLauncher> launchRewardedAdUseCase;

  public Provider<PaywallDetailsProvider> paywallDetailsUseCase;

  /**
   * These three use cases each hold a separate UserProgressStorage, but all three act on the one
   * user progress store.
   */
  public Provider<BooleanProvider> hasUserCompletedOnboardingUseCase;

  public Provider<DatedConfigFetcher> setNextDailyFontsUnlockPromptShowDateUseCase;

  public Provider<ConfigSource> resetDailyFontsUnlockPromptDismissCountUseCase;

  /**
   * Writes the current theme through the shared userSettingsStorage.
   */
  public Provider<FlagWriter> setCurrentKeyboardThemeUseCase;

  /**
   * The DSUserSettingsStorage over the user settings store.
   */
  public Provider<AdRepository> userSettingsStorage;

  /**
   * Reads the same user settings store as userSettingsStorage.
   */
  public Provider<AdStatusSource> gardaZoInfoStorage;

  /**
   * PicoImpl takes the session manager eagerly and every Ramen-backed loader lazily. That is why
   * createRamen can call pico.get() without recursing into ramen.
   */
  public Provider<Pico> pico;

  /** The app's ids, shared by Ramen and Pico, so Pico reads them without building Ramen. */
  public Provider<ConciergeImpl> concierge;

  /** Pico's sessions, started and ended as the app comes to the foreground and leaves it. */
  public Provider<app.session.PicoSessionManagerImpl> picoSessionManager;

  /**
   * A TheirsStarter, built during construction so the push config is set before Ramen receives
   * this instance.
   */
  public Provider<Theirs> theirs;

  /**
   * The one debug logger, shared by the event handlers, Ramen, the Oracle debug source and the age
   * toggle.
   */
  public Provider<DebugEventLogger> togglableSpiderSense;

  /** One store per file, so it is shared. */
  public Provider<LastActivationLoggingDateStore> lastActivationLoggingDateStore;

  /**
   * The rate-us store that every postpone use case from createPostponeRateUsPromptNextShowDate
   * writes.
   */
  public Provider<DataStore<RateUsFakeDoorProtoEntity>> rateUsFakeDoorStore;

  /**
   * One interstitial launcher, shared by the load and launch use cases.
   */
  public Provider<AdMobInterstitialLauncher> interstitialAdLauncher;

  /**
   * One rewarded launcher, wrapped by the rewarded launch use case.
   */
  public Provider<DorlaVelManager> rewardedAdLauncher;

  /** The reward expiry: drops each stored ad reward when its time runs out. */
  public Provider<DorlaVelManagerImpl> dorlaVelService;

  /**
   * Reads Oracle through a lazy handle, so Ramen is built only when a configuration value is first
   * read.
   */
  public Provider<MonetizationConfiguration> monetizationConfiguration;

  /** One instance, as only one DataStore may open its file. */
  public Provider<SubscriptionDetailsRepositoryImpl> subscriptionDetailsRepository;

  /**
   * Reads Oracle lazily, like the monetization configuration.
   */
  public Provider<AppConfiguration> appConfiguration;

  /** The keyboard fonts: the selected font and the fonts available for the keyboard language. */
  public Provider<com.gardazo.fonts.keyboard.font.FontService> fontService;
  /** The new-feature banner state; one store per file, so it is shared. */
  public Provider<DataStore<NotificationBannerProtoEntity>> notificationBannerStore;

  /** The shown-survey ids; one store per file, so it is shared. */
  public Provider<DataStore<SurveyProtoEntity>> surveyStore;
  /** One launcher, as it keeps the loaded app open ad for the next start. */
  public Provider<AppOpenAdLauncher> appOpenAdLauncher;

  /**
   * Wraps the shared app open ad launcher with an age check.
   */
  public Provider<AuthLauncher> launchAppOpenAdUseCase;
  /** The crash flag, set by the crash handler installed at start. */
  public Provider<CrashStorage> crashStorage;

  /** Keyboards parsed from their layout XML, for the input view and its popups. */
  public Provider<app.keyboard.KeyboardCache> keyboardCache;


  /**
   * Lambdas may name providers assigned further down, because a lambda runs only on its first get.
   * An eager get in this body may use only fields assigned above it; otherwise it reads null.
   * storageScope is a field initializer, so it is already set when this body starts.
   */
  public FontsSingletonComponent(ApplicationContextModule applicationContextHolder) {
    this.applicationContextHolder = applicationContextHolder;
    this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder);
    // Both values come from the same module, so context and application refer to the one app.
    this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextHolder);
    // The uploader receives the network client through DoubleCheck.lazy. The Retrofit client is
    // built once, when it is first needed, rather than when the logger is built.
    this.togglableSpiderSense = DoubleCheck.provider(() -> new DebugEventLogger(new SpiderSenseImpl(new AppContextHolder(context), LogEventConverter.INSTANCE, new DebugEventUploader(new DebugEventStorage(context), new StoredUserIdProvider(new UserInfoFileProvider(context), UuidGenerator.INSTANCE), DoubleCheck.lazy(this::createDebugEventNetwork)), NoOpStringConsumer.INSTANCE, new DispatcherHolder())));
    this.lastActivationLoggingDateStore = DoubleCheck.provider(() -> LastActivationLoggingDateStore.create(context));
    // Room opens the file lazily. Changing this name points the app at a different, empty
    // database.
    this.fontsUsageDatabase = DoubleCheck.provider(() -> Room.databaseBuilder(context, FontsUsageStorageDB.class, "fonts_usage_storage_db").build());
    // No corruption handler and no migrations are given, and the store writes on storageScope. The
    // file comes from EnabledKeyboardsInfoFile.
    this.enabledKeyboardsStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(EnabledKeyboardsInfoSerializer.INSTANCE, null, Collections.emptyList(), storageScope, new EnabledKeyboardsInfoFile(context)));
    this.userProgressStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(UserProgressSerializer.INSTANCE, null, Collections.emptyList(), storageScope, new UserProgressStorageFile(context)));
    this.dorlaVelStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(DorlaVelCollectionSerializer.INSTANCE, null, Collections.emptyList(), storageScope, new DorlaVelStorageFile(context)));
    this.userSettingsStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(UserSettingsSerializer.INSTANCE, null, Collections.emptyList(), storageScope, new UserSettingsStorageFile(context)));
    this.keyboardPreferences = DoubleCheck.provider(() -> new KeyboardPreferences(context));
    // createRamen runs at most once, because DoubleCheck caches its result.
    this.ramen = DoubleCheck.provider(this::createRamen);
    // Both Ramen parts are lazy, so the legal manager can be built without building Ramen.
    this.legalRequirementsManager = DoubleCheck.provider(() -> new LegalRequirementsManagerImpl(DoubleCheck.lazy(() -> ramen.get().getLegal()), DoubleCheck.lazy(() -> ramen.get().getOracle()), createEventLogger()));
    // Delegates are kept in insertion order: analytics, ads, Pico stash, debug toggle,
    // bootstrapper, then Crashlytics if it was added. The bootstrapper receives a function that
    // registers activity callbacks on the application and returns Unit, as the Kotlin function
    // type requires.
    this.userAgeHandler = DoubleCheck.provider(() -> new UserAgeHandlerImpl(createAppSettings(), withCrashlyticsToggle(new LinkedHashSet<UserAgeHandlerDelegate>(Arrays.asList(new AnalyticsHandler(FirebaseAnalytics.getInstance(context)), new MobileAdsInitializer(context), new PicoStashHandler(DoubleCheck.lazy(pico)), new ToggleSenseHandler(togglableSpiderSense.get()), new app.sense.Bootstrapper(context, storageScope, DoubleCheck.lazy(() -> ramen.get().getConcierge()), callbacks -> { application.registerActivityLifecycleCallbacks(callbacks); return kotlin.Unit.INSTANCE; }, new BuildConfigInfoProvider(context)))))));
    this.appState = DoubleCheck.provider(() -> createAppState(this));
    this.appVersionProvider = DoubleCheck.provider(() -> new AppVersionProviderImpl(context));
    // The setup initializer shares the keyboard preferences with the rest of the component.
    this.installNecessaryUIComponentsUseCase = DoubleCheck.provider(() -> new InstallNecessaryUIComponentsUseCase(new AppSetupInitializer(context, keyboardPreferences.get())));
    // The app initializers run in this order after the Ramen setup, stopping at the first failure.
    this.setupAppUseCase = DoubleCheck.provider(() -> new SetupAppUseCaseImpl(context, createEventLogger(), UuidGenerator.INSTANCE, new RamenInitializer(DoubleCheck.lazy(ramen), createEventLogger()), new LinkedHashSet<SettingsLoader>(Arrays.asList(new ContextInitializer(context), new FeatureFlagsInitializer(featureFlagsManager.get()), new MonetizationInitializer(monetizationConfiguration.get(), new SubscriptionDetailsAdapter(subscriptionDetailsRepository.get())), new UserAgeHandlingInitializer(userAgeHandler.get(), createEventLogger()))), keyboardPreferences.get()));
    // PreferenceDataStoreFactory rejects a file whose extension is not preferences_pb, so the file
    // name must keep that extension.
    this.featureFlagsManager = DoubleCheck.provider(() -> new FeatureFlagsManager(new LocalFeatureFlagsRepositoryImpl(new FontsPreferencesDataStoreImpl(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), storageScope, () -> new File(context.getFilesDir(), "datastore/fonts_preferences.preferences_pb"))))));
    this.keyboardThemeApplier = DoubleCheck.provider(KeyboardThemeApplier::new);
    this.keyboardActivationManager = DoubleCheck.provider(KeyboardActivationManager::new);
    // The lambda adapts ramenHolderProvider to a PurchaseManager provider, and DoubleCheck.lazy
    // caches what it returns.
    this.aiProvider = DoubleCheck.provider(() -> new MonopolyProvider(DoubleCheck.lazy((Provider<PurchaseManager>) () -> ramenHolderProvider.get())));
    // Each call to createAppSettings and createEventLogger here builds new objects; only the
    // configuration is shared.
    this.paywallConfigurationUseCase = DoubleCheck.provider(() -> new GetOraclePaywallConfigurationUseCaseImpl(monetizationConfiguration.get(), createAppSettings(), createEventLogger()));
    this.interstitialAdsConfigurationUseCase = DoubleCheck.provider(() -> new OracleInterstitialAdsConfigUseCase(monetizationConfiguration.get(), createAppSettings(), createEventLogger()));
    this.keyboardThemesMonetizationConfigurationUseCase = DoubleCheck.provider(() -> new OracleKeyboardThemesMonetizationConfigUseCase(monetizationConfiguration.get(), createAppSettings(), createEventLogger()));
    this.lockedFontsMonetizationConfigurationUseCase = DoubleCheck.provider(() -> new GetOracleLockedFontsMonetizationConfigurationUseCaseImpl(monetizationConfiguration.get(), createAppSettings(), createEventLogger()));
    this.dailyFontsUnlockPromptConfigurationUseCase = DoubleCheck.provider(() -> new OracleDailyFontsUnlockPromptConfigUseCase(monetizationConfiguration.get(), createAppSettings(), createEventLogger()));
    // Each use case wraps its own UserProgressStorage, but the state lives in the single user
    // progress store.
    this.hasUserCompletedOnboardingUseCase = DoubleCheck.provider(() -> new GetHasUserCompletedOnboardingUseCase(createUserProgressStorage()));
    this.setNextDailyFontsUnlockPromptShowDateUseCase = DoubleCheck.provider(() -> new SetNextDailyFontsUnlockPromptShowDateUseCase(createUserProgressStorage()));
    this.resetDailyFontsUnlockPromptDismissCountUseCase = DoubleCheck.provider(() -> new ResetDailyFontsUnlockPromptDismissCountUseCase(createUserProgressStorage()));
    this.setCurrentKeyboardThemeUseCase = DoubleCheck.provider(() -> new SetCurrentKeyboardThemeUseCase(userSettingsStorage.get()));
    // The base URL comes from the production environment. The app info, client id, install,
    // monetization and experiment loaders are all lazy, and each is built once on first use.
    this.pico = DoubleCheck.provider(() -> new PicoImpl(context, DoubleCheck.lazy(() -> concierge.get()), ApiEnvironment.Production.INSTANCE.getBaseUrl(),
        new app.pico.PicoBaseInfoProviderImpl(picoSessionManager.get()), new pico.ramen.DeviceInfoLoader(application),
        DoubleCheck.lazy(() -> new pico.ramen.PicoAppInfoLoader(concierge.get(), application)),
        DoubleCheck.lazy(() -> new pico.ramen.ClientIdConfig(concierge.get(), concierge.get())),
        DoubleCheck.lazy(() -> new pico.ramen.InstallInfoLoader(ramen.get().getOracle())),
        DoubleCheck.lazy(() -> new pico.ramen.MonetizationInfoLoader(ramen.get().getMonopoly(), ramen.get().getOracle())),
        DoubleCheck.lazy(() -> new pico.ramen.ExperimentInfoLoader(ramen.get().getOracle()))));
    // The provider body runs once, so startObserving is called once, and only one session
    // DataStore is opened for its file.
    this.picoSessionManager = DoubleCheck.provider(() -> {
      com.dormevan.base.lifecycle.AppLifecycleObserverImpl observer = new com.dormevan.base.lifecycle.AppLifecycleObserverImpl();
      observer.startObserving();
      return new app.session.PicoSessionManagerImpl(new app.session.repository.SessionRepositoryImpl(new session2.DSSessionInfoStore(DataStoreFactory.INSTANCE.create(session.serializer.SessionInfoSerializer.INSTANCE, null, Collections.emptyList(), storageScope, new session2.SessionInfoFile(context)))),
          new pico.ramen.LifecyclePicoSessionProvider(observer), DoubleCheck.lazy(pico), storageScope);
    });
    // The backup id file lives under filesDir, and the non-backup id file lives under
    // getNoBackupFilesDir, which Android leaves out of automatic backup.
    this.concierge = DoubleCheck.provider(() -> new ConciergeImpl(context,
        // An older version's ids are moved in on first read: the backup id from its preferences, the non backup id from its file.
        new DSInternalIdBackupPersistentStorage(DataStoreFactory.INSTANCE.create(InternalBackupIdsSerializer.INSTANCE, null, Collections.singletonList(new prefs.store.PreferenceStore<com.dormevan.ramen.InternalBackupPersistentIds>(new app.storage.SharedPreferencesProvider(context), (ids, continuation) -> new app.migration2.ShouldRunBackupIdMigration().invoke(ids, continuation), (access, ids, continuation) -> new app.migration2.BackupIdMigration().invoke(access, ids, continuation))), storageScope, () -> new File(context.getFilesDir(), "internal_backup_persistent_ids.pb"))),
        new DSInternalIdNonBackupPersistentStorage(DataStoreFactory.INSTANCE.create(InternalNonBackupIdsSerializer.INSTANCE, null, Collections.singletonList(new app.migration2.NonBackupIdFileMigration(new app.migration2.NonBackupIdFileProvider(context))), storageScope, () -> new File(context.getNoBackupFilesDir(), "internal_non_backup_persistent_ids.pb"))),
        new app.externalids.ExternalIdStorage(DataStoreFactory.INSTANCE.create(app.backup.serializer.ExternalIdsSerializer.INSTANCE, null, Collections.emptyList(), storageScope, () -> new File(context.getFilesDir(), "external_ids.pb"))),
        UuidGenerator.INSTANCE));
    // A single TheirsStarter; the constructor later configures this same instance and passes it to
    // Ramen.
    this.theirs = DoubleCheck.provider(() -> new TheirsStarter(context));
    this.rateUsFakeDoorStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(RateUsFakeDoorProtoEntitySerializer.INSTANCE, null, Collections.emptyList(), storageScope, new RateUsFakeDoorFile(context)));
    // Every ad launcher gets a postpone use case, so the rate-us prompt can be pushed back after
    // an ad.
    this.interstitialAdLauncher = DoubleCheck.provider(() -> new AdMobInterstitialLauncher(context, new BuildConfigInfoProvider(context), createEventLogger(), createPostponeRateUsPromptNextShowDate()));
    this.rewardedAdLauncher = DoubleCheck.provider(() -> new AdMobMultipleRewardedLauncher(context, createEventLogger(), new BuildConfigInfoProvider(context), createPostponeRateUsPromptNextShowDate()));
    this.loadInterstitialAdUseCase = DoubleCheck.provider(() -> new LoadInterstitialAdUseCase(interstitialAdLauncher.get(), createAppSettings()));
    this.launchInterstitialAdUseCase = DoubleCheck.provider(() -> new LaunchInterstitialAdUseCase(interstitialAdLauncher.get(), createAppSettings()));
    this.launchRewardedAdUseCase = DoubleCheck.provider(() -> new LaunchRewardedAdUseCase(rewardedAdLauncher.get(), createAppSettings()));
    this.gardaZoInfoStorage = DoubleCheck.provider(() -> new GardaZoInfoStorage(userSettingsStore.get()));
    // The billing client lives in Ramen, whose setup connects it.
    this.ramenHolderProvider = DoubleCheck.provider(() -> (RamenHolder) ramen.get().getMonopoly());
    // Lazy Oracle: the first read of a configuration value builds Ramen if it does not exist yet.
    this.monetizationConfiguration = DoubleCheck.provider(() -> new OracleMonetizationConfiguration(DoubleCheck.lazy(() -> ramen.get().getOracle())));
    // The subscription file is opened once through this singleton. The purchase manager is
    // resolved lazily from ramenHolderProvider.
    this.subscriptionDetailsRepository = DoubleCheck.provider(() -> new SubscriptionDetailsRepositoryImpl(DataStoreFactory.INSTANCE.create(SubscriptionDetailsSerializer.INSTANCE, null, Collections.emptyList(), storageScope, () -> new File(context.getFilesDir(), "subscription_details.pb")), DoubleCheck.lazy(() -> (PurchaseManager) ramenHolderProvider.get()), createEventLogger()));
    // Combines the paywall configuration with the stored subscription details.
    this.paywallDetailsUseCase = DoubleCheck.provider(() -> new GetPaywallDetailsUseCaseImpl(paywallConfigurationUseCase.get(), new SubscriptionDetailsAdapter(subscriptionDetailsRepository.get()), createEventLogger()));
    this.appConfiguration = DoubleCheck.provider(() -> new OracleAppConfiguration(DoubleCheck.lazy(() -> ramen.get().getOracle())));
    // Writes go through AppSettingsWriter to the keyboard preferences; defaults come from
    // LocaleDefaultSettings.
    this.userSettingsStorage = DoubleCheck.provider(() -> new DSUserSettingsStorage(userSettingsStore.get(), new AppSettingsWriter(keyboardPreferences.get()), createDefaultSettings(this)));
    // The two config use cases share appConfiguration, but each has its own age check and logger.
    this.fontService = DoubleCheck.provider(() -> new com.gardazo.fonts.keyboard.font.FontService(keyboardPreferences.get(), new app.oracle.config.OracleFeaturesAvailabilityConfigUseCase(appConfiguration.get(), createAppSettings(), createEventLogger()), new app.oracle.config.OracleSelectedFontConfigUseCase(appConfiguration.get(), createAppSettings(), createEventLogger())));
    this.notificationBannerStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(NotificationBannerProtoEntitySerializer.INSTANCE, null, Collections.emptyList(), storageScope, new NotificationBannerFile(context)));
    this.surveyStore = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(SurveyProtoEntitySerializer.INSTANCE, null, Collections.emptyList(), storageScope, new SurveyFile(context)));
    // The app open ad launcher reads its configuration through the shared monetization
    // configuration.
    this.appOpenAdLauncher = DoubleCheck.provider(() -> new AppOpenAdLauncher(context, createEventLogger(), new GetOracleAppOpenAdsConfigurationUseCase(monetizationConfiguration.get(), createAppSettings(), createEventLogger()), createPostponeRateUsPromptNextShowDate(), new BuildConfigInfoProvider(context)));
    this.launchAppOpenAdUseCase = DoubleCheck.provider(() -> new LaunchAppOpenAdUseCase(appOpenAdLauncher.get(), createAppSettings()));
    // The crash file sits under filesDir and is written on storageScope.
    this.crashStorage = DoubleCheck.provider(() -> new CrashStorageImpl(DataStoreFactory.INSTANCE.create(CrashInfoSerializer.INSTANCE, null, Collections.emptyList(), storageScope, () -> new File(context.getFilesDir(), "crash_info.pb"))));
    // Runs eagerly, so the handler is installed before the constructor returns. crashStorage's
    // lambda needs only context and storageScope, which are both set by this point.
    new CrashHandlerOwner().install(crashStorage.get());
    // The reward expiry runs in the app's scope from the start: it reads the stored rewards and refreshes them when the first one's time is up.
    this.dorlaVelService = DoubleCheck.provider(() -> new DorlaVelManagerImpl(new AdLaunchDispatcher(createFontsUsageDao(), 0), new AdLaunchDispatcher(createFontsUsageDao(), 1)));
    // The two dispatchers wrap separate repositories over the same reward store, so both see the
    // same rewards. The coroutine starts on the IO scope at once and may run before the
    // constructor ends, so dorlaVelService must be assigned before this launch. The SupervisorJob
    // keeps a failure here from cancelling DataStore work.
    kotlinx.coroutines.BuildersKt.launch(storageScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.ads.rewards.StartDorlaVelCoroutineKt.startDorlaVelCoroutine(dorlaVelService.get(), scope, continuation));
    // The cache shares the keyboard preferences with keyboardPreferences().
    this.keyboardCache = DoubleCheck.provider(() -> new app.keyboard.KeyboardCache(context, keyboardPreferences.get()));
    // Push starts with Firebase in Ramen's setup; its tokens and installation id become custom ids of the concierge.
    ((TheirsStarter) theirs.get()).setPushConfig(new app.push.AppFcmConfig(concierge.get()));
  }

  /** Crashlytics follows the user's age, as push starts, only when Firebase starts: with a configured Firebase project. */
  private Set<UserAgeHandlerDelegate> withCrashlyticsToggle(Set<UserAgeHandlerDelegate> listeners) {
    // FirebaseApp.initializeApp returns null when the app's resources carry no Firebase options,
    // and then the set is returned unchanged. Otherwise the toggle is added last in the set's
    // iteration order.
    if (com.google.firebase.FirebaseApp.initializeApp(context) != null) listeners.add(new app.sense.CrashlyticsCollectionToggle(new BuildConfigInfoProvider(context)));
    return listeners;
  }

  /** The debug-events API client, on the events API's base URL, read when the first upload runs. */
  private NetworkInterface createDebugEventNetwork() {
    // Retrofit throws at build time unless the base URL ends in a slash. The converter uses the
    // shared Moshi instance.
    return new NetworkInterfaceImpl(new Retrofit.Builder().baseUrl(ApiEnvironment.Production.INSTANCE.getBaseUrl()).addConverterFactory(MoshiConverterFactory.create(MoshiProvider.INSTANCE.getMoshi())).build().create(PicoEventApi.class));
  }

  /** The app's event logger: every analytics event goes to each registered handler. */
  public CompositeLogger createEventLogger() {
    // Each call builds a new logger and a new handler set. Handlers share state only through the
    // singleton providers they read.
    return new CompositeLogger(eventHandlers());
  }

  /**
   * A LinkedHashSet keeps handlers in insertion order: debug log, then Pico, then Firebase
   * analytics.
   */
  private Set<EventHandler> eventHandlers() {
    Set<EventHandler> handlers = new LinkedHashSet<>();
    // Both the delegate and its update use case get the same date store, since the provider
    // returns one instance.
    handlers.add(new SpiderSenseLoggerDelegate(togglableSpiderSense.get(), lastActivationLoggingDateStore.get(), new UpdateLastActivationLoggingDateUseCaseImpl(lastActivationLoggingDateStore.get()), new GetOracleLoggingAnalysisConfigurationUseCaseImpl(appConfiguration.get(), createAppSettings()), createAppSettings()));
    // Pico gets the app's events, the sampled ones from the sampled installs; a failed sampling check is reported to the first handler, the debug log.
    handlers.add(new fonts.logging.pico.PicoLoggerDelegate(DoubleCheck.lazy(pico), storageScope, new logging.sampling.ShouldSendSampledMetricsUseCaseImpl(DoubleCheck.lazy(() -> concierge.get())), handlers.iterator().next()));
    // Firebase analytics is added last, so it comes last in the set's order.
    handlers.add(new app.analytics2.AnalyticsTracker(FirebaseAnalytics.getInstance(context)));
    return handlers;
  }

  /** The backend client: ids, the Oracle settings and user API, legal, analytics and billing. */
  private ConciergeComponent createRamen() {
    // The API key stays encoded in OracleSettings and is not resolved here, so requests carry an
    // empty key.
    ConciergeBaseImpl base = new ConciergeBaseImpl(context, new OracleSettings(context, new AppSettingsReader(keyboardPreferences.get())), () -> "");
    // The local variable shadows the field. It is the same concierge instance that Pico reads, so
    // both see one set of ids.
    ConciergeImpl concierge = this.concierge.get();
    RamenConfig config = new RamenConfig(base, concierge, new DebugLogSource(togglableSpiderSense.get()));
    // The install manager is created before the Retrofit client because the client needs it.
    InstallManagerImpl install = new InstallManagerImpl(context, config);
    OracleRetrofit retrofit = new OracleRetrofit(context, config, install);
    OracleSetupStore store = new OracleSetupStore(context);
    // All three Oracle services are created from one Retrofit instance, so they share its base URL
    // and converters.
    OracleImpl oracle = new OracleImpl(context, config, install, retrofit, store, new OracleRepositoryImpl(store, retrofit.getRetrofit().create(OracleService.Users.class), retrofit.getRetrofit().create(OracleService.BrimeDex.class), retrofit.getRetrofit().create(OracleService.Purchases.class)), DefaultAppDispatchers.INSTANCE);
    // Pico hears of each new set of experiment segments.
    kotlin.jvm.internal.Ref.ObjectRef<pico.Pico> picoRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
    // This builds Pico if it does not exist yet. Pico reaches Ramen only lazily, so this does not
    // recurse into the ramen provider being built. The reference is set before the launch below,
    // so the coroutine sees Pico.
    picoRef.element = pico.get();
    // The concierge's ids are warmed up in the background; their readiness goes to Pico and the debug log.
    kotlinx.coroutines.BuildersKt.launch(storageScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new com.dormevan.ramen.RamenCreateWarmupCoroutine(togglableSpiderSense.get(), concierge, picoRef));
    // A purchase the server verifies starts a subscription in the subscription analytics, which log
    // to Firebase: on when Firebase started (a configured project, see TheirsStarter).
    analytics2.SubscriptionAnalytics subscriptionAnalytics = new analytics2.SubscriptionAnalytics(context);
    // Every togglableSpiderSense.get() returns the one logger. The subscription callback tracks
    // only when Firebase has at least one app. theirs.get() hands over the instance whose push
    // config the constructor set.
    return new RamenImpl(application, base, DefaultAppDispatchers.INSTANCE, togglableSpiderSense.get(), concierge, oracle, OracleLegal.create(oracle, togglableSpiderSense.get(), new PreferencesLegalStorage(context)), theirs.get(), new CurrentActivityProviderImpl(application), new GimmeFive() {}, new MonopolyImpl(context, oracle, () -> { if (!com.google.firebase.FirebaseApp.getApps(context).isEmpty()) subscriptionAnalytics.trackSubscriptionStarted(); }, new BillingWrapperImpl(context), DefaultAppDispatchers.INSTANCE, new PurchaseVerificationRepositoryImpl(new PrefStore("Monopoly", context, Moshis.INSTANCE.getDefault())), togglableSpiderSense.get()), new EmailCustomerSupport(), pico.get(), new ExperimentsSegmentReceivedManager(oracle, togglableSpiderSense.get(), new com.dormevan.ramen.ExperimentSegmentEventCoroutine(picoRef)));
  }

  /** The keyboard's state in the system's input method settings. */
  public static AndroidAppState createAppState(FontsSingletonComponent sc) {
    // Builds a new AndroidAppState on each call; the appState provider calls this once and caches
    // the result.
    return new AndroidAppState(sc.context);
  }

  public static KeyboardLanguageRepository createKeyboardLanguageRepository(FontsSingletonComponent sc) {
    // Pairs the shared userSettingsStorage with a new keyboard preferences storage over the same
    // settings store.
    return new KeyboardLanguageRepositoryImpl(sc.userSettingsStorage.get(), sc.createKeyboardPreferencesStorage());
  }

  public static DefaultSettings createDefaultSettings(FontsSingletonComponent sc) {
    // The component argument is not read; each call returns a new LocaleDefaultSettings.
    return new LocaleDefaultSettings();
  }

  /** The user's progress, which is also the ads' configuration holder. */
  public UserProgressStorage createUserProgressStorage() {
    // New on each call, but it reads and writes the single user progress store and the shared
    // keyboard preferences.
    return new UserProgressStorage(userProgressStore.get(), new AppSettingsWriter(keyboardPreferences.get()), new AppSettingsReader(keyboardPreferences.get()), appVersionProvider.get());
  }

  /** The rewards collected by watching ads. */
  public DorlaVelRepository createFontsUsageDao() {
    // New on each call, over the single reward store.
    return new DorlaVelRepositoryImpl(dorlaVelStore.get());
  }

  public AndroidAppState createAppState() {
    // A second AndroidAppState, separate from the cached appState.
    return new AndroidAppState(context);
  }

  /** The user's age and personal-info settings, kept with the user's progress. */
  public UserPersonalInfoRepository createUserPersonalInfoRepository() {
    // Builds a fresh UserProgressStorage on each call, so the personal info is kept in the user
    // progress store.
    return new UserPersonalInfoRepositoryImpl(createUserProgressStorage());
  }

  /** The terms of service link and its state. */
  public static LegalRequirementTextProvider createTermsOfServiceUrl(FontsSingletonComponent sc) {
    // Same manager as the privacy policy provider; it differs only in passing index 1 instead of
    // 0.
    return new LegalRequirementTextProvider(sc.legalRequirementsManager.get(), 1);
  }

  /** The privacy policy link and its state. */
  public static LegalRequirementTextProvider createPrivacyPolicyUrl(FontsSingletonComponent sc) {
    // Uses the shared legalRequirementsManager with index 0.
    return new LegalRequirementTextProvider(sc.legalRequirementsManager.get(), 0);
  }

  /** Whether the user is old enough for logging, as the remote settings readers ask. */
  public IsUserAgeOverMinimumForLoggingUseCaseImpl createAppSettings() {
    // Each call builds the use case, the repository and the UserProgressStorage anew; the age
    // value itself comes from the shared store.
    return new IsUserAgeOverMinimumForLoggingUseCaseImpl(createUserPersonalInfoRepository());
  }

  public DSKeyboardPreferencesStorage createKeyboardPreferencesStorage() {
    // New on each call; writes go to the shared user settings store and the keyboard preferences.
    return new DSKeyboardPreferencesStorage(userSettingsStore.get(), new AppSettingsWriter(keyboardPreferences.get()));
  }

  /** Puts off the rate-us prompt by a number of minutes, for example after an ad. */
  public SuspendingDelay createPostponeRateUsPromptNextShowDate() {
    // Every call wraps the single rate-us store, so postponements from different launchers land in
    // one file.
    return new PostponeRateUsPromptNextShowDateByMinutesUseCaseImpl(new RateUsFakeDoorRepositoryImpl(rateUsFakeDoorStore.get()));
  }

  /** The new-feature banners already shown and the sessions since the banner was last dismissed. */
  public NotificationBannerRepositoryImpl createNotificationBannerRepository() {
    // New on each call, over the single banner store.
    return new NotificationBannerRepositoryImpl(notificationBannerStore.get());
  }

  /** The ids of the surveys already shown to the user. */
  public SurveyRepository createSurveyRepository() {
    // New on each call, over the single survey store.
    return new SurveyRepository(surveyStore.get());
  }

  /** The keyboard view's entry point: its preferences, fonts and keyboards. */
  @Override
  public KeyboardPreferences keyboardPreferences() {
    // Returns the process-wide instance, the same one the providers in this component use.
    return keyboardPreferences.get();
  }

  @Override
  public com.gardazo.fonts.keyboard.font.FontService fontService() {
    // Returns the cached font service, built on its first get.
    return fontService.get();
  }

  @Override
  public app.keyboard.KeyboardCache keyboardCache() {
    // Returns the cached keyboard cache, built on its first get.
    return keyboardCache.get();
  }

  /** Builds the component that injects the keyboard service. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call builds a new builder around this component, so the service components share its
    // singletons.
    return new DaggerFontsApp_HiltComponents_SingletonC$ServiceCBuilder(this);
  }

  /** The keyboard-start work: the daily usage dump, the stored settings and their first-value and change events. */
  public app.startup.AppAndKeyboardStartHandler createAppAndKeyboardStartHandler() {
    // Each call builds a new handler. Its helpers share the singleton stores, the Room database
    // and the preferences, and each helper gets its own logger. Its work runs on storageScope.
    return new app.startup.AppAndKeyboardStartHandler(
        new app.startup.UserSettingsStoreAndLogHelper(userSettingsStorage.get(), gardaZoInfoStorage.get(), appState.get(), createEventLogger(), keyboardPreferences.get()),
        new app.startup.EnabledKeyboardsInfoStoreAndLogHelper(new app.solnoro.EnabledInputMethodsProvider(context), new app.ralvidex.data.EnabledKeyboardsStorage(enabledKeyboardsStore.get()), createEventLogger()),
        new app.logging.daily.DailyDumpLogHelper(new data.keystrokes.AppKeystrokesRepository(new fonts.usage.RoomKeystrokesByAppStorage(fontsUsageDatabase.get())), new data.keystrokes.FontKeystrokesRepository(new fonts.usage.RoomKeystrokesByFontStorage(fontsUsageDatabase.get())), new data.keystrokes.KeystrokesSource(new fonts.usage.RoomKeystrokesByKeyboardThemeStorage(fontsUsageDatabase.get())), createEventLogger()),
        new app.migration.MigrationHandlerImpl(userSettingsStorage.get(), createUserProgressStorage(), appVersionProvider.get(), new AppSettingsReader(keyboardPreferences.get()), createKeyboardPreferencesStorage()),
        new app.launchers.CachedLauncherListProvider(context),
        storageScope);
  }


  @Override
  public void injectFontsApp(FontsApp fontsApp) {
    // Sets the field directly. Each call builds new callbacks, while the launch use case, the
    // monetization configuration and aiProvider are shared.
    fontsApp.fontsAppLifecycleCallbacks = new FontsAppLifecycleCallbacks(launchAppOpenAdUseCase.get(), createEventLogger(), new GetOracleAppOpenAdsConfigurationUseCase(monetizationConfiguration.get(), createAppSettings(), createEventLogger()), aiProvider.get());
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call builds a new activity-retained builder around this component.
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(this);
  }

  /** No module disables the fragment getContext() fix, so the set is empty. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an immutable empty set on each call.
    return Collections.emptySet();
  }
}
