/*
 * Gives the fragment its Hilt component and binds that component to the host. generatedComponent()
 * lazily creates one FragmentComponentManager. Both onAttach overloads build the context wrapper
 * and share one injected flag, so whichever overload runs first does the injection. Layout
 * inflation and the default view model factory are routed through Hilt, so views and view models
 * resolve from the same fragment component.
 */
package com.gardazo.fonts.app.keyboardtest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.keyboardtest.TestKeyboardAction;
import app.keyboardtest.TestKeyboardState;

import com.gardazo.fonts.base.framework.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of TestKeyboardFragment: wraps the fragment context for the fragment component and
 * injects once, on the first attach.
 */
public abstract class Hilt_TestKeyboardFragment extends Fragment<TestKeyboardState, TestKeyboardAction> implements GeneratedComponentManager<Object> {
  /**
   * Set by initializeContextWrapper and never cleared, so the first attach's context stays
   * wrapped; the activity check in onAttach(Activity) reads it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixApplied;
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Shared by both onAttach overloads so that the injector runs at most once per fragment
   * instance.
   */
  public boolean injected = false;

  public Hilt_TestKeyboardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second null check inside the lock stops two threads that both
    // saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns the wrapped context; null while detached unless contextFixApplied is set.
  @Override
  public final Context getContext() {
    // Before the first wrap, contextFixApplied is still false, so a detached fragment gets null
    // here rather than a wrapper built around a null base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      // The cast assumes that createContextWrapper, given a fragment, returns Hilt's
      // FragmentContextWrapper type.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // Read once, from the same base context as the wrapper, so the detached behaviour of
      // getContext is fixed when the wrapper is first made.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      // Set before the injector call, so the other onAttach overload, or a later attach, skips
      // injection.
      injected = true;
      ((TestKeyboardFragment_GeneratedInjector) generatedComponent()).injectTestKeyboardFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but hands inflated views the Hilt wrapper as
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach contextWrapper is null and the check passes; afterwards the check fails
    // if the activity found through the wrapper is not this one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((TestKeyboardFragment_GeneratedInjector) generatedComponent()).injectTestKeyboardFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given this fragment together with the framework's default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
