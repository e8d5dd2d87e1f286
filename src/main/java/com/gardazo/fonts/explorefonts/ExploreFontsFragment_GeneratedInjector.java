package com.gardazo.fonts.explorefonts;

/**
 * The object returned by generatedComponent() is cast to this type, so a component not implementing it makes
 * onAttach throw ClassCastException.
 */
public interface ExploreFontsFragment_GeneratedInjector {
  void inject();
}
