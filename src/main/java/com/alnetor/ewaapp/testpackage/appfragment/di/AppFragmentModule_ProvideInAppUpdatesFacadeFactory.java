/*
 * Assembles the InAppUpdate facade by calling the static
 * AppFragmentModule.provideInAppUpdatesFacade with a RemoteConfigUseCase, an EventsLogger, an
 * Android Context and the AppCoordinator. On each get(), every provider is read once in that
 * order, and the returned facade must be non-null. Whether the coordinator here is the same object
 * the fragment receives depends on how the component scopes the AppCoordinator provider.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import android.content.Context;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppFragmentModule_ProvideInAppUpdatesFacadeFactory implements Factory<InAppUpdate> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the coordinator that the facade is built with. The facade receives only what this
   * provider returns.
   */
  private final Provider<AppCoordinator> appCoordinatorProvider;

  public AppFragmentModule_ProvideInAppUpdatesFacadeFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Context> contextProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.contextProvider = contextProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  @Override
  public InAppUpdate get() {
    // Arguments follow the parameter order of provideInAppUpdatesFacade. A provider that throws
    // prevents the module method from running.
    return provideInAppUpdatesFacade(remoteConfigUseCaseProvider.get(), eventsLoggerProvider.get(), contextProvider.get(), appCoordinatorProvider.get());
  }

  public static AppFragmentModule_ProvideInAppUpdatesFacadeFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Context> contextProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    // Returns a new factory per call, since the four providers are kept per instance.
    return new AppFragmentModule_ProvideInAppUpdatesFacadeFactory(remoteConfigUseCaseProvider, eventsLoggerProvider, contextProvider, appCoordinatorProvider);
  }

  public static InAppUpdate provideInAppUpdatesFacade(RemoteConfigUseCase remoteConfigUseCase,
      EventsLogger eventsLogger, Context context, AppCoordinator appCoordinator) {
    // checkNotNullFromProvides converts a null facade from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.provideInAppUpdatesFacade(remoteConfigUseCase, eventsLogger, context, appCoordinator));
  }
}
