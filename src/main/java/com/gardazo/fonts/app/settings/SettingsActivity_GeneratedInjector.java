/*
 * One-method interface the activity casts its component to before injecting.
 */
package com.gardazo.fonts.app.settings;

public interface SettingsActivity_GeneratedInjector {
  void inject();
}
