/*
 * Connects a bottom sheet fragment to Dagger Hilt. It lazily creates one FragmentComponentManager
 * and wraps the fragment's context and layout inflater with that manager. It runs injection once,
 * on whichever onAttach overload comes first, and supplies Hilt's view model factory. The
 * contextWrapper, contextFixApplied, componentManager and injected fields are shared among these
 * methods. Both onAttach overloads call ensureContextWrapper before injecting, so the wrapper
 * exists by the time the component is used.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gardazo.fonts.app.infomenu.InfoMenuBottomSheetDialog;
import com.gardazo.fonts.base.framework.BottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableBottomSheetFragment<ViewState, Action> extends BottomSheetDialogFragment<ViewState, Action>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * It holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is created.
   * getContext returns null only while this is false and the fragment has no context of its own.
   */
  public boolean contextFixApplied;
  /**
   * Volatile is what lets the double-checked lock in generatedComponent() skip the lock safely
   * once the manager is set.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * This lock guards only the creation of the component manager. The injected flag is set before
   * inject() runs, which stops a second onAttach from injecting again.
   */
  public final Object lock = new Object();
  public boolean injected = false;

  // Lazily creates the Hilt component manager for this fragment.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // After the first call the same manager is reused, so every caller sees one component.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    // When contextFixApplied is true, the wrapper made earlier is returned even if
    // super.getContext() is now null.
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      // The wrapper and the flag are set only on the first call. Later calls keep the wrapper
      // built from the context that was current at that time.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Only InfoMenuBottomSheetDialog is injected through this base class.
      InfoMenuBottomSheetDialog dialog = (InfoMenuBottomSheetDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated through it reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The check runs before ensureContextWrapper, so it compares against the wrapper from any
    // earlier attach. On a first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      InfoMenuBottomSheetDialog dialog = (InfoMenuBottomSheetDialog) this;
      injector.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
