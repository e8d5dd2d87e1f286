/*
 * Fills one LegacyFontsInputMethodService by assigning each of its injected fields in a single
 * inject call. Every field receives a value read through get() from a provider on the singleton
 * component, a result of one of that component's create methods, or a use case constructed here
 * from such values. Each object built with new is fresh for this call and tied to one field, even
 * where two fields wrap the same kind of repository. Most configuration use cases take the same
 * trio: a configuration source, app settings and an event logger.
 */
package com.gardazo.fonts;

import app.inputmethod.support.EditorAppContextResolver;
import app.keyboard.KeyFeedbackPlayer;
import app.keyboard.LegacyFontsInputMethodService;
import app.keystrokes.KeystrokesHandlerImpl;
import app.sync.RefreshAdapter;
import app.sync.CountSourceAdapter;
import app.sync.ResetAdapter;
import app.ads.usecase.AdLaunchDispatcher;
import app.ads.usecase.LoadRewardedAdUseCase;
import ch.GetNewFeatureNotificationBannerUseCaseImpl;
import oracle.adapter.GetNextDailyFontsUnlockPromptShowDateUseCase;
import ch.FeatureAvailabilityCheckerImpl;
import app.legal.usecases.CheckLegalRequirementsUseCaseImpl;
import app.legal.usecases.LegalRequirementTextProvider;
import app.oracle.config.GetOracleBannerAdsConfigurationUseCase;
import app.oracle.config.GetOracleBspAppRedirectConfigurationUseCase;
import app.oracle.config.GetOracleClipboardConfigurationUseCase;
import app.oracle.config.GetOracleRateUsFakeDoorPromptConfigurationUseCaseImpl;
import app.oracle.config.OracleFeaturesAvailabilityConfigUseCase;
import app.oracle.config.OracleKeyboardThemesConfigUseCase;
import app.oracle.config.OracleSelectedFontConfigUseCase;
import app.ralvidex.data.RateUsFakeDoorRepositoryImpl;
import data.keystrokes.AppKeystrokesRepository;
import data.keystrokes.FontKeystrokesRepository;
import data.keystrokes.KeystrokesSource;
import fonts.usage.RoomKeystrokesByAppStorage;
import fonts.usage.RoomKeystrokesByFontStorage;
import fonts.usage.RoomKeystrokesByKeyboardThemeStorage;
import oracle.adapter.SetLastShownBspAppRedirectPromptDateUseCase;
import oracle.adapter.GetLastShownBspAppRedirectPromptDateUseCase;
import oracle.adapter.IncreaseBspAppRedirectPromptShownCountUseCase;
import oracle.adapter.GetBspAppRedirectPromptShownCountUseCase;
import oracle.adapter.IncreaseDailyFontsUnlockPromptDismissCountUseCase;

/**
 * Fills the keyboard service's injected fields from the singleton component.
 */
public final class DaggerFontsApp_HiltComponents_SingletonC$ServiceCImpl extends FontsApp_HiltComponents$ServiceC {
  /**
   * This is the only state; every value inject assigns is reached through it.
   */
  public final FontsSingletonComponent singletonComponent;

