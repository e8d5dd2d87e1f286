package com.gardazo.fonts.featureflags;

/**
 * The object returned by generatedComponent() is cast to this type, so a component not implementing it makes
 * onAttach throw ClassCastException.
 */
public interface FeatureFlagsFragment_GeneratedInjector {
  void inject();
}
