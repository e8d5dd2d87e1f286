/*
 * Declares the Hilt fragment component as one abstract type. It joins the injector interfaces of
 * fourteen fragment classes from several packages with Hilt's fragment component, its view-model
 * factory entry point and the shared component marker. It declares nothing itself, so an
 * implementation must supply every method these interfaces require.
 */
package com.gardazo.fonts;

import com.gardazo.fonts.ads.RewardedAdsFragment_GeneratedInjector;
import com.gardazo.fonts.app.solnoro.EnableKeyboardFragment_GeneratedInjector;
import com.gardazo.fonts.app.keyboardtest.TestKeyboardFragment_GeneratedInjector;
import com.gardazo.fonts.app.languages.LanguageSelectionFragment_GeneratedInjector;
import com.gardazo.fonts.app.settings.SettingsFragment_GeneratedInjector;
import com.gardazo.fonts.app.startup.AgeInsertionFragment_GeneratedInjector;
import com.gardazo.fonts.app.startup.AppSetupFragment_GeneratedInjector;
import com.gardazo.fonts.app.startup.LegalFragment_GeneratedInjector;
import com.gardazo.fonts.explorefonts.ExploreFontsFragment_GeneratedInjector;
import com.gardazo.fonts.featureflags.FeatureFlagsFragment_GeneratedInjector;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredFragment_GeneratedInjector;
import com.gardazo.fonts.monetization.EldaRiaFragment_GeneratedInjector;
import com.gardazo.fonts.monetization.subscriptioninfo.SubscriptionInfoFragment_GeneratedInjector;
import com.gardazo.fonts.themes.KeyboardThemesFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import fragments.FragmentInjector;

/**
 * Two distinct FragmentInjector types are implemented. One is the imported type from the fragments
 * package. The other, app.ui.FragmentInjector, must be written out in full because the simple name
 * already resolves to that import.
 */
public abstract class FontsApp_HiltComponents$FragmentC implements RewardedAdsFragment_GeneratedInjector, FragmentInjector, EnableKeyboardFragment_GeneratedInjector, TestKeyboardFragment_GeneratedInjector, LanguageSelectionFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, AgeInsertionFragment_GeneratedInjector, AppSetupFragment_GeneratedInjector, LegalFragment_GeneratedInjector, ExploreFontsFragment_GeneratedInjector, FeatureFlagsFragment_GeneratedInjector, KeyboardFiredFragment_GeneratedInjector, EldaRiaFragment_GeneratedInjector, SubscriptionInfoFragment_GeneratedInjector, KeyboardThemesFragment_GeneratedInjector, app.ui.FragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, components.HiltComponent {
}
