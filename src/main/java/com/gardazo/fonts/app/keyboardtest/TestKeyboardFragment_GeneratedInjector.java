package com.gardazo.fonts.app.keyboardtest;

/**
 * generatedComponent() is cast to this type, so the fragment component must implement it.
 * TestKeyboardFragment has no injected fields, so nothing is passed.
 */
public interface TestKeyboardFragment_GeneratedInjector {
  void injectTestKeyboardFragment();
}
