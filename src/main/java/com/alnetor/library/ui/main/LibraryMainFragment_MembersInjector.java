/*
 * Fills the four injectable fields of a LibraryMainFragment. injectMembers resolves three
 * providers immediately and writes their values. It stores the bindings provider itself, so the
 * fragment decides when its bindings get built. The static inject methods let a component write
 * each field without creating this injector, and DaggerLibraryMainComponent does exactly that.
 */
package com.alnetor.library.ui.main;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class LibraryMainFragment_MembersInjector implements MembersInjector<LibraryMainFragment> {
  private final Provider<LibraryMainBindings> bindingsProvider;

  private final Provider<Function0<LangToolbarDelegate>> langToolbarDelegateFactoryProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public LibraryMainFragment_MembersInjector(Provider<LibraryMainBindings> bindingsProvider,
      Provider<Function0<LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.langToolbarDelegateFactoryProvider = langToolbarDelegateFactoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<LibraryMainFragment> create(
      Provider<LibraryMainBindings> bindingsProvider,
      Provider<Function0<LangToolbarDelegate>> langToolbarDelegateFactoryProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new LibraryMainFragment_MembersInjector(bindingsProvider, langToolbarDelegateFactoryProvider, eventsLoggerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(LibraryMainFragment instance) {
    // The provider is stored, not a LibraryMainBindings, so injection alone constructs neither the
    // bindings nor any feature behind them.
    injectBindingsProvider(instance, bindingsProvider);
    // These three values are resolved now, in this order, with one get per injectMembers call.
    injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactoryProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(LibraryMainFragment instance,
      Provider<LibraryMainBindings> bindingsProvider) {
    // Plain field assignment works only because the fragment's fields are visible from this
    // package; no setter or reflection is involved.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectLangToolbarDelegateFactory(LibraryMainFragment instance,
      Function0<LangToolbarDelegate> langToolbarDelegateFactory) {
    instance.langToolbarDelegateFactory = langToolbarDelegateFactory;
  }

  public static void injectEventsLogger(LibraryMainFragment instance,
      EventLoggerOverall eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectCoordinator(LibraryMainFragment instance, LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
