/*
 * Injects LoginContainerFragment with objects drawn from a LoginDependencies instance.
 * factory().create rejects null dependencies and builds the component, whose constructor wires one
 * provider per needed dependency and a memoized presenter provider built from four of them. inject
 * then fills the fragment's four members: the shared presenter, plus an events logger, onboarding
 * version provider and login coordinator fetched from the dependencies at injection time. Any
 * dependency method that returns null makes injection fail with NullPointerException.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginContainerFragment;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginContainerFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLoginComponent implements LoginComponent {
  private final DaggerLoginComponent loginComponent = this;

  // Each of these four providers asks loginDependencies anew on every get(); they are read only
  // while the presenter is first built.
  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  // Wrapped in DoubleCheck, so the first get() builds the LoginPresenter and every later get() on
  // this component returns that same instance, matching its @LoginScope binding.
  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private final LoginDependencies loginDependencies;

  private DaggerLoginComponent(LoginDependencies loginDependenciesParam) {
    this.loginDependencies = loginDependenciesParam;
    initialize(loginDependenciesParam);
  }

  // Each call returns a new Factory, and each create call on it yields a separate component with
  // its own presenter.
  public static LoginComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  private void initialize(final LoginDependencies loginDependenciesParam) {
    this.provideLoginRepositoryProvider = new com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideLoginRepository(loginDependenciesParam);
    this.providePreferencesManagerProvider = new com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_providePreferencesManager(loginDependenciesParam);
    this.provideErrorHandlerProvider = new com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideErrorHandler(loginDependenciesParam);
    this.provideSessionControllerProvider = new com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideSessionController(loginDependenciesParam);
    // The four adapter providers must exist before this line, since the presenter factory keeps
    // references to them; the presenter itself is not built until the first injection.
    this.provideLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(provideLoginRepositoryProvider, providePreferencesManagerProvider, provideErrorHandlerProvider, provideSessionControllerProvider));
  }

  @Override
  public void inject(LoginContainerFragment f) {
    injectLoginContainerFragment(f);
  }

  private LoginContainerFragment injectLoginContainerFragment(LoginContainerFragment instance) {
    // On the first injection this builds the presenter; later injections, even into another
    // fragment, receive the same presenter.
    LoginContainerFragment_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    // These three are not cached: each injection calls the dependency method again, and a null
    // result throws NullPointerException from checkNotNullFromComponent.
    LoginContainerFragment_MembersInjector.injectMEventsLogger(instance, Preconditions.checkNotNullFromComponent(loginDependencies.provideEventsLogger()));
    LoginContainerFragment_MembersInjector.injectMOnboardingVersionProvider(instance, Preconditions.checkNotNullFromComponent(loginDependencies.provideOnboardingVersionProvider()));
    LoginContainerFragment_MembersInjector.injectLoginCoordinator(instance, Preconditions.checkNotNullFromComponent(loginDependencies.provideLoginCoordinator()));
    return instance;
  }

  private static final class Factory implements LoginComponent.Factory {
    @Override
    public LoginComponent create(LoginDependencies loginDependencies) {
      // Rejects a null dependencies object here, before any provider is wired to it.
      Preconditions.checkNotNull(loginDependencies);
      return new DaggerLoginComponent(loginDependencies);
    }
  }

  private static final class com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideErrorHandler implements Provider<ErrorHandler> {
    private final LoginDependencies loginDependencies;

    com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideErrorHandler(LoginDependencies loginDependencies) {
      this.loginDependencies = loginDependencies;
    }

    @Override
    public ErrorHandler get() {
      // Delegates on each call with no caching; a null ErrorHandler from the dependencies throws
      // NullPointerException rather than being injected.
      return Preconditions.checkNotNullFromComponent(loginDependencies.provideErrorHandler());
    }
  }

  private static final class com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideLoginRepository implements Provider<LoginRepository> {
    private final LoginDependencies loginDependencies;

    com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideLoginRepository(LoginDependencies loginDependencies) {
      this.loginDependencies = loginDependencies;
    }

    @Override
    public LoginRepository get() {
      // Same delegation and null check as the error handler provider.
      return Preconditions.checkNotNullFromComponent(loginDependencies.provideLoginRepository());
    }
  }

  private static final class com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_providePreferencesManager implements Provider<PreferencesManager> {
    private final LoginDependencies loginDependencies;

    com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_providePreferencesManager(LoginDependencies loginDependencies) {
      this.loginDependencies = loginDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(loginDependencies.providePreferencesManager());
    }
  }

  private static final class com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideSessionController implements Provider<SessionController> {
    private final LoginDependencies loginDependencies;

    com_alnetor_ewaapp_prelogin_login_di_LoginDependencies_provideSessionController(LoginDependencies loginDependencies) {
      this.loginDependencies = loginDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(loginDependencies.provideSessionController());
    }
  }
}
