/*
 * Holds the singleton and activity-retained components given at construction and a saved state
 * handle set later, then builds a new view-model component from the two components on each build()
 * call.
 */
package com.gardazo.fonts;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * Builds the view-model component for one view model. The saved state handle must be given before
 * build().
 */
final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelCBuilder(FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // requireNonNull throws at this call, so a null handle fails here and not in build(); a second
    // call replaces the earlier handle.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Throws when savedStateHandle(...) was never called and the field is still null.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    return new DaggerFontsApp_HiltComponents_SingletonC$ViewModelCImpl(singletonComponent, activityRetainedComponent);
  }
}
