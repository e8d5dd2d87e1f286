/*
 * Declares the one-method contract that the activity base casts its component to.
 */
package com.gardazo.fonts.keyboard;

public interface SingleHostActivity_GeneratedInjector {
  void injectSingleHostActivity();
}
