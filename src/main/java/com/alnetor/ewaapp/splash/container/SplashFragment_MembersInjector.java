/*
 * Fills three fields of a SplashFragment: its AppLauncherBindings, a DefaultFragmentFactory and an
 * EventsLogger. injectMembers resolves each provider once and assigns the results through the
 * static inject methods. DaggerSplashComponent calls those static methods directly with its own
 * values instead of going through this class's providers.
 */
package com.alnetor.ewaapp.splash.container;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AppLauncherBindings> bindingsProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public SplashFragment_MembersInjector(Provider<AppLauncherBindings> bindingsProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.bindingsProvider = bindingsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<AppLauncherBindings> bindingsProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new SplashFragment_MembersInjector(bindingsProvider, fragmentFactoryProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Values are resolved here, at injection time, so the fragment holds concrete objects rather
    // than providers. Later changes in what the providers return do not reach a fragment that has
    // already been injected.
    injectBindings(instance, bindingsProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectBindings(SplashFragment instance, AppLauncherBindings bindings) {
    // These are direct field writes, so the SplashFragment fields must stay non-private for this
    // injector to compile.
    instance.bindings = bindings;
  }

  public static void injectFragmentFactory(SplashFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectEventsLogger(SplashFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
