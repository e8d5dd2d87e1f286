/*
 * Injects the fields of this app's fragments and supplies the assisted factories those fragments
 * use to create view models with runtime arguments. The constructor makes seven SwitchingProvider
 * instances, one per factory type, each chosen by an integer id and wrapped in SingleCheck. As a
 * result each factory object is made at most once per fragment component on first use, barring
 * races. The factories capture the singleton and activity-retained components and gather a view
 * model's dependencies only when their create method runs. View model factory lookup is forwarded
 * to the activity component, and every lifecycle hook is empty.
 */
package com.gardazo.fonts;

import app.ads.RewardedAdManager;

import app.eldaria.PaywallViewModel;

import com.gardazo.fonts.ads.RewardedAdsFragment;
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment;
import com.gardazo.fonts.app.languages.LanguageSelectionFragment;
import com.gardazo.fonts.app.navigation.NavigationTriggerPoint;
import com.gardazo.fonts.app.settings.SettingsFragment;
import com.gardazo.fonts.app.startup.AgeInsertionFragment;
import com.gardazo.fonts.app.startup.AppSetupFragment;
import com.gardazo.fonts.app.startup.LegalFragment;
import com.gardazo.fonts.app.startup.entities.OnboardingDestination;
import com.gardazo.fonts.domain.legal.entities.LegalRequirementValue;
import com.gardazo.fonts.domain.legal.usecases.internal.inject.HiltDomainLegalActivityModule_Companion_ProvideSetUserBirthDateUseCaseFactory;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment;
import com.gardazo.fonts.monetization.EldaRiaFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.solnoro.EnableKeyboardViewModel;
import app.solnoro.EnableKeyboardViewModelFactory;
import app.solnoro.EnabledInputMethodsProvider;
import app.solnoro.PreferencesHolder;

import haptics.VibratorHelper;

import helpers.CollectFirstHelper;

import javax.inject.Provider;

import solnoro.repository.AppInfoRepository;
import solnoro.repository.UserKeyboardsInfoRepository;

import androidx.navigation.NavController;

import solnoro.NotifyKeyboardSetupReachedUseCaseImpl;

import app.ralvidex.data.EnabledKeyboardsStorage;

import data.keystrokes.AppKeystrokesRepository;
import data.keystrokes.FontKeystrokesRepository;
import data.keystrokes.KeystrokesSource;

import androidproviders.AndroidLanguageFlagProvider;
import androidproviders.AndroidLanguageNameProvider;

import languages.GetActiveLanguagesUseCase;
import languages.IsLanguagesSetupCompletedUseCase;
import languages.SetActiveLanguagesUseCase;

import app.languages.LanguageSelectionViewModel;
import app.languages.LanguageSelectionViewModelFactory;

import app.legal.usecases.AcceptLegalRequirementsUseCaseImpl;
import app.legal.usecases.LegalRequirementStateReader;
import app.legal.usecases.LegalRequirementTextProvider;

import app.messaging.NotificationHub;
import app.messaging.NotificationHubFactory;

import app.startup2.AgeInsertionViewModel;
import app.startup2.AgeInsertionViewModelFactory;
import app.startup2.LegalViewModel;
import app.startup2.LegalViewModelFactory;

import dagger.internal.SingleCheck;


import repository.KeyboardLanguageRepositoryImpl;
import repository.LanguagesSetupRepositoryImpl;

import app.ads.rewarded.RewardedAdsViewModel;
import app.ads.rewarded.RewardedAdsViewModelFactory;

import app.extractor.BrimeDexInstaller;

import fonts.usage.RoomKeystrokesByAppStorage;
import fonts.usage.RoomKeystrokesByFontStorage;
import fonts.usage.RoomKeystrokesByKeyboardThemeStorage;

import version.AppVersionProvider;

final class DaggerFontsApp_HiltComponents_SingletonC$FragmentCImpl extends FontsApp_HiltComponents$FragmentC {
  public final FontsSingletonComponent singletonComponent;

