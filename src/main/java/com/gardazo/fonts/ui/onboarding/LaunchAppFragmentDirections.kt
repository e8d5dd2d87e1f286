/*
 * Offers no navigation actions: its private constructor blocks instances and its companion is
 * empty.
 */
package com.gardazo.fonts.ui.onboarding

class LaunchAppFragmentDirections private constructor() {
  companion object {
  }
}
