/*
 * Offers no navigation actions; its private constructor and empty companion leave nothing to
 * create or call.
 */
package com.gardazo.fonts.legacy.ui.onboarding

public class UserLegalFragmentDirections private constructor() {
  public companion object
}
