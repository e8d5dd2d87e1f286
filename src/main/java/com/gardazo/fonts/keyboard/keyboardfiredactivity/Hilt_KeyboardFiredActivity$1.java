/*
 * Injects the keyboard-fired activity once its context becomes available, using the activity's
 * injected flag so a later callback does not inject again.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_KeyboardFiredActivity$1 implements OnContextAvailableListener {
    public final Hilt_KeyboardFiredActivity activity;

    public Hilt_KeyboardFiredActivity$1(Hilt_KeyboardFiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_KeyboardFiredActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // generatedComponent builds the activity's component lazily on its first call.
            KeyboardFiredActivity_GeneratedInjector injector = (KeyboardFiredActivity_GeneratedInjector) hiltActivity.generatedComponent();
            KeyboardFiredActivity keyboardFiredActivity = (KeyboardFiredActivity) hiltActivity;
            injector.injectKeyboardFiredActivity();
        }

    }
}
