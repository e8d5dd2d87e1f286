/*
 * Gives Hilt a map from view-model class name to a provider. Each provider turns its integer id
 * into a view model by building that model's whole dependency graph in SwitchingProvider.get().
 * The map is created anew on each getHiltViewModelMap call and holds eight entries.
 */
package com.gardazo.fonts;

import androidx.lifecycle.ViewModel;

import com.gardazo.fonts.app.infomenu.InfoMenuViewModel;
import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel;
import com.gardazo.fonts.app.settings.SettingsViewModel;
import com.gardazo.fonts.app.startup.AppSetupViewModel;
import com.gardazo.fonts.featureflags.FeatureFlagsViewModel;
import com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoViewModel;

import app.legal.usecases.CheckLegalRequirementsUseCaseImpl;
import languages.IsLanguagesSetupCompletedUseCase;
import repository.LanguagesSetupRepositoryImpl;

import androidproviders.AndroidLanguageNameProvider;
import app.buildconfig.BuildConfigInfoProvider;
import app.legal.usecases.LegalRequirementTextProvider;
import app.migration.MigrationHandlerImpl;
import app.oracle.config.GetOracleBannerAdsConfigurationUseCase;
import app.oracle.config.OracleFeaturesAvailabilityConfigUseCase;
import app.oracle.config.OracleKeyboardThemesConfigUseCase;
import app.oracle.config.OracleKeyboardThemesMonetizationConfigUseCase;
import app.themes.ThemeCatalog;
import haptics.VibratorHelper;
import oracle.adapter.SetHasUserCompletedOnboardingUseCase;
import repository.FontRepositoryImpl;
import settings.GetCurrentAppThemeUseCaseImpl;
import settings.GetKeyboardKeysSettingsUseCaseImpl;
import settings.data.KeyboardKeysSettingsRepositoryImpl;
import settings2.AppSettingsReader;
import source.ThemeDataSource;
import themes.ThemesRepositoryImpl;
import com.gardazo.fonts.themes.KeyboardThemesViewModel;
import app.oracle.config.GetOracleNotificationBannerConfigurationUseCaseImpl;
import app.sync.RefreshAdapter;
import ch.FeatureAvailabilityCheckerImpl;
import themes.GetAvailableKeyboardThemesUseCase;
import themes.GetCurrentKeyboardThemeUseCase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * View-model component. Its map keys are the names ActivityCImpl lists in
 * getHiltInternalFactoryFactory(); each provider builds a new view model on every get().
 */
final class DaggerFontsApp_HiltComponents_SingletonC$ViewModelCImpl extends FontsApp_HiltComponents$ViewModelC {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public DaggerFontsApp_HiltComponents_SingletonC$ViewModelCImpl(
      FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new HashMap<>(8);
    // Each key is a fully qualified class name and each value carries the id that picks a case in
    // SwitchingProvider.get(), so renaming a view model or renumbering a case needs both places
    // changed.
    map.put("com.gardazo.fonts.app.startup.AppSetupViewModel", new SwitchingProvider<>(singletonComponent, 0));
    map.put("com.gardazo.fonts.explorefonts.ExploreFontsViewModel", new SwitchingProvider<>(singletonComponent, 1));
    map.put("com.gardazo.fonts.featureflags.FeatureFlagsViewModel", new SwitchingProvider<>(singletonComponent, 2));
    map.put("com.gardazo.fonts.app.infomenu.InfoMenuViewModel", new SwitchingProvider<>(singletonComponent, 3));
    map.put("com.gardazo.fonts.app.settings.SettingsViewModel", new SwitchingProvider<>(singletonComponent, 5));
    map.put("com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoViewModel", new SwitchingProvider<>(singletonComponent, 6));
    map.put("com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel", new SwitchingProvider<>(singletonComponent, 7));
    // KeyboardThemesViewModel is put last but takes id 4, between InfoMenuViewModel and
    // SettingsViewModel; the ids link key to case, not the order of the puts.
    map.put("com.gardazo.fonts.themes.KeyboardThemesViewModel", new SwitchingProvider<>(singletonComponent, 4));
    return map;
  }

  /** Builds the view model chosen by its id in the map above. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final FontsSingletonComponent singletonComponent;

    /**
     * The id is fixed at construction, and get() dispatches on it on every call.
     */
    public final int id;

