/*
 * Wires the fast launch screen: takes an EventsLogger, a RemoteConfigUseCase and a
 * FastSplashCoordinator from a FastLaunchDependencies object and combines them into one
 * FastLaunchBindings that FastLaunchFragment receives. Callers go through factory().create(deps),
 * which rejects a null deps object before the private constructor runs initialize. The three
 * dependency providers read through deps on every get() and throw if deps returns null. The
 * bindings provider is memoized, so one component instance hands out a single FastLaunchBindings.
 * inject() places the provider, not the object, in the fragment, so nothing is built until the
 * fragment first calls get().
 */
package com.alnetor.ewaapp.splash.v2.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator;
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchBindings;
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchBindings_Factory;
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchFragment;
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchFragment_MembersInjector;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFastLaunchComponent implements FastLaunchComponent {
  private final DaggerFastLaunchComponent fastLaunchComponent = this;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<RemoteConfigUseCase> providerRemoteConfigUserCaseProvider;

  private Provider<FastSplashCoordinator> provideFastSplashCoordinatorProvider;

  private Provider<FastLaunchBindings> fastLaunchBindingsProvider;

  // Private, so the only way in is Factory.create, which has already null-checked the argument.
  private DaggerFastLaunchComponent(FastLaunchDependencies fastLaunchDependenciesParam) {

    initialize(fastLaunchDependenciesParam);

  }

  public static FastLaunchComponent.Factory factory() {
    return new Factory();
  }

  // The three dependency providers must be assigned before the bindings provider, because
  // FastLaunchBindings_Factory.create captures their current references; moving that line first
  // would capture nulls and fail on the first get().
  private void initialize(final FastLaunchDependencies fastLaunchDependenciesParam) {
    this.provideEventsLoggerProvider = new com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideEventsLogger(fastLaunchDependenciesParam);
    this.providerRemoteConfigUserCaseProvider = new com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_providerRemoteConfigUserCase(fastLaunchDependenciesParam);
    this.provideFastSplashCoordinatorProvider = new com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideFastSplashCoordinator(fastLaunchDependenciesParam);
    // DoubleCheck memoizes the factory: the first get() builds FastLaunchBindings, and every later
    // get() on this component returns that same object.
    this.fastLaunchBindingsProvider = DoubleCheck.provider(FastLaunchBindings_Factory.create(provideEventsLoggerProvider, providerRemoteConfigUserCaseProvider, provideFastSplashCoordinatorProvider));
  }

  @Override
  public void inject(FastLaunchFragment fragment) {
    injectFastLaunchFragment(fragment);
  }

  // Returns the instance so it can be chained; inject() discards the result.
  private FastLaunchFragment injectFastLaunchFragment(FastLaunchFragment instance) {
    FastLaunchFragment_MembersInjector.injectBindingsProvider(instance, fastLaunchBindingsProvider);
    return instance;
  }

  // Turns the dependencies' provideEventsLogger method into a Provider; it caches nothing and
  // calls the method on every get().
  private static final class com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideEventsLogger implements Provider<EventsLogger> {
    private final FastLaunchDependencies fastLaunchDependencies;

    com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideEventsLogger(FastLaunchDependencies fastLaunchDependencies) {
      this.fastLaunchDependencies = fastLaunchDependencies;
    }

    @Override
    public EventsLogger get() {
      // checkNotNullFromComponent throws NullPointerException if the dependencies return null, so
      // a null logger fails here rather than later inside FastLaunchBindings.
      return Preconditions.checkNotNullFromComponent(fastLaunchDependencies.provideEventsLogger());
    }
  }

  private static final class com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_providerRemoteConfigUserCase implements Provider<RemoteConfigUseCase> {
    private final FastLaunchDependencies fastLaunchDependencies;

    com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_providerRemoteConfigUserCase(FastLaunchDependencies fastLaunchDependencies) {
      this.fastLaunchDependencies = fastLaunchDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(fastLaunchDependencies.providerRemoteConfigUserCase());
    }
  }

  // The FastLaunchBindings_Factory.create call in initialize receives this provider as its
  // coordinator input, so the coordinator comes from the dependencies object and not from
  // FastSplashCoordinator_Factory.
  private static final class com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideFastSplashCoordinator implements Provider<FastSplashCoordinator> {
    private final FastLaunchDependencies fastLaunchDependencies;

    com_alnetor_ewaapp_splash_v2_di_FastLaunchDependencies_provideFastSplashCoordinator(FastLaunchDependencies fastLaunchDependencies) {
      this.fastLaunchDependencies = fastLaunchDependencies;
    }

    @Override
    public FastSplashCoordinator get() {
      return Preconditions.checkNotNullFromComponent(fastLaunchDependencies.provideFastSplashCoordinator());
    }
  }

  private static final class Factory implements FastLaunchComponent.Factory {
    @Override
    public FastLaunchComponent create(FastLaunchDependencies fastLaunchDependencies) {
      // Rejecting null here makes a missing dependencies object fail when the component is created
      // instead of on the first provider call.
      Preconditions.checkNotNull(fastLaunchDependencies);
      return new DaggerFastLaunchComponent(fastLaunchDependencies);
    }
  }
}
