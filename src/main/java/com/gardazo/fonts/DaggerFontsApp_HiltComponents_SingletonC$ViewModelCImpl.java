package com.gardazo.fonts;

import androidx.lifecycle.ViewModel;

import com.gardazo.fonts.app.infomenu.InfoMenuViewModel;
import com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel;
import com.gardazo.fonts.app.settings.SettingsViewModel;
import com.gardazo.fonts.app.startup.AppSetupViewModel;
import com.gardazo.fonts.explorefonts.ExploreFontsViewModel;
import com.gardazo.fonts.featureflags.FeatureFlagsViewModel;
import com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoViewModel;
import com.gardazo.fonts.themes.KeyboardThemesViewModel;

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
    map.put("com.gardazo.fonts.app.startup.AppSetupViewModel", new SwitchingProvider<>(singletonComponent, 0));
    map.put("com.gardazo.fonts.explorefonts.ExploreFontsViewModel", new SwitchingProvider<>(singletonComponent, 1));
    map.put("com.gardazo.fonts.featureflags.FeatureFlagsViewModel", new SwitchingProvider<>(singletonComponent, 2));
    map.put("com.gardazo.fonts.app.infomenu.InfoMenuViewModel", new SwitchingProvider<>(singletonComponent, 3));
    map.put("com.gardazo.fonts.themes.KeyboardThemesViewModel", new SwitchingProvider<>(singletonComponent, 4));
    map.put("com.gardazo.fonts.app.settings.SettingsViewModel", new SwitchingProvider<>(singletonComponent, 5));
    map.put("com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoViewModel", new SwitchingProvider<>(singletonComponent, 6));
    map.put("com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel", new SwitchingProvider<>(singletonComponent, 7));
    return map;
  }

  /** Builds the view model chosen by id 0 to 7, in the order of the map above. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final FontsSingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(FontsSingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      FontsSingletonComponent sc = singletonComponent;
      switch (id) {
        case 0: return (T) new AppSetupViewModel(/*APPSETUP*/);
        case 1: return (T) new ExploreFontsViewModel(/*EXPLORE*/);
        case 2: return (T) new FeatureFlagsViewModel(/*FLAGS*/);
        case 3: return (T) new InfoMenuViewModel(/*INFOMENU*/);
        case 4: return (T) new KeyboardThemesViewModel(/*THEMES*/);
        case 5: return (T) new SettingsViewModel(/*SETTINGS*/);
        case 6: return (T) new SubscriptionInfoViewModel(/*SUBINFO*/);
        case 7: return (T) new TestKeyboardViewModel(/*TESTKB*/);
        default: throw new AssertionError(id);
      }
    }
  }
}
