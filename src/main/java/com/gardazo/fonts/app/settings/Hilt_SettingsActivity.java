/*
 * Base activity that builds its Hilt activity component on first request and runs the component's
 * injector the first time a context becomes available. The constructor registers the listener,
 * generatedComponent() lazily creates one ActivityComponentManager per instance, and view models
 * are built through Hilt's default factory.
 */
package com.gardazo.fonts.app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

// Base activity that creates its component lazily and injects itself once a context is available.
public abstract class Hilt_SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Set at most once, under componentManagerLock; volatile so a thread that reads it as non-null
   * also sees the fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_SettingsActivity() {
    // Registered in the constructor so the listener is in place before the activity dispatches its
    // context-available event.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Keeps a repeated context-available event from running the injector twice; the flag is
        // never reset.
        if (injected) {
          return;
        }
        injected = true;
        SettingsActivity_GeneratedInjector injector = (SettingsActivity_GeneratedInjector) generatedComponent();
        // The cast still checks that this is a SettingsActivity; the injector takes no argument.
        SettingsActivity settingsActivity = (SettingsActivity) Hilt_SettingsActivity.this;
        injector.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory, which returns the factory this
    // activity actually uses.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
