/*
 * Builds the object graph for the memento game screens from three inputs: a MementoDependencies
 * object, an OkHttpProvider and a MementoRepository. It then fills fragments with presenters or
 * presenter providers. The static factory() hands out a Factory whose create rejects null inputs
 * and calls the private constructor, which stores the dependencies and runs initialize once to
 * wire every Provider field. Fields wrapped in DoubleCheck.provider give one shared instance for
 * the life of this component, while plain factories build a new object on every get. Each nested
 * provider class calls one method on MementoDependencies or OkHttpProvider at get time and throws
 * if that call returns null.
 */
package com.alnetor.memento.di;

import android.content.Context;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.commonui.games.SubscriptionScreenRouter;
import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_Factory;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_GameTypeAssistedFactory_Impl;
import com.alnetor.ewa_core.di.network.providers.OkHttpProvider;
import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor;
import com.alnetor.memento.di.dependancies.MementoShareContent;
import com.alnetor.memento.di.userdeps.MementoUserDeps;
import com.alnetor.memento.domain.MementoInteractor;
import com.alnetor.memento.domain.MementoRepository;
import com.alnetor.memento.presentation.chooser.ChooserFragment;
import com.alnetor.memento.presentation.chooser.ChooserFragment_MembersInjector;
import com.alnetor.memento.presentation.chooser.ChooserPresenter;
import com.alnetor.memento.presentation.container.MementoContainerFragment;
import com.alnetor.memento.presentation.container.MementoContainerFragment_MembersInjector;
import com.alnetor.memento.presentation.game.MementoGameFragment;
import com.alnetor.memento.presentation.game.MementoGameFragment_MembersInjector;
import com.alnetor.memento.presentation.game.MementoGamePresenter;
import com.alnetor.memento.presentation.game.MementoGamePresenter_Factory;
import com.alnetor.memento.presentation.game.mapper.MementoGameMapper;
import com.alnetor.memento.presentation.game.mapper.MementoGameMapper_Factory;
import com.alnetor.memento.presentation.game.utils.MementoHelper;
import com.alnetor.memento.presentation.game.utils.MementoHelper_Factory;
import com.alnetor.memento.presentation.game.utils.ResourcesDelegate;
import com.alnetor.memento.presentation.game.utils.ResourcesDelegateImpl;
import com.alnetor.memento.presentation.game.utils.ResourcesDelegateImpl_Factory;
import com.alnetor.memento.presentation.result.MementoResultFragment;
import com.alnetor.memento.presentation.result.MementoResultFragment_MembersInjector;
import com.alnetor.memento.presentation.result.MementoResultPresenter;
import com.alnetor.memento.presentation.result.MementoResultPresenter_Factory;
import com.alnetor.memento.presentation.rules.MementoRulesFragment;
import com.alnetor.memento.presentation.rules.MementoRulesFragment_MembersInjector;
import com.alnetor.memento.presentation.themes.ThemesFragment;
import com.alnetor.memento.presentation.themes.ThemesFragment_MembersInjector;
import com.alnetor.memento.presentation.themes.ThemesPresenter;
import com.alnetor.memento.presentation.themes.ThemesPresenter_Factory;
import com.alnetor.memento.presentation.themes.mapper.ThemesMapper_Factory;
import com.alnetor.memento.utils.GameResourcesManager;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unchecked and raw-type warnings are silenced because initialize passes providers through the raw
 * Provider type, for example to use the ResourcesDelegateImpl provider where a
 * Provider<ResourcesDelegate> is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMementoComponent implements MementoComponent {
  // Kept so provideContext and the inject helpers can ask the dependencies for the context or
  // logger directly at call time, without going through a provider field.
  private final MementoDependencies mementoDependencies;

  private final DaggerMementoComponent mementoComponent = this;

  // Wraps the repository given to create; InstanceFactory returns that same object on each get.
  private Provider<MementoRepository> mementoRepositoryProvider;

  private Provider<MementoDictionaryInteractor> provideMementoDictionaryInteractorProvider;

  private Provider<MementoUserDeps> provideUserDepsInteractorProvider;

  // DoubleCheck-scoped, so the chooser, themes, game and result presenters built by this component
  // all share one MementoInteractor.
  private Provider<MementoInteractor> provideMementoInteractorProvider;

  private Provider<ErrorHandlerOverall> provideMementoErrorHandlerProvider;

  private Provider<EventLoggerOverall> provideAnalyticEventsLoggerProvider;

  // Scoped, so ChooserFragment and ThemesPresenter, which both receive this provider, see the same
  // ChooserPresenter.
  private Provider<ChooserPresenter> provideChooserPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Unscoped: each get would build a new ResourcesDelegateImpl; consumers use the scoped field
  // below instead.
  private Provider<ResourcesDelegateImpl> resourcesDelegateImplProvider;

  // Shared ResourcesDelegate, given to both MementoHelper and MementoGameMapper.
  private Provider<ResourcesDelegate> provideResourcesDelegateProvider;

  // Unscoped, so each get yields a new MementoHelper, though each one wraps the same shared
  // ResourcesDelegate.
  private Provider<MementoHelper> mementoHelperProvider;

  private Provider<GameResourcesManager> provideResourcesManagerProvider;

  private Provider<Flowable<User>> provideUserFlowableProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  // Held as the concrete factory type and handed to the RestrictionCounter assisted-factory
  // implementation in initialize.
  private RestrictionCounter_Factory restrictionCounterProvider;

  private Provider<RestrictionCounter.GameTypeAssistedFactory> gameTypeAssistedFactoryProvider;

  // Scoped, so every ThemesPresenter built here checks against the same GameRestriction.
  private Provider<GameRestriction> provideGameRestrictionProvider;

  private Provider<SubscriptionScreenRouter> provideSubscriptionScreenRouterProvider;

  // Unscoped: each get builds a new ThemesPresenter from the shared interactor, resources manager,
  // chooser presenter and restriction.
  private Provider<ThemesPresenter> themesPresenterProvider;

  private Provider<MementoGameMapper> mementoGameMapperProvider;

  private Provider<L10nResourcesOverall> provideMementoL10nResourcesProvider;

  // Unscoped: a new MementoGamePresenter, with a new mapper, on each get.
  private Provider<MementoGamePresenter> mementoGamePresenterProvider;

  private Provider<MementoShareContent> provideMementoShareContentProvider;

  // Unscoped: a new MementoResultPresenter on each get.
  private Provider<MementoResultPresenter> mementoResultPresenterProvider;

  private DaggerMementoComponent(MementoDependencies mementoDependenciesParam,
      OkHttpProvider okHttpProviderParam, MementoRepository mementoRepositoryParam) {
    this.mementoDependencies = mementoDependenciesParam;
    // All provider fields stay null until initialize returns, so nothing may read them before this
    // call.
    initialize(mementoDependenciesParam, okHttpProviderParam, mementoRepositoryParam);

  }

  // Entry point: callers build the component with factory().create(dependencies, okHttpProvider,
  // repository).
  public static MementoComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MementoComponent.Factory {

    @Override
    public MementoComponent create(MementoDependencies mementoDependencies,
        OkHttpProvider okHttpProvider, MementoRepository mementoRepository) {

      // These checks reject a missing input when the component is created. Without them, a null
      // would only show up later, when some provider's get dereferenced it.
      Preconditions.checkNotNull(mementoDependencies);
      Preconditions.checkNotNull(okHttpProvider);
      Preconditions.checkNotNull(mementoRepository);

      return new DaggerMementoComponent(mementoDependencies, okHttpProvider, mementoRepository);

    }

  }

  // Each provider is assigned after the providers it takes, because factories keep the field
  // values they receive at creation. Moving a line above its inputs would pass a null field and
  // fail later on get.
  @SuppressWarnings("unchecked")
  private void initialize(final MementoDependencies mementoDependenciesParam,
      final OkHttpProvider okHttpProviderParam, final MementoRepository mementoRepositoryParam) {

      this.mementoRepositoryProvider = InstanceFactory.create(mementoRepositoryParam);

      this.provideMementoDictionaryInteractorProvider = new MementoDictionaryInteractorProvider(mementoDependenciesParam);

      this.provideUserDepsInteractorProvider = new MementoUserDepsProvider(mementoDependenciesParam);

      // Combines repository, dictionary interactor and user deps through MementoModule;
      // DoubleCheck caches the first result for all later gets.
      this.provideMementoInteractorProvider = DoubleCheck.provider(MementoModule_ProvideMementoInteractorFactory.create(mementoRepositoryProvider, provideMementoDictionaryInteractorProvider, provideUserDepsInteractorProvider));

      this.provideMementoErrorHandlerProvider = new MementoErrorHandlerProvider(mementoDependenciesParam);

      this.provideAnalyticEventsLoggerProvider = new AnalyticEventsLoggerProvider(mementoDependenciesParam);

      // The chooser presenter is built once from the shared interactor, error handler and logger,
      // then cached.
      this.provideChooserPresenterProvider = DoubleCheck.provider(MementoModule_ProvideChooserPresenterFactory.create(provideMementoInteractorProvider, provideMementoErrorHandlerProvider, provideAnalyticEventsLoggerProvider));

      this.provideContextProvider = new ContextProvider(mementoDependenciesParam);

      // The HTTP client comes from the separate OkHttpProvider input, not from
      // MementoDependencies.
      this.provideOkHttpClientProvider = new OkHttpClientProvider(okHttpProviderParam);

      this.resourcesDelegateImplProvider = ResourcesDelegateImpl_Factory.create(provideContextProvider);

      // The raw cast lets the Impl provider stand for Provider<ResourcesDelegate>; DoubleCheck
      // then makes a single delegate from the context.
      this.provideResourcesDelegateProvider = DoubleCheck.provider((Provider) resourcesDelegateImplProvider);

      this.mementoHelperProvider = MementoHelper_Factory.create(provideResourcesDelegateProvider);

      // The resources manager takes the context, the HTTP client and a new MementoHelper, and is
      // cached, so ThemesPresenter and MementoGameMapper share it.
      this.provideResourcesManagerProvider = DoubleCheck.provider(MementoModule_ProvideResourcesManagerFactory.create(provideContextProvider, provideOkHttpClientProvider, mementoHelperProvider));

      // Cached, so every consumer, including each RestrictionCounter, subscribes to the same
      // Flowable<User> taken from the user deps.
      this.provideUserFlowableProvider = DoubleCheck.provider(MementoModule_ProvideUserFlowableFactory.create(provideUserDepsInteractorProvider));

      this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(mementoDependenciesParam);

      // A RestrictionCounter needs the context, the user stream and the remote config use case;
      // this factory resolves them on each get.
      this.restrictionCounterProvider = RestrictionCounter_Factory.create(provideContextProvider, provideUserFlowableProvider, provideRemoteConfigUseCaseProvider);

      // The assisted-factory implementation wraps the counter factory, so MementoModule can create
      // counters with extra arguments supplied at call time.
      this.gameTypeAssistedFactoryProvider = RestrictionCounter_GameTypeAssistedFactory_Impl.create(restrictionCounterProvider);

      // The restriction is built from the user deps and the assisted factory once, then cached.
      this.provideGameRestrictionProvider = DoubleCheck.provider(MementoModule_ProvideGameRestrictionFactory.create(provideUserDepsInteractorProvider, gameTypeAssistedFactoryProvider));

      this.provideSubscriptionScreenRouterProvider = new SubscriptionScreenRouterProvider(mementoDependenciesParam);

      // A new ThemesMapper comes from its factory per presenter. The raw cast passes the scoped
      // chooser provider where ThemesPresenter_Factory expects its own Provider type.
      this.themesPresenterProvider = ThemesPresenter_Factory.create(provideMementoInteractorProvider, ThemesMapper_Factory.create(), provideResourcesManagerProvider, provideMementoErrorHandlerProvider, (Provider) provideChooserPresenterProvider, provideAnalyticEventsLoggerProvider, provideGameRestrictionProvider, provideSubscriptionScreenRouterProvider);

      // The mapper gets the shared resources manager and delegate plus a MementoHelper; it is
      // rebuilt for each game presenter.
      this.mementoGameMapperProvider = MementoGameMapper_Factory.create(provideResourcesManagerProvider, provideResourcesDelegateProvider, mementoHelperProvider);

      this.provideMementoL10nResourcesProvider = new MementoL10nResourcesProvider(mementoDependenciesParam);

      // The game presenter also takes localized resources from the dependencies, fetched on each
      // presenter build.
      this.mementoGamePresenterProvider = MementoGamePresenter_Factory.create(mementoGameMapperProvider, provideMementoInteractorProvider, provideMementoL10nResourcesProvider, provideMementoErrorHandlerProvider, provideAnalyticEventsLoggerProvider);

      this.provideMementoShareContentProvider = new MementoShareContentProvider(mementoDependenciesParam);

      // The result presenter adds the share-content dependency to the shared interactor, error
      // handler and logger.
      this.mementoResultPresenterProvider = MementoResultPresenter_Factory.create(provideMementoInteractorProvider, provideMementoErrorHandlerProvider, provideAnalyticEventsLoggerProvider, provideMementoShareContentProvider);

  }

  @Override
  public Context provideContext() {
    // Exposes the context to whoever depends on this component; it is read from the dependencies
    // on every call and throws if that returns null.
    return Preconditions.checkNotNullFromComponent(mementoDependencies.provideContext());
  }

  @Override
  public void inject(MementoContainerFragment fragment) {
    injectMementoContainerFragment(fragment);
  }

  @Override
  public void inject(ChooserFragment fragment) {
    injectChooserFragment(fragment);
  }

  @Override
  public void inject(ThemesFragment fragment) {
    injectThemesFragment(fragment);
  }

  @Override
  public void inject(MementoGameFragment fragment) {
    injectMementoGameFragment(fragment);
  }

  @Override
  public void inject(MementoResultFragment fragment) {
    injectMementoResultFragment(fragment);
  }

  @Override
  public void inject(MementoRulesFragment fragment) {
    injectMementoRulesFragment(fragment);
  }

  private MementoContainerFragment injectMementoContainerFragment(MementoContainerFragment instance) {
    // The container fragment gets a logger fetched now, not a provider, so it keeps whatever
    // instance the dependencies returned at injection time.
    MementoContainerFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(mementoDependencies.provideAnalyticEventsLogger()));
    return instance;
  }

  private ChooserFragment injectChooserFragment(ChooserFragment instance) {
    // The fragment receives the provider itself, so the presenter is resolved when the fragment
    // calls get; since it is scoped, repeated gets return the same presenter.
    ChooserFragment_MembersInjector.injectPresenterProvider(instance, provideChooserPresenterProvider);
    ChooserFragment_MembersInjector.injectEventLoggerOverall(instance, Preconditions.checkNotNullFromComponent(mementoDependencies.provideAnalyticEventsLogger()));
    return instance;
  }

  private ThemesFragment injectThemesFragment(ThemesFragment instance) {
    // Each get on this provider builds a new ThemesPresenter, so a fragment that calls get twice
    // holds two presenters.
    ThemesFragment_MembersInjector.injectPresenterProvider(instance, themesPresenterProvider);
    return instance;
  }

  private MementoGameFragment injectMementoGameFragment(MementoGameFragment instance) {
    // Same pattern: the fragment decides when to build its MementoGamePresenter through the
    // unscoped provider.
    MementoGameFragment_MembersInjector.injectPresenterProvider(instance, mementoGamePresenterProvider);
    return instance;
  }

  private MementoResultFragment injectMementoResultFragment(MementoResultFragment instance) {
    // The presenter is passed as a provider while the logger is passed as an instance; both come
    // from this component.
    MementoResultFragment_MembersInjector.injectPresenterProvider(instance, mementoResultPresenterProvider);
    MementoResultFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(mementoDependencies.provideAnalyticEventsLogger()));
    return instance;
  }

  private MementoRulesFragment injectMementoRulesFragment(MementoRulesFragment instance) {
    // The rules fragment only needs the logger, fetched at injection time.
    MementoRulesFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(mementoDependencies.provideAnalyticEventsLogger()));
    return instance;
  }

  // Each nested provider delays the call into MementoDependencies until get, so a dependency is
  // asked for only when something in the graph needs it. A null result throws a
  // NullPointerException from Preconditions.
  private static final class MementoDictionaryInteractorProvider implements Provider<MementoDictionaryInteractor> {
    private final MementoDependencies mementoDependencies;

    MementoDictionaryInteractorProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public MementoDictionaryInteractor get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideMementoDictionaryInteractor());
    }
  }

  private static final class MementoUserDepsProvider implements Provider<MementoUserDeps> {
    private final MementoDependencies mementoDependencies;

    MementoUserDepsProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public MementoUserDeps get() {
      // Reads provideUserDepsInteractor; this value feeds the interactor, the user stream and the
      // game restriction.
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideUserDepsInteractor());
    }
  }

  private static final class MementoErrorHandlerProvider implements Provider<ErrorHandlerOverall> {
    private final MementoDependencies mementoDependencies;

    MementoErrorHandlerProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public ErrorHandlerOverall get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideMementoErrorHandler());
    }
  }

  private static final class AnalyticEventsLoggerProvider implements Provider<EventLoggerOverall> {
    private final MementoDependencies mementoDependencies;

    AnalyticEventsLoggerProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public EventLoggerOverall get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideAnalyticEventsLogger());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final MementoDependencies mementoDependencies;

    ContextProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideContext());
    }
  }

  // Unlike the other nested providers, this one wraps the OkHttpProvider input and calls
  // provideOkHttpClient on each get.
  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final OkHttpProvider okHttpProvider;

    OkHttpClientProvider(OkHttpProvider okHttpProvider) {
      this.okHttpProvider = okHttpProvider;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(okHttpProvider.provideOkHttpClient());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final MementoDependencies mementoDependencies;

    RemoteConfigUseCaseProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class SubscriptionScreenRouterProvider implements Provider<SubscriptionScreenRouter> {
    private final MementoDependencies mementoDependencies;

    SubscriptionScreenRouterProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public SubscriptionScreenRouter get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideSubscriptionScreenRouter());
    }
  }

  private static final class MementoL10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final MementoDependencies mementoDependencies;

    MementoL10nResourcesProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // The dependency method is named provideMementoL10nResourcesProvider, but it returns an
      // L10nResourcesOverall, not a provider.
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideMementoL10nResourcesProvider());
    }
  }

  private static final class MementoShareContentProvider implements Provider<MementoShareContent> {
    private final MementoDependencies mementoDependencies;

    MementoShareContentProvider(MementoDependencies mementoDependencies) {
      this.mementoDependencies = mementoDependencies;
    }

    @Override
    public MementoShareContent get() {
      return Preconditions.checkNotNullFromComponent(mementoDependencies.provideMementoShareContent());
    }
  }
}
