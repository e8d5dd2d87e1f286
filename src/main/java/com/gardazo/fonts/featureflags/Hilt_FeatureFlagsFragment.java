/*
 * Connects a feature flags fragment to Hilt: attaching builds one context wrapper and then injects
 * the fragment through a component created on first use. getContext and onGetLayoutInflater expose
 * that wrapper in place of the raw context, and ViewModels come from Hilt's factory. Both onAttach
 * overloads share the injected flag and the single cached wrapper.
 */
package com.gardazo.fonts.featureflags;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardazo.fonts.base.framework.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that creates the fragment component and injects the fragment once it is attached.
 */
public abstract class Hilt_FeatureFlagsFragment<State, Action> extends Fragment<State, Action> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in generatedComponent() sees a fully built manager created on another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Only the creation of componentManager is guarded; later reads take no lock.
   */
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded from isFragmentGetContextFixDisabled when the wrapper is built, and read by
   * getContext.
   */
  public boolean contextFixApplied;

  /**
   * Flipped before inject() runs, so only the first onAttach overload to run injects and the other
   * skips.
   */
  public boolean injected = false;

  public Hilt_FeatureFlagsFragment(final int contentLayoutResId) {
    super(contentLayoutResId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checking under the lock keeps two threads that both saw null from each building a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is built at most once; later calls keep the first one even after the base
    // context changes, which onAttach(Activity) verifies.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context no wrapper is handed out unless contextFixApplied is set.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(final Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
          this.injected = true;
          ((FeatureFlagsFragment_GeneratedInjector) generatedComponent()).inject();
      }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the Hilt wrapper context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when an earlier attach built a wrapper for a different
    // activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
        this.injected = true;
        ((FeatureFlagsFragment_GeneratedInjector) generatedComponent()).inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives Hilt's fragment factory the superclass factory to build on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
