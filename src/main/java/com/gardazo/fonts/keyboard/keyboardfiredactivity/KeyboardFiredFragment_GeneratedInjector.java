/*
 * Declares the dependency-injection hook that fills in a given KeyboardFiredFragment.
 */
package com.gardazo.fonts.keyboard.keyboardfiredactivity;

public interface KeyboardFiredFragment_GeneratedInjector {
  void injectKeyboardFiredFragment(KeyboardFiredFragment keyboardFiredFragment);
}