  /**
   * Kept only to forward getHiltInternalFactoryFactory(). The activity-retained component is not
   * stored on this class; it is handed straight into each SwitchingProvider.
   */
  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Each provider field holds a SingleCheck wrapper: the first get() creates the factory and later
   * calls on this component return that same object. SingleCheck takes no lock, so two threads
   * calling get() at the same moment could each create one.
   */
  public Provider<EnableKeyboardViewModelFactory> enableKeyboardViewModelFactoryProvider;

  public Provider<LanguageSelectionViewModelFactory> languageSelectionViewModelFactoryProvider;

  public Provider<AgeInsertionViewModelFactory> ageInsertionProvider;

  /**
   * appSetupProvider yields a NotificationHubFactory and eldaRiaProvider yields a
   * PaywallViewModel.Factory. Go by each field's type parameter, not its name.
   */
  public Provider<NotificationHubFactory> appSetupProvider;

  public Provider<LegalViewModelFactory> legalProvider;

  public Provider<PaywallViewModel.Factory> eldaRiaProvider;

  public Provider<RewardedAdsViewModelFactory> rewardedAdsViewModelFactoryProvider;

  public DaggerFontsApp_HiltComponents_SingletonC$FragmentCImpl(
      FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonComponent = singletonComponent;
    this.activityCImpl = activityCImpl;
    // These ids must match the cases in SwitchingProvider.get(): 1 enable keyboard, 2 language
    // selection, 3 age insertion, 4 NotificationHubFactory, 5 legal, 6 PaywallViewModel.Factory, 0
    // rewarded ads. A swapped id fails with ClassCastException only when an inject method assigns
    // the result. An id outside 0–6 throws AssertionError on the first get().
    this.enableKeyboardViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<EnableKeyboardViewModelFactory>(singletonComponent, activityRetainedComponent, 1));
    this.languageSelectionViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<LanguageSelectionViewModelFactory>(singletonComponent, activityRetainedComponent, 2));
    this.ageInsertionProvider = SingleCheck.provider(new SwitchingProvider<AgeInsertionViewModelFactory>(singletonComponent, activityRetainedComponent, 3));
    this.appSetupProvider = SingleCheck.provider(new SwitchingProvider<NotificationHubFactory>(singletonComponent, activityRetainedComponent, 4));
    this.legalProvider = SingleCheck.provider(new SwitchingProvider<LegalViewModelFactory>(singletonComponent, activityRetainedComponent, 5));
    this.eldaRiaProvider = SingleCheck.provider(new SwitchingProvider<PaywallViewModel.Factory>(singletonComponent, activityRetainedComponent, 6));
    this.rewardedAdsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<RewardedAdsViewModelFactory>(singletonComponent, activityRetainedComponent, 0));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so that fragment view models use the same factory set and class-name list as the
    // host activity. Each call still builds a new InternalFactoryFactory there.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    // A new VibratorHelper is built from the application context for each injected
    // SettingsFragment, so no two fragments share one.
    fragment.vibrationManager = new VibratorHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextHolder));
  }

  @Override
  public void injectLegalFragment(LegalFragment fragment) {
    // Every LegalFragment injected through this component receives the same factory object, cached
    // by SingleCheck.
    fragment.viewModelAssistedFactory = legalProvider.get();
  }

  @Override
  public void injectKeyboardFiredFragment(KeyboardFiredFragment fragment) {
    // Like MainActivity, this fetches a logger from createEventLogger() on each injection instead
    // of reusing one.
    fragment.eventLogger = singletonComponent.createEventLogger();
  }

  @Override
  public void injectAgeInsertionFragment(AgeInsertionFragment fragment) {
    fragment.viewModelAssistedFactory = ageInsertionProvider.get();
  }

  @Override
  public void injectLanguageSelectionFragment(LanguageSelectionFragment fragment) {
    fragment.languageSelectionViewModelFactory = languageSelectionViewModelFactoryProvider.get();
  }

  @Override
  public void injectEnableKeyboardFragment(EnableKeyboardFragment fragment) {
    fragment.viewModelAssistedFactory = enableKeyboardViewModelFactoryProvider.get();
  }

  @Override
  public void injectRewardedAdsFragment(RewardedAdsFragment fragment) {
    fragment.rewardedAdsViewModelAssistedFactory = rewardedAdsViewModelFactoryProvider.get();
  }

  @Override
  public void injectAppSetupFragment(AppSetupFragment fragment) {
    // The NotificationHubFactory needs a NavController in create(), so the fragment supplies it
    // later when it builds the hub.
    fragment.brimeDexFactory = appSetupProvider.get();
    // A new BrimeDexInstaller is made for each injection, with no arguments.
    fragment.brimeDexInstaller = new BrimeDexInstaller();
  }

  @Override
  public void injectEldaRiaFragment(EldaRiaFragment fragment) {
    fragment.eldaRiaViewModelAssistedFactory = eldaRiaProvider.get();
  }

  /**
   * The home, subscription info, themes, explore fonts, feature flags and info menu screens have
   * no injected fields.
   */
  @Override
  public void injectTestKeyboardFragment() {
  }

  @Override
  public void injectSubscriptionInfoFragment() {
  }

  @Override
  public void injectKeyboardThemesFragment() {
  }

  @Override
  public void inject() {
  }

  /**
   * The fragment lifecycle hooks are empty: nothing runs here on attach, view creation, view
   * destruction, resume or pause.
   */
  @Override
  public void onAttachHook() {
    
  }

  @Override
  public void onCreateViewHook() {
    
  }

  @Override
  public void onViewCreatedHook() {
    
  }

  @Override
  public void onDestroyViewHook() {
    
  }

  @Override
  public void onResumeHook() {
    
  }

  @Override
  public void onPauseHook() {
    
  }

  /**
   * Chooses what to build by id instead of having one class per factory. Each get() returns a new
   * anonymous factory object, so caching comes only from the SingleCheck wrapper in the outer
   * constructor.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final FontsSingletonComponent singletonComponent;

    public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    // Selects which assisted factory this provider builds.
    public final int id;

    public SwitchingProvider(FontsSingletonComponent singletonComponent,
        DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
        int id) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The unchecked casts below hold only when the id matches the T given at construction.
      switch (id) {
        case 0: // app.ads.rewarded.RewardedAdsViewModelFactory 
        return (T) new RewardedAdsViewModelFactory() {
          @Override
          public RewardedAdsViewModel create(
              NavigationTriggerPoint triggerPoint) {
            // Each create() builds a new RewardedAdManager on whatever createFontsUsageDao()
            // returns at that moment and reads the remaining use cases from singleton providers.
            // The caller's triggerPoint goes ninth of ten arguments, between the event logger and
            // the current keyboard theme use case.
            return new RewardedAdsViewModel(new RewardedAdManager(singletonComponent.createFontsUsageDao()), singletonComponent.launchRewardedAdUseCase.get(), singletonComponent.keyboardThemesMonetizationConfigurationUseCase.get(), singletonComponent.lockedFontsMonetizationConfigurationUseCase.get(), singletonComponent.dailyFontsUnlockPromptConfigurationUseCase.get(), singletonComponent.setNextDailyFontsUnlockPromptShowDateUseCase.get(), singletonComponent.resetDailyFontsUnlockPromptDismissCountUseCase.get(), singletonComponent.createEventLogger(), triggerPoint, singletonComponent.setCurrentKeyboardThemeUseCase.get());
          }
        };

        case 1: // app.solnoro.EnableKeyboardViewModelFactory 
        // The view model receives two AppState values, the second and third arguments: one from
        // singletonComponent.createAppState() and one from the static
        // FontsSingletonComponent.createAppState(singletonComponent).
        return (T) new EnableKeyboardViewModelFactory() {
          // The onboarding destination is the only caller argument and goes first.
          // createUserProgressStorage() is also called twice per call, once for AppInfoRepository
          // and once for LanguagesSetupRepositoryImpl.
          @Override
          public EnableKeyboardViewModel createViewModel(
              OnboardingDestination onboardingDestination) {
            // Each call builds a fresh graph: a new use case with new repositories and storages.
            // createAppState() and createEventLogger() are each called twice, once
            // for the view model and once for the use case. fontsUsageDatabase.get() is read once
            // per storage.
            return new EnableKeyboardViewModel(onboardingDestination, singletonComponent.createAppState(), FontsSingletonComponent.createAppState(singletonComponent), new NotifyKeyboardSetupReachedUseCaseImpl(singletonComponent.createAppState(), new EnabledInputMethodsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextHolder)), new UserKeyboardsInfoRepository(singletonComponent.gardaZoInfoStorage.get(), new EnabledKeyboardsStorage(singletonComponent.enabledKeyboardsStore.get())), new AppInfoRepository(singletonComponent.createUserProgressStorage()), new IsLanguagesSetupCompletedUseCase(new LanguagesSetupRepositoryImpl(singletonComponent.createUserProgressStorage())), new KeyboardLanguageRepositoryImpl(singletonComponent.userSettingsStorage.get(), singletonComponent.createKeyboardPreferencesStorage()), new PreferencesHolder(singletonComponent.keyboardPreferences.get()), new AppKeystrokesRepository(new RoomKeystrokesByAppStorage(singletonComponent.fontsUsageDatabase.get())), new FontKeystrokesRepository(new RoomKeystrokesByFontStorage(singletonComponent.fontsUsageDatabase.get())), new KeystrokesSource(new RoomKeystrokesByKeyboardThemeStorage(singletonComponent.fontsUsageDatabase.get())), singletonComponent.createUserPersonalInfoRepository(), singletonComponent.createEventLogger()), singletonComponent.createEventLogger(), singletonComponent.aiProvider.get(), singletonComponent.paywallConfigurationUseCase.get(), singletonComponent.interstitialAdsConfigurationUseCase.get(), singletonComponent.loadInterstitialAdUseCase.get(), singletonComponent.launchInterstitialAdUseCase.get());
          }
        };

        case 2: // app.languages.LanguageSelectionViewModelFactory 
        return (T) new LanguageSelectionViewModelFactory() {
          // shouldLoadASession is the only caller argument and goes first. Both language providers
          // get the application context. The final event logger comes from singletonComponent
          // directly, not through activityRetainedComponent.
          @Override
          public LanguageSelectionViewModel createViewModel(boolean shouldLoadASession) {
            // Most dependencies are reached through activityRetainedComponent.singletonComponent.
            // When built through activityComponentBuilder() and fragmentComponentBuilder(), that
            // is the same object as singletonComponent. createKeyboardLanguageRepository is called
            // separately for each of the two use cases.
            return new LanguageSelectionViewModel(shouldLoadASession, new AndroidLanguageFlagProvider(ApplicationContextModule_ProvideContextFactory.provideContext(activityRetainedComponent.singletonComponent.applicationContextHolder)), new AndroidLanguageNameProvider(ApplicationContextModule_ProvideContextFactory.provideContext(activityRetainedComponent.singletonComponent.applicationContextHolder)), new CollectFirstHelper(), new GetActiveLanguagesUseCase(FontsSingletonComponent.createKeyboardLanguageRepository(activityRetainedComponent.singletonComponent), FontsSingletonComponent.createDefaultSettings(activityRetainedComponent.singletonComponent)), new SetActiveLanguagesUseCase(FontsSingletonComponent.createKeyboardLanguageRepository(activityRetainedComponent.singletonComponent)), new AppVersionProvider(new LanguagesSetupRepositoryImpl(activityRetainedComponent.singletonComponent.createUserProgressStorage())), singletonComponent.createEventLogger());
          }
        };

        case 3: // app.startup2.AgeInsertionViewModelFactory 
        return (T) new AgeInsertionViewModelFactory() {
          @Override
          public AgeInsertionViewModel create(
              OnboardingDestination onboardingDestination) {
            // A new birth date use case is built on each call through the module's create
            // function. It is built from the personal info repository, the userAgeHandler
            // provider's value and an event logger, all read through
            // activityRetainedComponent.singletonComponent.
            return new AgeInsertionViewModel(onboardingDestination, HiltDomainLegalActivityModule_Companion_ProvideSetUserBirthDateUseCaseFactory.create(activityRetainedComponent.singletonComponent.createUserPersonalInfoRepository(), activityRetainedComponent.singletonComponent.userAgeHandler.get(), activityRetainedComponent.singletonComponent.createEventLogger()));
          }
        };

        case 4: // app.messaging.NotificationHubFactory 
        return (T) new NotificationHubFactory() {
          @Override
          public NotificationHub create(NavController navController) {
            // The caller's navController goes first, followed by the application context.
            return new NotificationHub(navController, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextHolder), singletonComponent.ramen.get());
          }
        };

        case 5: // app.startup2.LegalViewModelFactory 
        // The caller passes the requirement value and the onboarding destination, which lead in
        // that order. The terms and privacy URLs come from static helpers on singletonComponent,
        // as in the paywall factory.
        return (T) new LegalViewModelFactory() {
          @Override
          public LegalViewModel create(LegalRequirementValue value,
              OnboardingDestination onboardingDestination) {
            // LegalRequirementStateReader is built three times on legalRequirementsManager, with
            // ints 1, 0 and 2, and LegalRequirementTextProvider once with 0. Those ints are
            // interpreted inside those classes, and each reader's position in this argument list
            // decides which role it fills in the view model.
            return new LegalViewModel(value, onboardingDestination, FontsSingletonComponent.createTermsOfServiceUrl(singletonComponent), FontsSingletonComponent.createPrivacyPolicyUrl(singletonComponent), new LegalRequirementStateReader(activityRetainedComponent.singletonComponent.legalRequirementsManager.get(), 1), new AcceptLegalRequirementsUseCaseImpl(activityRetainedComponent.singletonComponent.legalRequirementsManager.get(), activityRetainedComponent.singletonComponent.createEventLogger()), new LegalRequirementTextProvider(activityRetainedComponent.singletonComponent.legalRequirementsManager.get(), 0), new LegalRequirementStateReader(activityRetainedComponent.singletonComponent.legalRequirementsManager.get(), 0), new LegalRequirementStateReader(activityRetainedComponent.singletonComponent.legalRequirementsManager.get(), 2));
          }
        };

        case 6: // app.eldaria.PaywallViewModel.Factory
        // Shares the paywall configuration and the interstitial load and launch use cases with the
        // enable keyboard factory, plus the terms and privacy URLs used by the legal factory.
        return (T) new PaywallViewModel.Factory() {
          @Override
          public PaywallViewModel create(OnboardingDestination onboardingDestination,
              boolean showDismissOption, NavigationTriggerPoint triggerPoint) {
            // The three caller arguments lead in the order received.
            return new PaywallViewModel(onboardingDestination, showDismissOption, triggerPoint, singletonComponent.ramenHolderProvider.get(), singletonComponent.createEventLogger(), singletonComponent.aiProvider.get(), singletonComponent.hasUserCompletedOnboardingUseCase.get(), singletonComponent.paywallDetailsUseCase.get(), FontsSingletonComponent.createTermsOfServiceUrl(singletonComponent), FontsSingletonComponent.createPrivacyPolicyUrl(singletonComponent), singletonComponent.paywallConfigurationUseCase.get(), singletonComponent.interstitialAdsConfigurationUseCase.get(), singletonComponent.loadInterstitialAdUseCase.get(), singletonComponent.launchInterstitialAdUseCase.get());
          }
        };

        // Reached only for an id outside 0–6. The outer constructor sets only ids 0–6, so this
        // signals a mismatched provider on its first get().
        default: throw new AssertionError(id);
      }
    }
  }
}
