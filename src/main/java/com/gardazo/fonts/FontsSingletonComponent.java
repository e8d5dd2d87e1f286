package com.gardazo.fonts;

import android.app.Application;
import android.content.Context;

import app.events.EventHandler;
import app.logging.CompositeLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide component (the role of DaggerFontsApp_HiltComponents_SingletonC). It is
 * built once by FontsApplicationBase; its Provider fields hand out one instance each, the create
 * methods a new object on every call.
 */
public final class FontsSingletonComponent implements FontsApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, components.HiltComponent {
  public final ApplicationContextModule applicationContextHolder;

  public final Context context;

  public final Application application;

  /*FIELDS*/

  public FontsSingletonComponent(ApplicationContextModule applicationContextHolder) {
    this.applicationContextHolder = applicationContextHolder;
    this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder);
    this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextHolder);
    /*INIT*/
  }

  /** The app's event logger: every analytics event goes to each registered handler. */
  public CompositeLogger createTogglableSpiderSense() {
    return new CompositeLogger(eventHandlers());
  }

  private Set<EventHandler> eventHandlers() {
    Set<EventHandler> handlers = new LinkedHashSet<>();
    /*HANDLERS*/
    return handlers;
  }

  /*METHODS*/

  @Override
  public void injectFontsApp(FontsApp fontsApp) {
    /*INJECTAPP*/
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new DaggerFontsApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(this);
  }

  /** No module disables the fragment getContext() fix, so the set is empty. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
