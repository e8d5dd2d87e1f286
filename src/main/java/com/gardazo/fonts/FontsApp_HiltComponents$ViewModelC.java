package com.gardazo.fonts;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * One per view model created through the Hilt factory; hands that factory the providers of the
 * view models it may build.
 */
public abstract class FontsApp_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, components.HiltComponent {
}
