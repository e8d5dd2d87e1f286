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
import app.ralvidex.events.RalviDexListener;
import app.ralvidex.events.RalviDexRecorder;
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
import appstate.AppStateImpl;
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
import support.CustomerSupport;
import java.io.File;
import java.util.Arrays;
import app.events.EventHandler;
import app.logging.CompositeLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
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
public final class FontsSingletonComponent implements FontsApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, components.HiltComponent {
  public final ApplicationContextModule applicationContextHolder;

  public final Context context;

  public final Application application;

  public Provider<ConciergeComponent> ramen;

  public Provider<LegalRequirementsManager> legalRequirementsManager;

  public Provider<RalviDexRecorder> fontsRemoteConfig;

  public Provider<AppState> appState;

  public Provider<AppVersionProvider> appVersionProvider;

  public Provider<InstallNecessaryUIComponentsUseCase> installNecessaryUIComponentsUseCase;

  public Provider<SetupAppUseCase> setupAppUseCase;

  /*FIELDS*/

  public FontsSingletonComponent(ApplicationContextModule applicationContextHolder) {
    this.applicationContextHolder = applicationContextHolder;
    this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder);
    this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextHolder);
    this.ramen = DoubleCheck.provider(this::createRamen);
    this.legalRequirementsManager = DoubleCheck.provider(() -> new LegalRequirementsManagerImpl(DoubleCheck.lazy(() -> ramen.get().getLegal()), DoubleCheck.lazy(() -> ramen.get().getOracle()), createTogglableSpiderSense()));
    this.fontsRemoteConfig = DoubleCheck.provider(() -> new UserAgeHandlerImpl(new IsUserAgeOverMinimumForLoggingUseCaseImpl(createEventLogger()), new LinkedHashSet<RalviDexListener>(Arrays.asList(new AnalyticsHandler(FirebaseAnalytics.getInstance(context)), new MobileAdsInitializer(context), new PicoStashHandler(DoubleCheck.lazy(() -> ramen.get().getPico()))/*AGELISTENERS*/))));
    this.appState = DoubleCheck.provider(() -> new AppStateImpl(context));
    this.appVersionProvider = DoubleCheck.provider(() -> new AppVersionProviderImpl(context));
    this.installNecessaryUIComponentsUseCase = DoubleCheck.provider(() -> new InstallNecessaryUIComponentsUseCase(new AppSetupInitializer(context, appConfigStore.get())));
    // The app initializers run in this order after the Ramen setup, stopping at the first failure.
    this.setupAppUseCase = DoubleCheck.provider(() -> new SetupAppUseCaseImpl(context, createTogglableSpiderSense(), UuidGenerator.INSTANCE, new RamenInitializer(DoubleCheck.lazy(ramen), createTogglableSpiderSense()), new LinkedHashSet<SettingsLoader>(Arrays.asList(new ContextInitializer(context)/*INITIALIZERS*/, new UserAgeHandlingInitializer(fontsRemoteConfig.get(), createTogglableSpiderSense()))), appConfigStore.get()));
    /*INIT*/
  }

  /** The app's event logger: every analytics event goes to each registered handler. */
  public CompositeLogger createTogglableSpiderSense() {
    return new CompositeLogger(eventHandlers());
  }

  private Set<EventHandler> eventHandlers() {
    Set<EventHandler> handlers = new LinkedHashSet<>();
    /*HANDLERS*/
    return handlers;
  }

  /** The backend client: ids, the Oracle settings and user API, legal, analytics and billing. */
  private ConciergeComponent createRamen() {
    ConciergeBaseImpl base = new ConciergeBaseImpl(context, new OracleSettings(context, new AppSettingsReader(appConfigStore.get())), /*TOKEN*/);
    ConciergeImpl concierge = new ConciergeImpl(context,
        new DSInternalIdBackupPersistentStorage(DataStoreFactory.INSTANCE.create(InternalBackupIdsSerializer.INSTANCE, null, Collections.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), () -> new File(context.getFilesDir(), "internal_backup_persistent_ids.pb"))),
        new DSInternalIdNonBackupPersistentStorage(DataStoreFactory.INSTANCE.create(InternalNonBackupIdsSerializer.INSTANCE, null, Collections.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), () -> new File(context.getNoBackupFilesDir(), "internal_non_backup_persistent_ids.pb"))),
        UuidGenerator.INSTANCE);
    RamenConfig config = new RamenConfig(base, concierge, new DebugLogSource(togglableSpiderSense.get()));
    InstallManagerImpl install = new InstallManagerImpl(context, config);
    OracleRetrofit retrofit = new OracleRetrofit(context, config, install);
    OracleSetupStore store = new OracleSetupStore(context);
    OracleImpl oracle = new OracleImpl(context, config, install, retrofit, store, new OracleRepositoryImpl(store, retrofit.getRetrofit().create(OracleService.Users.class), retrofit.getRetrofit().create(OracleService.BrimeDex.class), retrofit.getRetrofit().create(OracleService.Purchases.class)), DefaultAppDispatchers.INSTANCE);
    return new RamenImpl(application, base, DefaultAppDispatchers.INSTANCE, togglableSpiderSense.get(), concierge, oracle, OracleLegal.create(oracle, togglableSpiderSense.get(), new PreferencesLegalStorage(context)), theirs.get(), new CurrentActivityProviderImpl(application), new GimmeFive() {}, /*MONOPOLY*/, new CustomerSupport() {}, pico.get(), new ExperimentsSegmentReceivedManager(oracle, togglableSpiderSense.get()));
  }

  /*METHODS*/

  @Override
  public void injectFontsApp(FontsApp fontsApp) {
    /*INJECTAPP*/
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(this);
  }

  /** No module disables the fragment getContext() fix, so the set is empty. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
