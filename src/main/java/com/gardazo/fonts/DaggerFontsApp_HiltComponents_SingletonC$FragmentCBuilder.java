/*
 * Builds a fragment component the same way the activity builder does: fragment() takes the
 * Fragment and build() verifies that it was supplied. The resulting FragmentCImpl receives the
 * singleton, activity-retained and activity components held by this builder, not the Fragment
 * itself. Builders come from ActivityCImpl.fragmentComponentBuilder(), which passes itself in as
 * the activity component.
 */
package com.gardazo.fonts;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Objects;

final class DaggerFontsApp_HiltComponents_SingletonC$FragmentCBuilder implements FragmentComponentBuilder {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public Fragment fragment;

  public DaggerFontsApp_HiltComponents_SingletonC$FragmentCBuilder(
      FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // requireNonNull rejects null right away with a NullPointerException.
    this.fragment = Objects.requireNonNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Throws IllegalStateException if fragment() was not called before build().
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new DaggerFontsApp_HiltComponents_SingletonC$FragmentCImpl(singletonComponent, activityRetainedComponent, activityCImpl);
  }
}
