/*
 * Serves one activity in three ways: it fills MainActivity's injected field, hands out fragment
 * component builders, and supplies the InternalFactoryFactory that Hilt's default view model
 * factories use. It keeps the singleton and activity-retained components it was built from. It
 * passes both, plus itself, to each FragmentCBuilder, so every fragment component under this
 * activity shares the same parents. The start and stop hooks do nothing.
 */
package com.gardazo.fonts;

import collections.ReadOnlySet;

import com.gardazo.fonts.app.MainActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

final class DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl extends FontsApp_HiltComponents$ActivityC {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  /**
   * Simply this, kept as a field so that child builders can be handed the activity component.
   */
  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  public DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl(
      FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Each injection calls createEventLogger() again on the singleton component.
    activity.eventLogger = singletonComponent.createEventLogger();
  }

  /** The settings and keyboard-fired activities have no injected fields. */
  @Override
  public void inject() {
  }

  @Override
  public void injectKeyboardFiredActivity() {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // This component is passed down so that fragment components can delegate
    // getHiltInternalFactoryFactory() to it.
    return new DaggerFontsApp_HiltComponents_SingletonC$FragmentCBuilder(singletonComponent, activityRetainedComponent, activityCImpl);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new InternalFactoryFactory from three parts: the application object, a
    // set of eight fully qualified view model class names, and a fresh ViewModelCBuilder over the
    // same two parent components. The names are plain strings, so a misspelt or renamed class here
    // is not caught at compile time.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextHolder), ReadOnlySet.of("com.gardazo.fonts.app.startup.AppSetupViewModel","com.gardazo.fonts.explorefonts.ExploreFontsViewModel","com.gardazo.fonts.featureflags.FeatureFlagsViewModel","com.gardazo.fonts.app.infomenu.InfoMenuViewModel","com.gardazo.fonts.themes.KeyboardThemesViewModel","com.gardazo.fonts.app.settings.SettingsViewModel","com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoViewModel","com.gardazo.fonts.app.keyboardtest.TestKeyboardViewModel"), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

  /**
   * The start and stop hooks are empty, so nothing in this component reacts to the activity
   * starting or stopping.
   */
  @Override
  public void onStartHook() {
    
  }

  @Override
  public void onStopHook() {
    
  }
}
