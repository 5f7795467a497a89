/*
 * Fills the injectable fields of a MainCoursesFragment using Dagger's MembersInjector contract.
 * The constructor or the static create method stores three providers. Each injectMembers call
 * reads the toolbar-delegate factory and the events logger from their providers at that moment. It
 * hands over the presenter Provider itself rather than a presenter. The static inject methods
 * assign the fragment's fields directly, so those fields must be visible from this package; code
 * that already holds the values can call these methods without building an injector.
 */
package com.alnetor.ewaapp.courses.classic.main;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class MainCoursesFragment_MembersInjector implements MembersInjector<MainCoursesFragment> {
  /**
   * Supplies a Kotlin no-argument function rather than a LangToolbarDelegate, so the fragment
   * holds a recipe and decides when to call it to get a delegate.
   */
  private final Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<MainCoursesPresenter> presenterProvider;

  public MainCoursesFragment_MembersInjector(
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<MainCoursesPresenter> presenterProvider) {
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainCoursesFragment> create(
      Provider<Function0<? extends LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<MainCoursesPresenter> presenterProvider) {
    return new MainCoursesFragment_MembersInjector(langToolbarDelegateFactoryProvider, eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainCoursesFragment instance) {
    // Each injectMembers call invokes get() on both providers, so a fragment receives whatever the
    // bindings return at its own injection time.
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    // The Provider is stored unresolved, so no presenter is built during injection; the fragment
    // must call get() on it later to obtain one.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectLangToolbarDelegateFactory(MainCoursesFragment instance,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }

  public static void injectEventsLogger(MainCoursesFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenterProvider(MainCoursesFragment instance,
      Provider<MainCoursesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
