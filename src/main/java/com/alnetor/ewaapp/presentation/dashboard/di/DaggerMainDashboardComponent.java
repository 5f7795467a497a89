/*
 * Wires the main dashboard fragment from an external MainDashboardDependencies object and a
 * toolbar-delegate factory. Callers get a component through factory().create(...), which rejects
 * null arguments, and the constructor then builds every provider once in initialize. Most
 * providers forward to the dependencies object on each get(). The dashboard interactor and the
 * custom-error-popup flag are wrapped in DoubleCheck, so each is computed once per component and
 * then reused. inject hands the fragment a presenter provider, an events logger and the toolbar
 * factory.
 */
package com.alnetor.ewaapp.presentation.dashboard.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter;
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardPresenter_Factory;
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMainDashboardComponent implements MainDashboardComponent {
  private final DaggerMainDashboardComponent mainDashboardComponent = this;

  // Provider fields are assigned only in initialize and not changed afterwards; they stay null
  // until the constructor calls it.
  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<MainDashboardInteractor> provideMainDashboardInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<UsageTimeController> provideUsageTimeControllerProvider;

  private Provider<WordsCoordinator> provideCoordinatorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  // Holds one cached Boolean per component, so the flag keeps its first computed value even if the
  // user or remote config it came from would later give another answer.
  private Provider<Boolean> provideIsShowCustomErrorPopUpParamsProvider;

  // Unscoped: each get() builds a new presenter. The interactor and flag it receives are the
  // shared cached instances, while the error handler, usage time controller, user interactor and
  // coordinator come from a fresh call to the dependencies object.
  private Provider<MainDashboardPresenter> mainDashboardPresenterProvider;

  private final MainDashboardDependencies mainDashboardDependencies;

  private final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory;

  // Private, so instances come only through Factory, which null-checks both arguments first. Both
  // fields are stored before initialize runs; initialize uses its parameters, while injection
  // later reads the fields.
  private DaggerMainDashboardComponent(MainDashboardDependencies mainDashboardDependenciesParam,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.mainDashboardDependencies = mainDashboardDependenciesParam;
    this.langToolbarDelegateFactory = langToolbarDelegateFactoryParam;
    initialize(mainDashboardDependenciesParam, langToolbarDelegateFactoryParam);

  }

  public static MainDashboardComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainDashboardDependencies mainDashboardDependenciesParam,
      final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    // Order matters here: the user interactor, user repository and remote config providers must be
    // assigned before the DoubleCheck and presenter factories read them, since create captures
    // each field's current value and would otherwise keep null.
    this.provideUserInteractorProvider = new UserInteractorProvider(mainDashboardDependenciesParam);
    this.provideUserRepositoryProvider = new UserRepositoryProvider(mainDashboardDependenciesParam);
    // DoubleCheck calls the module on the first get() and remembers the result, so every presenter
    // built by this component shares one MainDashboardInteractor.
    this.provideMainDashboardInteractorProvider = DoubleCheck.provider(MainDashboardModule_ProvideMainDashboardInteractorFactory.create(provideUserInteractorProvider, provideUserRepositoryProvider));
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(mainDashboardDependenciesParam);
    this.provideUsageTimeControllerProvider = new UsageTimeControllerProvider(mainDashboardDependenciesParam);
    this.provideCoordinatorProvider = new CoordinatorProvider(mainDashboardDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(mainDashboardDependenciesParam);
    this.provideIsShowCustomErrorPopUpParamsProvider = DoubleCheck.provider(MainDashboardModule_ProvideIsShowCustomErrorPopUpParamsFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider));
    this.mainDashboardPresenterProvider = MainDashboardPresenter_Factory.create(provideMainDashboardInteractorProvider, provideErrorHandlerProvider, provideUsageTimeControllerProvider, provideUserInteractorProvider, provideCoordinatorProvider, provideIsShowCustomErrorPopUpParamsProvider);
  }

  @Override
  public void inject(MainDashboardFragment mainDashboardFragment) {
    injectMainDashboardFragment(mainDashboardFragment);
  }

  // The fragment receives the provider itself rather than a presenter, so it decides when and how
  // often to create one. The events logger, by contrast, is read from the dependencies at
  // injection time, and a null result throws NullPointerException through
  // checkNotNullFromComponent.
  private MainDashboardFragment injectMainDashboardFragment(MainDashboardFragment instance) {
    MainDashboardFragment_MembersInjector.injectPresenterProvider(instance, mainDashboardPresenterProvider);
    MainDashboardFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideEventsLogger()));
    MainDashboardFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactory);
    return instance;
  }

  // Single way to build the component; a null dependencies object or toolbar factory fails here
  // with NullPointerException before any provider exists.
  private static final class Factory implements MainDashboardComponent.Factory {
    @Override
    public MainDashboardComponent create(MainDashboardDependencies mainDashboardDependencies,
        Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
      Preconditions.checkNotNull(mainDashboardDependencies);
      Preconditions.checkNotNull(langToolbarDelegateFactory);
      return new DaggerMainDashboardComponent(mainDashboardDependencies, langToolbarDelegateFactory);
    }
  }

  // Each adapter below holds the dependencies object and calls its matching provide method on
  // every get(), so nothing is cached at this level; a null return throws NullPointerException.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final MainDashboardDependencies mainDashboardDependencies;

    UserInteractorProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideUserInteractor());
    }
  }

  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final MainDashboardDependencies mainDashboardDependencies;

    UserRepositoryProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideUserRepository());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final MainDashboardDependencies mainDashboardDependencies;

    ErrorHandlerProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideErrorHandler());
    }
  }

  private static final class UsageTimeControllerProvider implements Provider<UsageTimeController> {
    private final MainDashboardDependencies mainDashboardDependencies;

    UsageTimeControllerProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public UsageTimeController get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideUsageTimeController());
    }
  }

  private static final class CoordinatorProvider implements Provider<WordsCoordinator> {
    private final MainDashboardDependencies mainDashboardDependencies;

    CoordinatorProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public WordsCoordinator get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideCoordinator());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final MainDashboardDependencies mainDashboardDependencies;

    RemoteConfigUseCaseProvider(MainDashboardDependencies mainDashboardDependencies) {
      this.mainDashboardDependencies = mainDashboardDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(mainDashboardDependencies.provideRemoteConfigUseCase());
    }
  }
}
