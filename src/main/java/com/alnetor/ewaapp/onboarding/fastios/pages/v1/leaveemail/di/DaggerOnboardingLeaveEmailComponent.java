/*
 * Wires the leave-email onboarding screen. factory() returns a Factory whose create() rejects a
 * null OnboardingLeaveEmailDependencies and then builds the component. initialize() wraps the
 * dependency getters as providers and builds the SendEmailDelegate from the WorkManager through
 * the module factory. It then combines the delegate, bus, logger and interactor into one bindings
 * provider. The delegate and bindings providers are wrapped in DoubleCheck, so each object is
 * created at most once per component. inject() gives the fragment that single bindings provider.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di;

import androidx.work.WorkManager;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailBindings;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailBindings_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOnboardingLeaveEmailComponent implements OnboardingLeaveEmailComponent {
  private final DaggerOnboardingLeaveEmailComponent onboardingLeaveEmailComponent = this;

  private Provider<WorkManager> getWorkManagerProvider;

  private Provider<SendEmailDelegate> provideSendEmailDelegateProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<OnboardingLeaveEmailBindings> onboardingLeaveEmailBindingsProvider;

  /**
   * Private, so the only way to build the component is Factory.create, which null-checks the
   * dependencies first.
   */
  private DaggerOnboardingLeaveEmailComponent(
      OnboardingLeaveEmailDependencies onboardingLeaveEmailDependenciesParam) {

    initialize(onboardingLeaveEmailDependenciesParam);
  }

  public static OnboardingLeaveEmailComponent.Factory factory() {
    return new DaggerOnboardingLeaveEmailComponent.Factory();
  }

  private void initialize(
      final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependenciesParam) {
    // The WorkManager provider must be assigned before the next line. create() captures the
    // field's current value, so reversing the order would pass null into the delegate factory.
    this.getWorkManagerProvider = new WorkManagerProvider(onboardingLeaveEmailDependenciesParam);
    // DoubleCheck makes the first get() build the delegate and later calls return the same
    // instance. As a result, the WorkManager is fetched from the dependencies only once.
    this.provideSendEmailDelegateProvider = DoubleCheck.provider(OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory.create(getWorkManagerProvider));
    // The bus, logger and interactor providers are not memoized here. Each get() calls the
    // matching getter on the dependencies object again.
    this.provideRxBusProvider = new RxBusProvider(onboardingLeaveEmailDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(onboardingLeaveEmailDependenciesParam);
    this.provideOnboardingInteractorProvider = new OnboardingInteractorProvider(onboardingLeaveEmailDependenciesParam);
    // Assigned last because it needs all four providers above. With DoubleCheck, every fragment
    // injected by this component that calls get() receives the same bindings object.
    this.onboardingLeaveEmailBindingsProvider = DoubleCheck.provider(OnboardingLeaveEmailBindings_Factory.create(provideSendEmailDelegateProvider, provideRxBusProvider, provideEventsLoggerProvider, provideOnboardingInteractorProvider));
  }

  @Override
  public void inject(OnboardingLeaveEmailFragment fragment) {
    injectOnboardingLeaveEmailFragment(fragment);
  }

  /**
   * The returned instance is ignored by inject(), which only needs the field write as its side
   * effect.
   */
  private OnboardingLeaveEmailFragment injectOnboardingLeaveEmailFragment(
      OnboardingLeaveEmailFragment instance) {
    OnboardingLeaveEmailFragment_MembersInjector.injectBindingsProvider(instance, onboardingLeaveEmailBindingsProvider);
    return instance;
  }

  /**
   * The only path to a component instance. A null dependencies object fails here with a
   * NullPointerException rather than later inside a provider.
   */
  private static final class Factory implements OnboardingLeaveEmailComponent.Factory {
    @Override
    public OnboardingLeaveEmailComponent create(
        OnboardingLeaveEmailDependencies onboardingLeaveEmailDependenciesParam) {
      Preconditions.checkNotNull(onboardingLeaveEmailDependenciesParam);
      return new DaggerOnboardingLeaveEmailComponent(onboardingLeaveEmailDependenciesParam);
    }
  }

  /**
   * Defers getWorkManager() until get() runs. checkNotNullFromComponent throws if the dependencies
   * object returns null.
   */
  private static final class WorkManagerProvider implements Provider<WorkManager> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    WorkManagerProvider(OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public WorkManager get() {
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.getWorkManager());
    }
  }

  /**
   * Adapts provideRxBus() to a Provider and calls it again on every get(). It throws if that call
   * returns null.
   */
  private static final class RxBusProvider implements Provider<RxBus> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    RxBusProvider(OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.provideRxBus());
    }
  }

  /**
   * Same pattern for the logger: provideEventsLogger() is called on each get(), and a null result
   * throws.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    EventsLoggerProvider(OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.provideEventsLogger());
    }
  }

  /**
   * Same pattern for the interactor: provideOnboardingInteractor() is called on each get(), and a
   * null result throws.
   */
  private static final class OnboardingInteractorProvider implements Provider<OnboardingInteractor> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    OnboardingInteractorProvider(OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.provideOnboardingInteractor());
    }
  }
}
