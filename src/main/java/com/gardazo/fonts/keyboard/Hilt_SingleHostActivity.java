/*
 * Gives activities an abstract base that runs injection once when a context first becomes
 * available and hands out a lazily built ActivityComponentManager. The constructor's listener sets
 * the injected flag, casts the object from generatedComponent() to the injector interface and
 * calls its method; the view-model factory wraps the superclass default.
 */
package com.gardazo.fonts.keyboard;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import context.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SingleHostActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SingleHostActivity() {
    addOnContextAvailableListener(
        new ContextAvailableListener() {
          @Override
          public final void onContextAvailable(Context context) {
            // The flag makes repeated context callbacks skip injection.
            if (!injected) {
              injected = true;
              SingleHostActivity_GeneratedInjector injector =
                  (SingleHostActivity_GeneratedInjector) generatedComponent();
              // Fails fast if this is not the concrete SingleHostActivity.
              SingleHostActivity activity = (SingleHostActivity) Hilt_SingleHostActivity.this;
              injector.injectSingleHostActivity();
            }
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field makes this unlocked read see a finished manager,
    // and the recheck under the lock keeps two threads from each creating one.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
