/*
 * Dagger component that wires the leave-email onboarding fragment from an
 * OnboardingLeaveEmailDependencies object supplied at creation. factory().create() null-checks
 * that object, and the constructor builds the provider graph at once in initialize(). Four small
 * providers forward to the dependencies' getters, the SendEmailDelegate comes from the module
 * factory fed by the WorkManager provider, and the bindings factory combines them. inject() then
 * stores the bindings provider in the fragment. The delegate and the bindings are both wrapped in
 * DoubleCheck, so each is created at most once per component instance.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di;

import androidx.work.WorkManager;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailBindings;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailBindings_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment_MembersInjector;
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

  private DaggerOnboardingLeaveEmailComponent(
      OnboardingLeaveEmailDependencies onboardingLeaveEmailDependenciesParam) {

    // The graph must be complete before any inject call, so it is built eagerly in the
    // constructor.
    initialize(onboardingLeaveEmailDependenciesParam);

  }

  public static OnboardingLeaveEmailComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependenciesParam) {

    // Must be assigned before the next line: create() captures the current field value, and a null
    // here would only surface as a NullPointerException on the first get().
    this.getWorkManagerProvider = new WorkManagerProvider(onboardingLeaveEmailDependenciesParam);
    // DoubleCheck keeps the first delegate, so the dependencies' WorkManager getter is called at
    // most once for it.
    this.provideSendEmailDelegateProvider = DoubleCheck.provider(OnboardingLeaveEmailModule_ProvideSendEmailDelegateFactory.create(getWorkManagerProvider));

    this.provideRxBusProvider = new RxBusProvider(onboardingLeaveEmailDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(onboardingLeaveEmailDependenciesParam);
    this.provideOnboardingInteractorProvider = new OnboardingInteractorProvider(onboardingLeaveEmailDependenciesParam);
    // Built last because it captures the four provider fields above; through DoubleCheck the
    // RxBus, logger and interactor getters run once, on the first bindings request, and every
    // fragment injected by this component gets that same bindings object.
    this.onboardingLeaveEmailBindingsProvider = DoubleCheck.provider(OnboardingLeaveEmailBindings_Factory.create(provideSendEmailDelegateProvider, provideRxBusProvider, provideEventsLoggerProvider, provideOnboardingInteractorProvider));
  }

  @Override
  public void inject(OnboardingLeaveEmailFragment fragment) {
    injectOnboardingLeaveEmailFragment(fragment);
  }

  private OnboardingLeaveEmailFragment injectOnboardingLeaveEmailFragment(
      OnboardingLeaveEmailFragment instance) {
    // Passes the provider, not its value, so no bindings are created until the fragment asks for
    // them.
    OnboardingLeaveEmailFragment_MembersInjector.injectBindingsProvider(instance, onboardingLeaveEmailBindingsProvider);
    return instance;
  }

  private static final class Factory implements OnboardingLeaveEmailComponent.Factory {
    @Override
    public OnboardingLeaveEmailComponent create(
        OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      // Fails fast with a NullPointerException at creation instead of later inside a provider.
      Preconditions.checkNotNull(onboardingLeaveEmailDependencies);
      return new DaggerOnboardingLeaveEmailComponent(onboardingLeaveEmailDependencies);
    }
  }

  private static final class WorkManagerProvider implements Provider<WorkManager> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    WorkManagerProvider(OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public WorkManager get() {
      // Calls the dependencies on every get() with no caching of its own; a null result throws a
      // NullPointerException here rather than deeper in a consumer, and the three providers below
      // follow the same pattern.
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.getWorkManager());
    }
  }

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

  private static final class OnboardingInteractorProvider implements Provider<OnboardingInteractor> {
    private final OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies;

    OnboardingInteractorProvider(
        OnboardingLeaveEmailDependencies onboardingLeaveEmailDependencies) {
      this.onboardingLeaveEmailDependencies = onboardingLeaveEmailDependencies;
    }

    @Override
    public OnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(onboardingLeaveEmailDependencies.provideOnboardingInteractor());
    }
  }
}
