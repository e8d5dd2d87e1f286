package com.gardazo.fonts;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import inject.InstanceProvider;

import providers.ScopedProviders;

/**
 * Parent of every activity component it builds. It passes its own singleton component down, so all
 * of those children share one instance.
 */
public final class DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends FontsApp_HiltComponents$ActivityRetainedC {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  public InstanceProvider<ActivityRetainedLifecycle> lifecycleProvider;

  public DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Every get() goes through the ScopedProviders wrapper, never straight to the
    // SwitchingProvider.
    this.lifecycleProvider = ScopedProviders.of(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityCBuilder(singletonComponent, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  /**
   * The cast to T is unchecked, so a mismatched T fails only where the result is used, not in
   * get().
   */
  public static final class SwitchingProvider<T> implements InstanceProvider<T> {
    @Override
    public T get() {
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.a();
    }
  }
}
