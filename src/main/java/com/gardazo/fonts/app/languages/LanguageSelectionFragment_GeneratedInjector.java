package com.gardazo.fonts.app.languages;

/**
 * generatedComponent() is cast to this type, so the fragment component must implement it.
 */
public interface LanguageSelectionFragment_GeneratedInjector {
  void injectLanguageSelectionFragment(LanguageSelectionFragment languageSelectionFragment);
}
