/*
 * Hilt base for the keyboard-fired fragment. On attach it wraps the host context in a fragment
 * context wrapper, then injects the fragment once through its lazily built component. getContext
 * and the layout inflater both hand out that wrapper, so code using them sees the fragment's Hilt
 * context. The injected flag and the wrapper are kept across attaches, and re-attaching to a
 * different activity fails the state check in onAttach.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_KeyboardFiredFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked locking as the activity base, building one
        // FragmentComponentManager on the first call.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper only once. contextFixApplied records whether Hilt's flag reports the
     * getContext fix disabled, read from the same host context.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context unless contextFixApplied is true. In
        // that case the wrapper built earlier is returned, even after detach.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // The injected flag keeps injection to a single pass even when both onAttach overloads
        // run.
        if (!this.injected) {
            this.injected = true;
            ((com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment_GeneratedInjector)this.generatedComponent()).injectKeyboardFiredFragment((KeyboardFiredFragment)this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_KeyboardFiredFragment() {
    }

    /**
     * Passes the layout id on to Fragment, which inflates it as the fragment's view.
     */
    public Hilt_KeyboardFiredFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A fragment whose wrapper came from one activity and is now attached to another throws
        // IllegalStateException here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment_GeneratedInjector)this.generatedComponent()).injectKeyboardFiredFragment((KeyboardFiredFragment)this);
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
