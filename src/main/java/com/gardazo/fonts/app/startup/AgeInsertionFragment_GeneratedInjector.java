/*
 * Interface the fragment base casts its component to for injecting AgeInsertionFragment.
 */
package com.gardazo.fonts.app.startup;

public interface AgeInsertionFragment_GeneratedInjector {
  void injectAgeInsertionFragment(AgeInsertionFragment ageInsertionFragment);
}
