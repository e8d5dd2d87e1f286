/*
 * Looks up the birthday text, the confirm button and the date picker under one root view and keeps
 * them in final fields.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

public final class FragmentAgeInsertionBinding implements ViewBinding {
  public final View rootView;

  public final TextView birthdayValue;

  public final Button userAgeConfirmButton;

  public final DatePicker userAgeDatePicker;

  public FragmentAgeInsertionBinding(final View rootView,
      final TextView birthdayValue, final Button userAgeConfirmButton,
      final DatePicker userAgeDatePicker) {
    this.rootView = rootView;
    this.birthdayValue = birthdayValue;
    this.userAgeConfirmButton = userAgeConfirmButton;
    this.userAgeDatePicker = userAgeDatePicker;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is made, so any View type is accepted as the root; each findViewById result is stored
   * as returned, which is null when the id is absent.
   */
  public static FragmentAgeInsertionBinding bind(View rootView) {
    return new FragmentAgeInsertionBinding(rootView, rootView.findViewById(R.id.birthdayValue),
        rootView.findViewById(R.id.userAgeConfirmButton), rootView.findViewById(R.id.userAgeDatePicker));
  }
}
