/*
 * Keeps the singleton component and the service passed to service(), and builds a component from
 * the singleton component alone once the service is present.
 */
package com.gardazo.fonts;

import android.app.Service;

import dagger.internal.Preconditions;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Objects;

/**
 * Builds the component of one service. The service must be given before build().
 */
final class DaggerFontsApp_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
  public final FontsSingletonComponent singletonComponent;

  public Service service;

  public DaggerFontsApp_HiltComponents_SingletonC$ServiceCBuilder(
      FontsSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // A null service fails here at once rather than later at build().
    this.service = Objects.requireNonNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    // Throws if service() was never called; the service is only checked and is not handed to the
    // component.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerFontsApp_HiltComponents_SingletonC$ServiceCImpl(singletonComponent);
  }
}
