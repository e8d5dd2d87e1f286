package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Holds the error and loading groups and the retry button of fragment_app_setup; all fields are
 * final.
 */
public final class FragmentAppSetupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Group errorGroup;

  public final Group loadingGroup;

  public final Button retryButton;

  /**
   * Groups are stored in the same order as passed, error then loading.
   */
  public FragmentAppSetupBinding(final ConstraintLayout rootView, final Group errorGroup,
      final Group loadingGroup, final Button retryButton) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.loadingGroup = loadingGroup;
    this.retryButton = retryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAppSetupBinding bind(View rootView) {
    return new FragmentAppSetupBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.errorGroup), rootView.findViewById(R.id.loadingGroup),
        rootView.findViewById(R.id.retryButton));
  }
}
