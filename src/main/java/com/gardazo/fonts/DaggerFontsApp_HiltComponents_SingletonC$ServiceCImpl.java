package com.gardazo.fonts;

import app.keyboard.KeyFeedbackPlayer;
import app.keyboard.LegacyFontsInputMethodService;

/**
 * Fills the keyboard service's injected fields from the singleton component.
 */
public final class DaggerFontsApp_HiltComponents_SingletonC$ServiceCImpl extends FontsApp_HiltComponents$ServiceC {
  public final FontsSingletonComponent singletonComponent;

  public DaggerFontsApp_HiltComponents_SingletonC$ServiceCImpl(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public void inject(LegacyFontsInputMethodService service) {
    service.fontService = singletonComponent.fontService.get();
    service.appPreferences = singletonComponent.appConfigStore.get();
    service.keyboards = singletonComponent.keyboardCache.get();
    service.eventLogger = singletonComponent.createTogglableSpiderSense();
    service.keyPressFeedbackManager = new KeyFeedbackPlayer(singletonComponent.context, singletonComponent.appConfigStore.get());
  }
}
