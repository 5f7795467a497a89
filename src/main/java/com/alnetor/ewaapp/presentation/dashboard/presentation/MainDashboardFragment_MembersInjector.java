/*
 * Fills the three injected fields of a MainDashboardFragment that already exists, using providers
 * fixed at construction. The presenter is stored as its Provider, so the fragment decides when and
 * how often to obtain a presenter. The events logger and the toolbar delegate factory are resolved
 * once per injectMembers call. Each static inject method writes one field and can be called
 * without an injector instance.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MainDashboardFragment_MembersInjector implements MembersInjector<MainDashboardFragment> {
  private final Provider<MainDashboardPresenter> presenterProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * Supplies a no-argument function rather than a delegate, so the fragment can build its
   * LangToolbarDelegate later by invoking it.
   */
  private final Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  public MainDashboardFragment_MembersInjector(
      Provider<MainDashboardPresenter> presenterProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
  }

  public static MembersInjector<MainDashboardFragment> create(
      Provider<MainDashboardPresenter> presenterProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider) {
    return new MainDashboardFragment_MembersInjector(presenterProvider, eventsLoggerProvider, langToolbarDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(MainDashboardFragment instance) {
    // Passes the provider unresolved, so no presenter is created during injection.
    injectPresenterProvider(instance, presenterProvider);
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
  }

  public static void injectPresenterProvider(MainDashboardFragment instance,
      Provider<MainDashboardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventsLogger(MainDashboardFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectLangToolbarDelegateFactory(MainDashboardFragment instance,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }
}
