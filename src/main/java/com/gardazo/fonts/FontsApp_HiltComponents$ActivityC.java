/*
 * Joins, in one abstract type, the Hilt activity component with the injector interfaces of three
 * activities and the entry points for view-model factories and for building fragment components.
 */
package com.gardazo.fonts;

import com.gardazo.fonts.app.MainActivity_GeneratedInjector;
import com.gardazo.fonts.app.settings.SettingsActivity_GeneratedInjector;
import com.gardazo.fonts.keyboard.keyboardfiredactivity.KeyboardFiredActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * With an empty body, an implementation must supply every method these interfaces declare.
 */
public abstract class FontsApp_HiltComponents$ActivityC implements MainActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, KeyboardFiredActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, components.HiltComponent {
}