  public DaggerFontsApp_HiltComponents_SingletonC$ServiceCImpl(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  /**
   * Every assignment runs on each call, so injecting the same service twice replaces all its
   * fields with new objects.
   */
  @Override
  public void inject(LegacyFontsInputMethodService service) {
    // The service keeps the component itself as well as the values taken from it.
    service.singletonComponent = singletonComponent;
    service.postponeRateUsPromptNextShowDateByMinutesUseCase = singletonComponent.createPostponeRateUsPromptNextShowDate();
    // This field and the keystrokes handler below each get their own instance of this rate-us
    // prompt configuration use case.
    service.getRateUsFakeDoorPromptConfigurationUseCase = new GetOracleRateUsFakeDoorPromptConfigurationUseCaseImpl(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    // Whether repeated get() calls return one object is decided where the singleton component
    // creates these providers, not here.
    service.keyboardThemeApplier = singletonComponent.keyboardThemeApplier.get();
    service.getBspAppRedirectConfigurationUseCase = new GetOracleBspAppRedirectConfigurationUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    service.getDailyFontsUnlockPromptConfigurationUseCase = singletonComponent.dailyFontsUnlockPromptConfigurationUseCase.get();
    service.getLockedFontsMonetizationConfigurationUseCase = singletonComponent.lockedFontsMonetizationConfigurationUseCase.get();
    service.getKeyboardThemesMonetizationConfigurationUseCase = singletonComponent.keyboardThemesMonetizationConfigurationUseCase.get();
    service.getKeyboardThemesConfigurationUseCase = new OracleKeyboardThemesConfigUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    service.getFeaturesAvailabilityConfigurationUseCase = new OracleFeaturesAvailabilityConfigUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    service.getSelectedFontConfigurationUseCase = new OracleSelectedFontConfigUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    service.getClipboardConfigurationUseCase = new GetOracleClipboardConfigurationUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    // Unlike the configuration use cases above it, the banner ads configuration reads
    // monetizationConfiguration instead of appConfiguration.
    service.getBannerAdsConfigurationUseCase = new GetOracleBannerAdsConfigurationUseCase(singletonComponent.monetizationConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger());
    // These five use cases each call createUserProgressStorage separately; whether they share one
    // storage depends on that method.
    service.increaseBspAppRedirectPromptShownCountUseCase = new IncreaseBspAppRedirectPromptShownCountUseCase(singletonComponent.createUserProgressStorage());
    service.setLastShownBspAppRedirectPromptDateUseCase = new SetLastShownBspAppRedirectPromptDateUseCase(singletonComponent.createUserProgressStorage());
    service.getBspAppRedirectPromptShownCountUseCase = new GetBspAppRedirectPromptShownCountUseCase(singletonComponent.createUserProgressStorage());
    service.getLastShownBspAppRedirectPromptDateUseCase = new GetLastShownBspAppRedirectPromptDateUseCase(singletonComponent.createUserProgressStorage());
    service.increaseDailyFontsUnlockPromptDismissCountUseCase = new IncreaseDailyFontsUnlockPromptDismissCountUseCase(singletonComponent.createUserProgressStorage());
    service.getHasUserCompletedOnboardingUseCase = singletonComponent.hasUserCompletedOnboardingUseCase.get();
    service.checkLegalRequirementsUseCase = new CheckLegalRequirementsUseCaseImpl(singletonComponent.legalRequirementsManager.get());
    service.saveNotificationBannerUseCase = new FeatureAvailabilityCheckerImpl(singletonComponent.createNotificationBannerRepository());
    service.resetSessionCountUseCase = new RefreshAdapter(singletonComponent.createNotificationBannerRepository());
    // The privacy and terms fields are built over the same legal requirements manager and differ
    // only in the 0 or 1 passed with it.
    service.getPrivacyPolicyUrlUseCase = new LegalRequirementTextProvider(singletonComponent.legalRequirementsManager.get(), 0);
    service.getTermsOfServiceUrlUseCase = new LegalRequirementTextProvider(singletonComponent.legalRequirementsManager.get(), 1);
    service.isUserPremiumUseCase = singletonComponent.aiProvider.get();
    service.getDorlaVelUseCase = new AdLaunchDispatcher(singletonComponent.createFontsUsageDao(), 0);
    // Pairs the rewarded ad launcher from the singleton component with newly created app settings.
    service.loadRewardedAdUseCase = new LoadRewardedAdUseCase(singletonComponent.rewardedAdLauncher.get(), singletonComponent.createAppSettings());
    service.getNextDailyFontsUnlockPromptShowDateUseCase = new GetNextDailyFontsUnlockPromptShowDateUseCase(singletonComponent.createUserProgressStorage());
    service.setNextDailyFontsUnlockPromptShowDateUseCase = singletonComponent.setNextDailyFontsUnlockPromptShowDateUseCase.get();
    // The two session-count fields and the two banner fields above each wrap a separate
    // createNotificationBannerRepository result.
    service.getSessionCountSinceLastNotificationBannerDismissUseCase = new CountSourceAdapter(singletonComponent.createNotificationBannerRepository());
    service.increaseSessionCountSinceLastNotificationBannerDismissUseCase = new ResetAdapter(singletonComponent.createNotificationBannerRepository());
    // Builds its own OracleFeaturesAvailabilityConfigUseCase instead of reusing the one assigned
    // to getFeaturesAvailabilityConfigurationUseCase above.
    service.getNewFeatureNotificationBannerUseCase = new GetNewFeatureNotificationBannerUseCaseImpl(singletonComponent.createUserProgressStorage(), singletonComponent.createNotificationBannerRepository(), singletonComponent.featureFlagsManager.get(), new OracleFeaturesAvailabilityConfigUseCase(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger()));
    service.fontService = singletonComponent.fontService.get();
    // keyboardPreferences is read here and again for the key feedback player below.
    service.appPreferences = singletonComponent.keyboardPreferences.get();
    service.keyboards = singletonComponent.keyboardCache.get();
    service.eventLogger = singletonComponent.createEventLogger();
    // KeyFeedbackPlayer gets the context held by the singleton component, not the service itself.
    service.keyPressFeedbackManager = new KeyFeedbackPlayer(singletonComponent.context, singletonComponent.keyboardPreferences.get());
    // The counts are written in the storage scope, so they outlive the keyboard's window.
    service.keystrokesHandler = new KeystrokesHandlerImpl(new FontKeystrokesRepository(new RoomKeystrokesByFontStorage(singletonComponent.fontsUsageDatabase.get())), new AppKeystrokesRepository(new RoomKeystrokesByAppStorage(singletonComponent.fontsUsageDatabase.get())), new KeystrokesSource(new RoomKeystrokesByKeyboardThemeStorage(singletonComponent.fontsUsageDatabase.get())), new RateUsFakeDoorRepositoryImpl(singletonComponent.rateUsFakeDoorStore.get()), new EditorAppContextResolver(), singletonComponent.storageScope, new GetOracleRateUsFakeDoorPromptConfigurationUseCaseImpl(singletonComponent.appConfiguration.get(), singletonComponent.createAppSettings(), singletonComponent.createEventLogger()));
  }
}
