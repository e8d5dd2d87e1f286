/*
 * Interface the fragment base casts its component to for injecting AppSetupFragment.
 */
package com.gardazo.fonts.app.startup;

public interface AppSetupFragment_GeneratedInjector {
  void injectAppSetupFragment(AppSetupFragment appSetupFragment);
}
