/*
 * Declares an empty directions holder that cannot be instantiated outside itself.
 */
package com.gardazo.fonts.legacy.ui.onboarding.age

class AgeInsertionFragmentDirections private constructor() {
    companion object
}
