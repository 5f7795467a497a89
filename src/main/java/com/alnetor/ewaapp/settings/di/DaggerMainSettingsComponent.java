/*
 * Builds the settings screen's object graph from a MainSettingsDependencies instance and a
 * toolbar-delegate factory, and fills the fields of MainSettingsFragment. Factory.create rejects
 * null arguments, the constructor stores them, and initialize wires a provider for each needed
 * type. These providers are either thin adapters that ask the dependencies again on every get(),
 * module factories built from other providers, or DoubleCheck wrappers that keep one instance for
 * the component's life. inject then reads these providers in a fixed order. The component also
 * re-exposes several dependencies through its provide methods so that other components can reach
 * them.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment;
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter;
import com.alnetor.ewaapp.settings.presentation.MainSettingsPresenter_Factory;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment;
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class DaggerMainSettingsComponent implements MainSettingsComponent {
  /**
   * Source of every object this component does not build itself; the adapters and provide methods
   * ask it again on each request rather than keeping the result.
   */
  private final MainSettingsDependencies mainSettingsDependencies;

  /**
   * Stored only to be passed unchanged to the fragment; the component never invokes it.
   */
  private final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory;

  private final DaggerMainSettingsComponent mainSettingsComponent = this;

  /**
   * Every provider field is assigned once in initialize and is null before that; inject depends on
   * initialize having run, which the constructor guarantees.
   */
  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

  private Provider<AuthControllerUi> provideAuthControllerUiProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInteractorFacadeProvider;

  private Provider<MainSettingsInteractor> provideMainSettingsInteractorProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<AuthController> provideAuthControllerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  private Provider<SettingsCoordinator> provideSettingsCoordinatorProvider;

  /**
   * Wrapped in DoubleCheck, so the flag is computed from the user interactor and remote config on
   * the first get() and that value is reused for the component's lifetime, even if remote config
   * later changes.
   */
  private Provider<Boolean> provideIsShowCustomErrorPopUpParamsProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() runs the presenter factory again; the fragment
   * receives this provider itself and decides when to call it.
   */
  private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

  private Provider<MainSettingsComponent> mainSettingsComponentProvider;

  private Provider<FragmentBuilder<CoursesViewFragment>> provideCoursesViewFragmentBuilderProvider;

  /**
   * Private, so instances come only from Factory.create, which has already rejected null arguments
   * before this runs.
   */
  private DaggerMainSettingsComponent(MainSettingsDependencies mainSettingsDependenciesParam,
      Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.mainSettingsDependencies = mainSettingsDependenciesParam;
    this.langToolbarDelegateFactory = langToolbarDelegateFactoryParam;
    initialize(mainSettingsDependenciesParam, langToolbarDelegateFactoryParam);

  }

  /**
   * Entry point for building the component; callers pass the dependencies and the toolbar delegate
   * factory to create on the returned object.
   */
  public static MainSettingsComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainSettingsDependencies mainSettingsDependenciesParam,
      final Function0<? extends LangToolbarDelegate> langToolbarDelegateFactoryParam) {
    this.provideEventsLoggerProvider = new EventsLoggerProvider(mainSettingsDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(mainSettingsDependenciesParam);
    this.provideAuthControllerImplProvider = DoubleCheck.provider(MainSettingsModule_ProvideAuthControllerImplFactory.create(provideEventsLoggerProvider, provideErrorHandlerProvider));
    this.provideAuthControllerUiProvider = DoubleCheck.provider(MainSettingsModule_ProvideAuthControllerUiFactory.create(provideAuthControllerImplProvider));
    this.provideUserInteractorProvider = new UserInteractorProvider(mainSettingsDependenciesParam);
    this.provideLanguageInteractorFacadeProvider = new LanguageInteractorFacadeProvider(mainSettingsDependenciesParam);
    // The interactor is cached after its first build, while the user and language providers it
    // receives still ask the dependencies again on each call.
    this.provideMainSettingsInteractorProvider = DoubleCheck.provider(MainSettingsModule_ProvideMainSettingsInteractorFactory.create(provideUserInteractorProvider, provideLanguageInteractorFacadeProvider));
    this.provideSaleInteractorProvider = new SaleInteractorProvider(mainSettingsDependenciesParam);
    this.provideAuthControllerProvider = DoubleCheck.provider(MainSettingsModule_ProvideAuthControllerFactory.create(provideAuthControllerImplProvider));
    this.provideSessionControllerProvider = new SessionControllerProvider(mainSettingsDependenciesParam);
    this.provideLocalNotificationExerciseInteractorProvider = new LocalNotificationExerciseInteractorProvider(mainSettingsDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(mainSettingsDependenciesParam);
    this.provideRemoteConfigHelperProvider = new RemoteConfigHelperProvider(mainSettingsDependenciesParam);
    this.provideSettingsCoordinatorProvider = new SettingsCoordinatorProvider(mainSettingsDependenciesParam);
    this.provideIsShowCustomErrorPopUpParamsProvider = DoubleCheck.provider(MainSettingsModule_ProvideIsShowCustomErrorPopUpParamsFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider));
    // The presenter receives eleven providers, not instances, so nothing here is resolved until
    // the presenter factory's get() runs.
    this.mainSettingsPresenterProvider = MainSettingsPresenter_Factory.create(provideMainSettingsInteractorProvider, provideSaleInteractorProvider, provideAuthControllerProvider, provideErrorHandlerProvider, provideSessionControllerProvider, provideLocalNotificationExerciseInteractorProvider, provideRemoteConfigUseCaseProvider, provideRemoteConfigHelperProvider, provideSettingsCoordinatorProvider, provideIsShowCustomErrorPopUpParamsProvider, provideUserInteractorProvider);
    // InstanceFactory returns the already-built component on every get() and never builds a new
    // one.
    this.mainSettingsComponentProvider = InstanceFactory.create(mainSettingsComponent);
    this.provideCoursesViewFragmentBuilderProvider = DoubleCheck.provider(MainSettingsModule_ProvideCoursesViewFragmentBuilderFactory.create(mainSettingsComponentProvider));
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    // checkNotNullFromComponent throws a NullPointerException if the dependencies return null, so
    // a missing binding surfaces at this call instead of later.
    return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideL10nResourcesProvider());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    // Goes straight to the dependencies rather than through provideUserInteractorProvider; both
    // paths yield whatever the dependencies return at that moment.
    return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideUserInteractor());
  }

  @Override
  public ApiService provideApiService() {
    return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideApiService());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    // Re-exposed unchanged; the component's own AuthControllerImpl gets its logger through
    // EventsLoggerProvider, which makes the same call.
    return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideErrorHandler());
  }

  @Override
  public void inject(MainSettingsFragment mainSettingsFragment) {
    // Delegates to the private helper; the helper's return value is discarded here.
    injectMainSettingsFragment(mainSettingsFragment);
  }

  /**
   * The first call resolves AuthControllerImpl and the courses builder and caches them. Later
   * injections, for example after the fragment is recreated, receive those same cached objects.
   */
  private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
    MainSettingsFragment_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
    // Passes the provider unresolved, so injection itself constructs no presenter.
    MainSettingsFragment_MembersInjector.injectPresenterProvider(instance, mainSettingsPresenterProvider);
    MainSettingsFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, langToolbarDelegateFactory);
    MainSettingsFragment_MembersInjector.injectCoursesViewBuilder(instance, provideCoursesViewFragmentBuilderProvider.get());
    // Reads the coordinator directly from the dependencies rather than through
    // provideSettingsCoordinatorProvider; the result is the same call.
    MainSettingsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideSettingsCoordinator()));
    return instance;
  }

  /**
   * The only path to a component. Both arguments must be non-null.
   */
  private static final class Factory implements MainSettingsComponent.Factory {
    @Override
    public MainSettingsComponent create(MainSettingsDependencies mainSettingsDependencies,
        Function0<? extends LangToolbarDelegate> langToolbarDelegateFactory) {
      // Preconditions.checkNotNull throws a NullPointerException immediately, before any provider
      // is wired.
      Preconditions.checkNotNull(mainSettingsDependencies);
      Preconditions.checkNotNull(langToolbarDelegateFactory);
      return new DaggerMainSettingsComponent(mainSettingsDependencies, langToolbarDelegateFactory);
    }
  }

  /**
   * Adapter that holds no instance. Each get() asks the dependencies again and rejects null, so
   * its caching depends entirely on what the dependencies return.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final MainSettingsDependencies mainSettingsDependencies;

    EventsLoggerProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideEventsLogger());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final MainSettingsDependencies mainSettingsDependencies;

    ErrorHandlerProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideErrorHandler());
    }
  }

  /**
   * Shared by three consumers: the main settings interactor, the error popup flag and the
   * presenter. Each get() returns whatever the dependencies supply at that time.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final MainSettingsDependencies mainSettingsDependencies;

    UserInteractorProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideUserInteractor());
    }
  }

  private static final class LanguageInteractorFacadeProvider implements Provider<LanguageInteractorFacade> {
    private final MainSettingsDependencies mainSettingsDependencies;

    LanguageInteractorFacadeProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public LanguageInteractorFacade get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideLanguageInteractorFacade());
    }
  }

  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final MainSettingsDependencies mainSettingsDependencies;

    SaleInteractorProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideSaleInteractor());
    }
  }

  private static final class SessionControllerProvider implements Provider<SessionController> {
    private final MainSettingsDependencies mainSettingsDependencies;

    SessionControllerProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideSessionController());
    }
  }

  private static final class LocalNotificationExerciseInteractorProvider implements Provider<LocalNotificationExerciseInteractor> {
    private final MainSettingsDependencies mainSettingsDependencies;

    LocalNotificationExerciseInteractorProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public LocalNotificationExerciseInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideLocalNotificationExerciseInteractor());
    }
  }

  /**
   * Read by both the popup flag factory and the presenter. Only the flag's result is cached; the
   * presenter asks again on each build.
   */
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final MainSettingsDependencies mainSettingsDependencies;

    RemoteConfigUseCaseProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class RemoteConfigHelperProvider implements Provider<RemoteConfigHelper> {
    private final MainSettingsDependencies mainSettingsDependencies;

    RemoteConfigHelperProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public RemoteConfigHelper get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideRemoteConfigHelper());
    }
  }

  /**
   * Feeds only the presenter; the fragment's coordinator comes from the separate direct call in
   * injectMainSettingsFragment.
   */
  private static final class SettingsCoordinatorProvider implements Provider<SettingsCoordinator> {
    private final MainSettingsDependencies mainSettingsDependencies;

    SettingsCoordinatorProvider(MainSettingsDependencies mainSettingsDependencies) {
      this.mainSettingsDependencies = mainSettingsDependencies;
    }

    @Override
    public SettingsCoordinator get() {
      return Preconditions.checkNotNullFromComponent(mainSettingsDependencies.provideSettingsCoordinator());
    }
  }
}
