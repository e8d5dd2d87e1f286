/*
 * Declares the single method through which Hilt injects a MainActivity instance.
 */
package com.gardazo.fonts.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
