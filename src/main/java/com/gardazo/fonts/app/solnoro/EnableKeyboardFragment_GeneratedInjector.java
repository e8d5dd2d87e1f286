package com.gardazo.fonts.app.solnoro;

/**
 * generatedComponent() is cast to this type, so the fragment component must implement it.
 */
public interface EnableKeyboardFragment_GeneratedInjector {
  void injectEnableKeyboardFragment(EnableKeyboardFragment enableKeyboardFragment);
}
