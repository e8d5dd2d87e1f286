/*
 * Declares the single method through which Hilt injects a FontsApp instance.
 */
package com.gardazo.fonts;

public interface FontsApp_GeneratedInjector {
  void injectFontsApp(FontsApp fontsApp);
}
