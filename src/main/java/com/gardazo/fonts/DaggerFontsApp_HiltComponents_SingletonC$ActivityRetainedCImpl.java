/*
 * Holds the state that sits between the singleton component and each activity component. It keeps
 * the singleton component, creates activity component builders that point back at itself, and
 * lazily creates one ActivityRetainedLifecycle. The lifecycle comes from SwitchingProvider,
 * wrapped in DoubleCheck. The first get() creates the lifecycle and every later get() returns that
 * same instance, with locking so concurrent callers agree.
 */
package com.gardazo.fonts;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends FontsApp_HiltComponents$ActivityRetainedC {
  public final FontsSingletonComponent singletonComponent;

  public final DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * Not final, but assigned only in the constructor.
   */
  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Every get() goes through the DoubleCheck wrapper, never straight to the
    // SwitchingProvider.
    this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityCBuilder(singletonComponent, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Returns the instance cached by DoubleCheck, so every caller of this component sees the same
    // lifecycle object.
    return lifecycleProvider.get();
  }

  /**
   * Holds no state and ignores T. Each get() returns a new lifecycle, so the one-instance rule
   * depends entirely on the DoubleCheck wrapper.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    public T get() {
      // The unchecked cast is correct only while T is ActivityRetainedLifecycle, as it is in the
      // constructor.
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }
}
