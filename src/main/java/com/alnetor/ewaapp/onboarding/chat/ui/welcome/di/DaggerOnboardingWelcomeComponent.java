/*
 * Builds the dependency graph for OnboardingWelcomeBlueFragment with Dagger, drawing shared
 * services from an OnboardingWelcomeDependencies object and auth objects from a new
 * OnboardingWelcomeModule. Callers go through factory().create, which checks the dependencies, and
 * the constructor then wires every provider before inject can be used. The AuthControllerImpl
 * provider is cached per component, so the AuthControllerUi and AuthController built from it share
 * one instance. inject then fills the fragment's fields, handing it a provider for the presenter
 * rather than a presenter.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomeBlueFragment;
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomeBlueFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomePresenter;
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOnboardingWelcomeComponent implements OnboardingWelcomeComponent {
  private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

  private final DaggerOnboardingWelcomeComponent onboardingWelcomeComponent = this;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<AuthControllerUi> provideAuthControllerUiProvider;

  private Provider<AuthController> provideAuthControllerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<OnboardingWelcomePresenter> onboardingWelcomePresenterProvider;

  private DaggerOnboardingWelcomeComponent(OnboardingWelcomeModule onboardingWelcomeModuleParam,
      OnboardingWelcomeDependencies onboardingWelcomeDependenciesParam) {
    this.onboardingWelcomeDependencies = onboardingWelcomeDependenciesParam;
    // initialize must run inside the constructor because inject reads the provider fields it
    // assigns; until it runs they are null.
    initialize(onboardingWelcomeModuleParam, onboardingWelcomeDependenciesParam);

  }

  public static OnboardingWelcomeComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final OnboardingWelcomeModule onboardingWelcomeModuleParam,
      final OnboardingWelcomeDependencies onboardingWelcomeDependenciesParam) {
    // These adapters cache nothing, so each get calls the matching provide method on the
    // dependencies again. They are created first because the factories below take them as
    // arguments.
    this.provideEventsLoggerProvider = new EventsLoggerProvider(onboardingWelcomeDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(onboardingWelcomeDependenciesParam);
    // DoubleCheck keeps the first AuthControllerImpl it builds for the life of this component.
    // Both lines below read this same provider, so the UI-facing and controller-facing objects
    // wrap one shared impl.
    this.provideAuthControllerImplProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerImplFactory.create(onboardingWelcomeModuleParam, provideEventsLoggerProvider, provideErrorHandlerProvider));
    // This provider is cached too, so repeated inject calls on this component give every fragment
    // the same AuthControllerUi.
    this.provideAuthControllerUiProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerUiFactory.create(onboardingWelcomeModuleParam, provideAuthControllerImplProvider));
    this.provideAuthControllerProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerFactory.create(onboardingWelcomeModuleParam, provideAuthControllerImplProvider));
    this.provideSessionControllerProvider = new SessionControllerProvider(onboardingWelcomeDependenciesParam);
    this.provideLanguageUseCaseProvider = new LanguageUseCaseProvider(onboardingWelcomeDependenciesParam);
    // This provider is not wrapped in DoubleCheck, so each get builds a new presenter, while the
    // auth controller it receives is the cached one.
    this.onboardingWelcomePresenterProvider = OnboardingWelcomePresenter_Factory.create(provideErrorHandlerProvider, provideAuthControllerProvider, provideSessionControllerProvider, provideEventsLoggerProvider, provideLanguageUseCaseProvider);
  }

  @Override
  public void inject(OnboardingWelcomeBlueFragment fragment) {
    injectOnboardingWelcomeBlueFragment(fragment);
  }

  private OnboardingWelcomeBlueFragment injectOnboardingWelcomeBlueFragment(
      OnboardingWelcomeBlueFragment instance) {
    // get runs now, so the first inject also builds the cached AuthControllerImpl, which reads the
    // events logger and error handler at that moment.
    OnboardingWelcomeBlueFragment_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
    // The fragment receives the provider itself and decides when, and how often, to create a
    // presenter.
    OnboardingWelcomeBlueFragment_MembersInjector.injectPresenterProvider(instance, onboardingWelcomePresenterProvider);
    // The coordinators come straight from the dependencies on every inject, not through a cached
    // provider. A null return throws NullPointerException here, before the chat coordinator is
    // set.
    OnboardingWelcomeBlueFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideOnboardingCoordinator()));
    OnboardingWelcomeBlueFragment_MembersInjector.injectChatOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideChatOnboardingCoordinator()));
    return instance;
  }

  /**
   * create always pairs the dependencies with a new OnboardingWelcomeModule, so callers cannot
   * supply their own module.
   */
  private static final class Factory implements OnboardingWelcomeComponent.Factory {
    @Override
    public OnboardingWelcomeComponent create(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      // A null dependencies argument throws NullPointerException here, before any provider is
      // built.
      Preconditions.checkNotNull(onboardingWelcomeDependencies);
      return new DaggerOnboardingWelcomeComponent(new OnboardingWelcomeModule(), onboardingWelcomeDependencies);
    }
  }

  /**
   * The four adapter classes below share one pattern: each holds the dependencies and, on every
   * get, returns one service from them, throwing NullPointerException if that service is null.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    EventsLoggerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideEventsLogger());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    ErrorHandlerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideErrorHandler());
    }
  }

  private static final class SessionControllerProvider implements Provider<SessionController> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    SessionControllerProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideSessionController());
    }
  }

  private static final class LanguageUseCaseProvider implements Provider<LanguageUseCase> {
    private final OnboardingWelcomeDependencies onboardingWelcomeDependencies;

    LanguageUseCaseProvider(OnboardingWelcomeDependencies onboardingWelcomeDependencies) {
      this.onboardingWelcomeDependencies = onboardingWelcomeDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(onboardingWelcomeDependencies.provideLanguageUseCase());
    }
  }
}
