/*
 * Interface the fragment base casts its component to for injecting LegalFragment.
 */
package com.gardazo.fonts.app.startup;

public interface LegalFragment_GeneratedInjector {
  void injectLegalFragment(LegalFragment legalFragment);
}