    public SwitchingProvider(FontsSingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public T get() {
      // Each case reaches every dependency through this component, either calling get() on its
      // providers or building helpers with new.
      FontsSingletonComponent sc = singletonComponent;
      switch (id) {
        // App setup reads user progress through a languages setup repository that is built for
        // this view model alone.
        case 0: return (T) new AppSetupViewModel(new CheckLegalRequirementsUseCaseImpl(sc.legalRequirementsManager.get()), sc.appVersionProvider.get(), sc.createAppSettings(), sc.setupAppUseCase.get(), sc.aiProvider.get(), sc.paywallConfigurationUseCase.get(), sc.appState.get(), new IsLanguagesSetupCompletedUseCase(new LanguagesSetupRepositoryImpl(sc.createUserProgressStorage())), sc.installNecessaryUIComponentsUseCase.get());
        // The new-fonts configuration use case is built here from the same configuration, settings
        // and logger trio used in the other cases.
        case 1: return (T) new com.gardazo.fonts.explorefonts.ExploreFontsViewModel(new app.oracle.config.GetOracleNewFontsFakeDoorTestConfigurationUseCaseImpl(sc.appConfiguration.get(), sc.createAppSettings(), sc.createEventLogger()), sc.fontService.get(), sc.createEventLogger());
        case 2: return (T) new FeatureFlagsViewModel(sc.featureFlagsManager.get());
        case 3: return (T) new InfoMenuViewModel(new LegalRequirementTextProvider(sc.legalRequirementsManager.get(), 0), sc.paywallConfigurationUseCase.get());
        // Two separate ThemeCatalog instances back the available-themes and current-theme use
        // cases. The notification banner configuration is passed as a method reference to
        // getConfiguration, so the view model calls it when it needs it instead of receiving a
        // value now.
        case 4: return (T) new KeyboardThemesViewModel(new GetAvailableKeyboardThemesUseCase((ThemeDataSource) new ThemeCatalog()), new GetCurrentKeyboardThemeUseCase(new ThemesRepositoryImpl(sc.userSettingsStorage.get(), (ThemeDataSource) new ThemeCatalog())), sc.setCurrentKeyboardThemeUseCase.get(), sc.keyboardActivationManager.get(), sc.keyboardPreferences.get(), new GetOracleNotificationBannerConfigurationUseCaseImpl(sc.appConfiguration.get(), sc.createAppSettings(), sc.createEventLogger())::getConfiguration, new FeatureAvailabilityCheckerImpl(sc.createNotificationBannerRepository()), new RefreshAdapter(sc.createNotificationBannerRepository()), sc.keyboardThemeApplier.get(), sc.createEventLogger(), sc.keyboardThemesMonetizationConfigurationUseCase.get(), sc.aiProvider.get(), new BuildConfigInfoProvider(sc.context), sc.aiProvider.get());
        // createDefaultSettings is called three times and userSettingsStorage.get() is read once
        // per repository, so each repository and theme catalog here is its own instance.
        case 5: return (T) new SettingsViewModel(new FontRepositoryImpl(sc.userSettingsStorage.get(), FontsSingletonComponent.createDefaultSettings(sc)), new GetKeyboardKeysSettingsUseCaseImpl(new KeyboardKeysSettingsRepositoryImpl(sc.userSettingsStorage.get()), FontsSingletonComponent.createDefaultSettings(sc)), new GetCurrentAppThemeUseCaseImpl(new ThemesRepositoryImpl(sc.userSettingsStorage.get(), (ThemeDataSource) new ThemeCatalog()), FontsSingletonComponent.createDefaultSettings(sc)), new KeyboardKeysSettingsRepositoryImpl(sc.userSettingsStorage.get()), new ThemesRepositoryImpl(sc.userSettingsStorage.get(), (ThemeDataSource) new ThemeCatalog()), new MigrationHandlerImpl(sc.userSettingsStorage.get(), sc.createUserProgressStorage(), sc.appVersionProvider.get(), new AppSettingsReader(sc.keyboardPreferences.get()), sc.createKeyboardPreferencesStorage()), new AndroidLanguageNameProvider(sc.context), new VibratorHelper(sc.context), sc.createEventLogger());
        // The subscription info view model takes a single provider value.
        case 6: return (T) new SubscriptionInfoViewModel(sc.ramenHolderProvider.get());
        // The interstitial ad load and launch use cases come straight from singleton providers,
        // while each configuration use case is built fresh.
        case 7: return (T) new TestKeyboardViewModel(sc.appState.get(), sc.createEventLogger(), new SetHasUserCompletedOnboardingUseCase(sc.createUserProgressStorage()), new GetOracleBannerAdsConfigurationUseCase(sc.monetizationConfiguration.get(), sc.createAppSettings(), sc.createEventLogger()), new BuildConfigInfoProvider(sc.context), sc.aiProvider.get(), new OracleKeyboardThemesConfigUseCase(sc.appConfiguration.get(), sc.createAppSettings(), sc.createEventLogger()), new OracleFeaturesAvailabilityConfigUseCase(sc.appConfiguration.get(), sc.createAppSettings(), sc.createEventLogger()), new OracleKeyboardThemesMonetizationConfigUseCase(sc.monetizationConfiguration.get(), sc.createAppSettings(), sc.createEventLogger()), sc.loadInterstitialAdUseCase.get(), sc.launchInterstitialAdUseCase.get());
        // An id outside 0 to 7 throws AssertionError, so a map entry added without a matching case
        // fails on its first get().
        default: throw new AssertionError(id);
      }
    }
  }
}
