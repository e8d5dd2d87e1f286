/*
 * Interface the fragment casts its component to for injecting SettingsFragment.
 */
package com.gardazo.fonts.app.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
