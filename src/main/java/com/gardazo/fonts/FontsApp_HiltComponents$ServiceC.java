package com.gardazo.fonts;

import app.keyboard.ServiceInjector;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Built once per service; injects the keyboard service.
 */
public abstract class FontsApp_HiltComponents$ServiceC implements ServiceInjector, ServiceComponent, components.HiltComponent {
}
