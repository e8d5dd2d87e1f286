package com.gardazo.fonts;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the retained component that activities share across configuration changes. It needs no
 * input beyond the singleton component.
 */
final class DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final FontsSingletonComponent singletonComponent;

  public DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent);
  }
}
