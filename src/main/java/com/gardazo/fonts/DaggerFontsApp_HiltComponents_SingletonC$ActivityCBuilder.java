/*
 * Builds an activity component in two calls: activity() takes the Activity, then build() checks
 * that it was set and returns a new ActivityCImpl. That ActivityCImpl is wired to the singleton
 * and activity-retained components this builder was made with. The Activity is only checked here
 * and is not handed on to the built component.
 */
package com.gardazo.fonts;

import android.app.Activity;

import dagger.internal.Preconditions;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

final class DaggerFontsApp_HiltComponents_SingletonC$ActivityCBuilder implements ActivityComponentBuilder {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public Activity activity;

  public DaggerFontsApp_HiltComponents_SingletonC$ActivityCBuilder(
      FontsSingletonComponent singletonComponent,
      DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // requireNonNull throws NullPointerException at once on a null activity, so a null value can
    // never reach build().
    this.activity = Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // checkBuilderRequirement throws IllegalStateException while activity is still null, which
    // happens when activity() was never called before build().
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityCImpl(singletonComponent, activityRetainedComponent);
  }
}
