/*
 * Assembles the welcome screen's object graph and injects it into OnboardingWelcomeFragment.
 * factory().create takes an OnboardingWelcomeDependencies, pairs it with a new
 * OnboardingWelcomeModule and runs initialize, which wires every provider once. inject then copies
 * the presenter provider and three resolved objects into the fragment. Objects taken from the
 * dependencies are fetched again on each get, while the AuthControllerImpl, AuthController and
 * AuthControllerUi providers are wrapped in DoubleCheck, so each is created once per component and
 * reused. AuthController and AuthControllerUi are both made from that one cached
 * AuthControllerImpl.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomeFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomeFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomePresenter;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomePresenter_Factory;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerOnboardingWelcomeComponent implements OnboardingWelcomeComponent {
  private final DaggerOnboardingWelcomeComponent onboardingWelcomeComponent = this;

  // Assigned in initialize; every provider field is null until then.
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  // Cached per component by DoubleCheck; the AuthController and AuthControllerUi providers both
  // read from it.
  private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

  private Provider<AuthController> provideAuthControllerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  // Not wrapped in DoubleCheck, so each get builds a new presenter, though all of them share the
  // same cached AuthController.
  private Provider<OnboardingWelcomePresenter> onboardingWelcomePresenterProvider;

  private Provider<OnboardingCoordinator> provideOnboardingCoordinatorProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<AuthControllerUi> provideAuthControllerUiProvider;

  private DaggerOnboardingWelcomeComponent(OnboardingWelcomeModule onboardingWelcomeModuleParam,
      OnboardingWelcomeDependencies onboardingWelcomeDependenciesParam) {
    initialize(onboardingWelcomeModuleParam, onboardingWelcomeDependenciesParam);
  }

  public static OnboardingWelcomeComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final OnboardingWelcomeModule onboardingWelcomeModuleParam,
      final OnboardingWelcomeDependencies onboardingWelcomeDependenciesParam) {
    // Order matters here because create captures the current field values. The error handler and
    // events logger providers must be assigned before the AuthControllerImpl provider that takes
    // them; reordering would hand that factory a null provider, which would fail on its first get.
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(onboardingWelcomeDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(onboardingWelcomeDependenciesParam);
    // DoubleCheck.provider runs the wrapped factory on the first get and returns that same
    // AuthControllerImpl on every later get.
    this.provideAuthControllerImplProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerImplFactory.create(onboardingWelcomeModuleParam, provideEventsLoggerProvider, provideErrorHandlerProvider));
    this.provideAuthControllerProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerFactory.create(onboardingWelcomeModuleParam, provideAuthControllerImplProvider));
    this.provideSessionControllerProvider = new ProvideSessionControllerProvider(onboardingWelcomeDependenciesParam);
    this.provideLanguageUseCaseProvider = new ProvideLanguageUseCaseProvider(onboardingWelcomeDependenciesParam);
    // Needs the error handler, AuthController, session controller, events logger and language use
    // case providers, all of which are assigned above.
    this.onboardingWelcomePresenterProvider = OnboardingWelcomePresenter_Factory.create(provideErrorHandlerProvider, provideAuthControllerProvider, provideSessionControllerProvider, provideEventsLoggerProvider, provideLanguageUseCaseProvider);
    this.provideOnboardingCoordinatorProvider = new ProvideOnboardingCoordinatorProvider(onboardingWelcomeDependenciesParam);
    this.provideRxBusProvider = new ProvideRxBusProvider(onboardingWelcomeDependenciesParam);
    // Made from the same cached AuthControllerImpl provider as the AuthController binding, and
    // cached itself.
    this.provideAuthControllerUiProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerUiFactory.create(onboardingWelcomeModuleParam, provideAuthControllerImplProvider));
  }

  @Override
  public void inject(OnboardingWelcomeFragment fragment) {
    // Delegates to the private method; its return value is ignored.
    injectOnboardingWelcomeFragment(fragment);
  }

  private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(OnboardingWelcomeFragment instance) {
    // The presenter provider is passed as it is, while the other three are resolved with get now,
    // so the coordinator, bus and auth UI exist before the fragment uses them.
    OnboardingWelcomeFragment_MembersInjector.injectPresenterProvider(instance, onboardingWelcomePresenterProvider);
    OnboardingWelcomeFragment_MembersInjector.injectOnboardingCoordinator(instance, provideOnboardingCoordinatorProvider.get());
    OnboardingWelcomeFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    OnboardingWelcomeFragment_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
    return instance;
  }

  private static final class Factory implements OnboardingWelcomeComponent.Factory {
    @Override
    public OnboardingWelcomeComponent create(OnboardingWelcomeDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException instead of later inside a
      // provider.
      Preconditions.checkNotNull(dependencies);
      // Each create call builds a new module and a new component, so the DoubleCheck caches, which
      // live in this component's fields, are not shared between components.
      return new DaggerOnboardingWelcomeComponent(new OnboardingWelcomeModule(), dependencies);
    }
  }

  // Adapts one method of the dependencies object to a Provider. Each get calls that method again,
  // and checkNotNullFromComponent throws NullPointerException if it returns null.
  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideErrorHandlerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideErrorHandler());
    }
  }

  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideEventsLoggerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideSessionControllerProvider implements Provider<SessionController> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideSessionControllerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideSessionController());
    }
  }

  private static final class ProvideLanguageUseCaseProvider implements Provider<LanguageUseCase> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideLanguageUseCaseProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideLanguageUseCase());
    }
  }

  private static final class ProvideOnboardingCoordinatorProvider implements Provider<OnboardingCoordinator> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideOnboardingCoordinatorProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public OnboardingCoordinator get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideOnboardingCoordinator());
    }
  }

  private static final class ProvideRxBusProvider implements Provider<RxBus> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ProvideRxBusProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideRxBus());
    }
  }
}
