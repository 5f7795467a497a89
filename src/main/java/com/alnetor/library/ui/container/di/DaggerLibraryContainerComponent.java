/*
 * Wires the library container's object graph from a LibraryContainerDependencies source and an
 * AndroidTimeCapsule, and hands out features, the coordinator, the router and the fragment
 * builders through the LibraryContainerComponent accessors and through inject. Callers get an
 * instance from factory().create(...), which null-checks both inputs. The constructor then runs
 * initialize once, so every provider field is set before any accessor can be reached. Objects
 * wrapped in DoubleCheck are built on first get() and reused for the life of this component.
 * Objects taken from the dependencies are fetched again, and null-checked, on every call. The main
 * container fragment receives all its collaborators in one pass through
 * injectLibraryMainContainerFragment.
 */
package com.alnetor.library.ui.container.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.library.LibraryFeature_Factory;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature_Factory;
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature;
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature_Factory;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.container.LibraryCoordinator;
import com.alnetor.library.ui.container.LibraryCoordinator_Factory;
import com.alnetor.library.ui.container.LibraryMainContainerBindings;
import com.alnetor.library.ui.container.LibraryMainContainerBindings_Factory;
import com.alnetor.library.ui.container.LibraryMainContainerFragment;
import com.alnetor.library.ui.container.LibraryMainContainerFragment_MembersInjector;
import com.alnetor.library.ui.container.feature.BookChooserFeature;
import com.alnetor.library.ui.container.feature.BookChooserFeature_Factory;
import com.alnetor.library.ui.container.feature.LibraryRateFeature;
import com.alnetor.library.ui.container.feature.LibraryRateFeature_Factory;
import com.alnetor.library.utils.SubscriptionContract;
import com.alnetor.library.utils.SubscriptionContract_Factory;
import com.alnetor.library.utils.delegates.RemoveUserBooksDelegate;
import com.alnetor.library.utils.delegates.RemoveUserBooksDelegate_Factory;
import com.alnetor.library.utils.delegates.ToggleFavoritesDelegate;
import com.alnetor.library.utils.delegates.ToggleFavoritesDelegate_Factory;
import com.alnetor.library.utils.delegates.UploadBookDelegate;
import com.alnetor.library.utils.delegates.UploadBookDelegate_Factory;
import com.alnetor.library_domain.LibrarySourcePageStore;
import com.alnetor.library_domain.entity.UserInfo;
import com.alnetor.library_domain.interop.BookshelvesParametersProvider;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;
import com.alnetor.library_domain.interop.LibraryRateController;
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider;
import com.alnetor.library_domain.interop.LibraryShareContent;
import com.alnetor.library_domain.interop.PurchaseIntentProvider;
import com.alnetor.library_domain.interop.ReaderScreenProvider;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.reactivex.Observable;

import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibraryContainerComponent implements LibraryContainerComponent {
  // Kept as a plain field so provideAndroidTimeCapsule can return it directly; initialize also
  // wraps it in timeCapsuleProvider for the features that take it.
  private final AndroidTimeCapsule timeCapsule;

  // Source of every externally supplied object; the accessor methods below read from it directly
  // instead of going through a provider field.
  private final LibraryContainerDependencies libraryContainerDependencies;

  // Self-reference that lets libraryContainerComponentProvider pass this component to the
  // fragment-builder factories; it is set by the field initializer, before the constructor body
  // runs.
  private final DaggerLibraryContainerComponent libraryContainerComponent = this;

  // The provider fields are assigned only in initialize. Those named get...Provider wrap one call
  // on the dependencies and cache nothing, so every get() asks the dependencies again.
  private Provider<Context> getContextProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  // Cached: the accessor, the bindings and the fragment injection all receive the same
  // BookChooserFeature.
  private Provider<BookChooserFeature> bookChooserFeatureProvider;

  private Provider<LibraryRepository> getLibraryRepositoryProvider;

  private Provider<WorkManager> getWorkManagerProvider;

  // Not cached, like the upload and toggle-favorites delegates: each get() builds a new delegate
  // over the WorkManager.
  private Provider<RemoveUserBooksDelegate> removeUserBooksDelegateProvider;

  private Provider<UploadBookDelegate> uploadBookDelegateProvider;

  private Provider<UserBooksFeature> userBooksFeatureProvider;

  private Provider<LibraryRateController> getLibraryRateControllerProvider;

  private Provider<SurveyManager> getSurveyManagerProvider;

  private Provider<LibraryRateFeature> libraryRateFeatureProvider;

  private Provider<EwaRouter> getEwaRouterProvider;

  // Cached Cicerone; the router and the navigator holder are both derived from it, so the router
  // and holder injected into the fragment belong to the same Cicerone.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<DeeplinkManager> getDeeplinkManagerProvider;

  private Provider<Function1<SurveyInPlace, FragmentScreen>> getSurveyScreenFactoryProvider;

  private Provider<LibrarySourcePageStore> getLibrarySourcePageStoreProvider;

  private Provider<ReaderScreenProvider> getReaderScreenProvider;

  // One coordinator per component, shared by provideLibraryCoordinator, provideCoordinator, the
  // bindings and the injected fragment.
  private Provider<LibraryCoordinator> libraryCoordinatorProvider;

  private Provider<ToggleFavoritesDelegate> toggleFavoritesDelegateProvider;

  private Provider<LibraryFeature> libraryFeatureProvider;

  private Provider<RecommendationsFeature> recommendationsFeatureProvider;

  private Provider<Observable<UserInfo>> getUserInfoObservableProvider;

  private Provider<ErrorHandlerOverall> getErrorHandlerOverallProvider;

  private Provider<L10nResourcesOverall> getL10ResourcesOverallProvider;

  // Cached, but the fragment receives the provider itself rather than the bindings, so they are
  // created when the fragment first calls get().
  private Provider<LibraryMainContainerBindings> libraryMainContainerBindingsProvider;

  private Provider<Set<FragmentBuilder<?>>> getRateDialogBuildersProvider;

  // Cached view of the rate-dialog builder set fetched from the dependencies; it becomes the
  // external part of setOfFragmentBuilderOf.
  private Provider<Set<FragmentBuilder<?>>> provideExternalFragmentBuildersProvider;

  private Provider<LibraryContainerComponent> libraryContainerComponentProvider;

  // Each of the nine builder providers from here to provideShareDialogBuilderProvider is cached
  // and built from libraryContainerComponentProvider, so every builder receives this component.
  private Provider<FragmentBuilder<?>> provideLibraryMainBuilderProvider;

  private Provider<FragmentBuilder<?>> provideMaterialPreviewBuilderProvider;

  private Provider<FragmentBuilder<?>> provideCollectionBuilderProvider;

  private Provider<FragmentBuilder<?>> provideFavoritesContainerBuilderProvider;

  private Provider<FragmentBuilder<?>> provideFiltersBuilderProvider;

  private Provider<FragmentBuilder<?>> provideHistoryContainerBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSearchContainerBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSimpleSearchBuilderProvider;

  private Provider<FragmentBuilder<?>> provideShareDialogBuilderProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<PurchaseIntentProvider> getPurchaseIntentProvider;

  private Provider<SubscriptionContract> subscriptionContractProvider;

  // Private; instances are created only through Factory, which has already rejected null
  // arguments.
  private DaggerLibraryContainerComponent(LibraryContainerDependencies libraryContainerDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    this.libraryContainerDependencies = libraryContainerDependenciesParam;
    this.timeCapsule = timeCapsuleParam;
    // Runs after both fields are assigned and before the instance is returned, so no accessor can
    // see an unset provider field.
    initialize(libraryContainerDependenciesParam, timeCapsuleParam);

  }

  // Returns a new Factory on each call; Factory holds no state, so any instance works the same
  // way.
  public static LibraryContainerComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return SetBuilder.<FragmentBuilder<?>>newSetBuilder(10).addAll(provideExternalFragmentBuildersProvider.get()).add(provideLibraryMainBuilderProvider.get()).add(provideMaterialPreviewBuilderProvider.get()).add(provideCollectionBuilderProvider.get()).add(provideFavoritesContainerBuilderProvider.get()).add(provideFiltersBuilderProvider.get()).add(provideHistoryContainerBuilderProvider.get()).add(provideSearchContainerBuilderProvider.get()).add(provideSimpleSearchBuilderProvider.get()).add(provideShareDialogBuilderProvider.get()).build();
  }

  // Creates a new factory each time; it is called once per fragment injection, so each injected
  // fragment gets its own DefaultFragmentFactory over the same cached builders.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory((setOfFragmentBuilderOf()));
  }

  // Order matters here: each create(...) call captures the provider fields as they are at that
  // moment. A provider must therefore be assigned before any line that passes it on. Moving the
  // Cicerone line below the router line, for example, would hand null into the router factory.
  @SuppressWarnings("unchecked")
  private void initialize(final LibraryContainerDependencies libraryContainerDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    this.getContextProvider = new GetContextProvider(libraryContainerDependenciesParam);
    // Fixed-instance provider: every get() returns the time capsule passed to create.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    // DoubleCheck builds the feature on the first get() and returns that same object afterwards,
    // so its state survives for as long as the component does.
    this.bookChooserFeatureProvider = DoubleCheck.provider(BookChooserFeature_Factory.create(getContextProvider, timeCapsuleProvider));
    this.getLibraryRepositoryProvider = new GetLibraryRepositoryProvider(libraryContainerDependenciesParam);
    this.getWorkManagerProvider = new GetWorkManagerProvider(libraryContainerDependenciesParam);
    // The two delegates are unscoped; the cached UserBooksFeature built below keeps whatever
    // instances it received when it was created.
    this.removeUserBooksDelegateProvider = RemoveUserBooksDelegate_Factory.create(getWorkManagerProvider);
    this.uploadBookDelegateProvider = UploadBookDelegate_Factory.create(getWorkManagerProvider);
    this.userBooksFeatureProvider = DoubleCheck.provider(UserBooksFeature_Factory.create(getLibraryRepositoryProvider, removeUserBooksDelegateProvider, uploadBookDelegateProvider));
    this.getLibraryRateControllerProvider = new GetLibraryRateControllerProvider(libraryContainerDependenciesParam);
    this.getSurveyManagerProvider = new GetSurveyManagerProvider(libraryContainerDependenciesParam);
    this.libraryRateFeatureProvider = DoubleCheck.provider(LibraryRateFeature_Factory.create(timeCapsuleProvider, getLibraryRateControllerProvider, getSurveyManagerProvider));
    this.getEwaRouterProvider = new GetEwaRouterProvider(libraryContainerDependenciesParam);
    // The Cicerone is built over the EwaRouter from the dependencies; because it is cached, the
    // router is fetched from the dependencies only once, when the Cicerone is first created.
    this.provideCiceroneProvider = DoubleCheck.provider(LibraryContainerModule_ProvideCiceroneFactory.create(getEwaRouterProvider));
    // The router is derived from the cached Cicerone and also cached, so repeated injections share
    // one FlowRouter.
    this.provideRouterProvider = DoubleCheck.provider(LibraryContainerModule_ProvideRouterFactory.create(provideCiceroneProvider));
    this.getDeeplinkManagerProvider = new GetDeeplinkManagerProvider(libraryContainerDependenciesParam);
    this.getSurveyScreenFactoryProvider = new GetSurveyScreenFactoryProvider(libraryContainerDependenciesParam);
    this.getLibrarySourcePageStoreProvider = new GetLibrarySourcePageStoreProvider(libraryContainerDependenciesParam);
    this.getReaderScreenProvider = new GetReaderScreenProvider(libraryContainerDependenciesParam);
    // The coordinator combines navigation (the router, the deeplink manager, the survey screen
    // factory, the reader screen provider) with survey, rating and source-page state. Its
    // dependencies are resolved when it is first requested.
    this.libraryCoordinatorProvider = DoubleCheck.provider(LibraryCoordinator_Factory.create(timeCapsuleProvider, provideRouterProvider, getDeeplinkManagerProvider, getSurveyManagerProvider, getLibraryRateControllerProvider, getSurveyScreenFactoryProvider, getLibrarySourcePageStoreProvider, getReaderScreenProvider));
    this.toggleFavoritesDelegateProvider = ToggleFavoritesDelegate_Factory.create(getWorkManagerProvider);
    // ToggleFavoritesDelegate is unscoped, but LibraryFeature is cached, so the feature keeps the
    // delegate it got when it was built.
    this.libraryFeatureProvider = DoubleCheck.provider(LibraryFeature_Factory.create(getLibraryRepositoryProvider, toggleFavoritesDelegateProvider));
    this.recommendationsFeatureProvider = DoubleCheck.provider(RecommendationsFeature_Factory.create(getLibraryRepositoryProvider));
    this.getUserInfoObservableProvider = new GetUserInfoObservableProvider(libraryContainerDependenciesParam);
    this.getErrorHandlerOverallProvider = new GetErrorHandlerOverallProvider(libraryContainerDependenciesParam);
    this.getL10ResourcesOverallProvider = new GetL10ResourcesOverallProvider(libraryContainerDependenciesParam);
    // Cached bindings over the user-info stream, five features, the error handler, localized
    // resources and the coordinator. Requesting them first forces any of those cached features
    // that do not exist yet to be built.
    this.libraryMainContainerBindingsProvider = DoubleCheck.provider(LibraryMainContainerBindings_Factory.create(getUserInfoObservableProvider, libraryFeatureProvider, libraryRateFeatureProvider, bookChooserFeatureProvider, userBooksFeatureProvider, getErrorHandlerOverallProvider, getL10ResourcesOverallProvider, libraryCoordinatorProvider, recommendationsFeatureProvider));
    this.getRateDialogBuildersProvider = new GetRateDialogBuildersProvider(libraryContainerDependenciesParam);
    // The rate-dialog builder set is fetched from the dependencies when this cached provider first
    // builds its value.
    this.provideExternalFragmentBuildersProvider = DoubleCheck.provider(LibraryContainerModule_ProvideExternalFragmentBuildersFactory.create(getRateDialogBuildersProvider));
    // Wraps the component itself; the nine builder providers below receive it so the fragments
    // they build can be injected from this graph.
    this.libraryContainerComponentProvider = InstanceFactory.create(this.libraryContainerComponent);
    this.provideLibraryMainBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideLibraryMainBuilderFactory.create(libraryContainerComponentProvider));
    this.provideMaterialPreviewBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideMaterialPreviewBuilderFactory.create(libraryContainerComponentProvider));
    this.provideCollectionBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideCollectionBuilderFactory.create(libraryContainerComponentProvider));
    this.provideFavoritesContainerBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideFavoritesContainerBuilderFactory.create(libraryContainerComponentProvider));
    this.provideFiltersBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideFiltersBuilderFactory.create(libraryContainerComponentProvider));
    this.provideHistoryContainerBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideHistoryContainerBuilderFactory.create(libraryContainerComponentProvider));
    this.provideSearchContainerBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideSearchContainerBuilderFactory.create(libraryContainerComponentProvider));
    this.provideSimpleSearchBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideSimpleSearchBuilderFactory.create(libraryContainerComponentProvider));
    this.provideShareDialogBuilderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideShareDialogBuilderFactory.create(libraryContainerComponentProvider));
    // Derived from the same cached Cicerone as provideRouterProvider; using a different Cicerone
    // would separate the router's commands from the navigator that carries them out.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(LibraryContainerModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.getPurchaseIntentProvider = new GetPurchaseIntentProvider(libraryContainerDependenciesParam);
    // Cached; the purchase intent provider is fetched from the dependencies when the contract is
    // first built.
    this.subscriptionContractProvider = DoubleCheck.provider(SubscriptionContract_Factory.create(getPurchaseIntentProvider));
  }

  @Override
  public BookChooserFeature provideBookChooserFeature() {
    // The first call builds the feature; later calls, and the fragment injection, get the same
    // instance.
    return bookChooserFeatureProvider.get();
  }

  @Override
  public UserBooksFeature provideUserBooksFeature() {
    return userBooksFeatureProvider.get();
  }

  @Override
  public EventLoggerOverall provideEventsLogger() {
    // Not cached: the dependencies are called each time, and a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getEventLoggerOverall());
  }

  @Override
  public LibraryScreenTemplateProvider getLibraryScreenTemplateProvider() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibraryScreenTemplateProvider());
  }

  @Override
  public Function0<LangToolbarDelegate> getLangToolbarDelegateFactory() {
    // Returns the factory function itself, not a delegate; each invocation of that function is up
    // to the dependencies.
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLangToolbarDelegateFactory());
  }

  @Override
  public BookshelvesParametersProvider getBookshelvesParametersProvider() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getBookshelvesParametersProvider());
  }

  @Override
  public LibraryRateFeature provideLibraryRateFeature() {
    // Same cached instance the coordinator's rate flow and the bindings use.
    return libraryRateFeatureProvider.get();
  }

  @Override
  public LanguageLevelStringResProvider provideLanguageLevelStringResProvider() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public LibraryShareContent getLibraryShareContent() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibraryShareContent());
  }

  @Override
  public LibraryCoordinator provideLibraryCoordinator() {
    // Returns the same cached instance as provideCoordinator.
    return libraryCoordinatorProvider.get();
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // No null check here: Factory already rejected a null time capsule before construction.
    return timeCapsule;
  }

  @Override
  public LibraryRepository provideLibraryRepository() {
    // Reads the dependencies directly, bypassing getLibraryRepositoryProvider; both paths call the
    // same getter.
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibraryRepository());
  }

  @Override
  public L10nResourcesOverall provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getL10ResourcesOverall());
  }

  @Override
  public LibraryCoordinator provideCoordinator() {
    // Same cached coordinator as provideLibraryCoordinator; the two accessors are interchangeable.
    return libraryCoordinatorProvider.get();
  }

  @Override
  public LibraryFeature provideLibraryFeature() {
    return libraryFeatureProvider.get();
  }

  @Override
  public RecommendationsFeature provideRecommendationsFeature() {
    return recommendationsFeatureProvider.get();
  }

  @Override
  public LanguageLevelStringResProvider getLanguageLevelStringResProvider() {
    // Same dependency call as provideLanguageLevelStringResProvider, so both accessors return
    // whatever the dependencies return at that moment.
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getContext());
  }

  @Override
  public void inject(LibraryMainContainerFragment libraryMainContainerFragment) {
    injectLibraryMainContainerFragment(libraryMainContainerFragment);
  }

  // Sets each field on the given fragment. The router and navigator holder come from one cached
  // Cicerone, the coordinator and features are the shared cached instances, and the fragment
  // factory is new for each call. Bindings are passed as a provider so that building them is
  // deferred.
  private LibraryMainContainerFragment injectLibraryMainContainerFragment(LibraryMainContainerFragment instance) {
    LibraryMainContainerFragment_MembersInjector.injectBookChooserFeature(instance, bookChooserFeatureProvider.get());
    LibraryMainContainerFragment_MembersInjector.injectBindingsProvider(instance, libraryMainContainerBindingsProvider);
    LibraryMainContainerFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    LibraryMainContainerFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    LibraryMainContainerFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    LibraryMainContainerFragment_MembersInjector.injectCoordinator(instance, libraryCoordinatorProvider.get());
    LibraryMainContainerFragment_MembersInjector.injectSubscriptionContract(instance, subscriptionContractProvider.get());
    return instance;
  }

  private static final class Factory implements LibraryContainerComponent.Factory {
    @Override
    public LibraryContainerComponent create(LibraryContainerDependencies libraryContainerDependencies,
        AndroidTimeCapsule timeCapsule) {
      // Fails with NullPointerException before any object is built if either argument is null.
      Preconditions.checkNotNull(libraryContainerDependencies);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerLibraryContainerComponent(libraryContainerDependencies, timeCapsule);
    }
  }

  // Each Get...Provider class adapts one getter of the dependencies into a Provider. It keeps only
  // the dependencies reference, caches nothing, and throws NullPointerException if the getter
  // returns null.
  private static final class GetContextProvider implements Provider<Context> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetContextProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getContext());
    }
  }

  private static final class GetLibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetLibraryRepositoryProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibraryRepository());
    }
  }

  // One WorkManager source feeds three delegate factories: remove user books, upload book and
  // toggle favorites.
  private static final class GetWorkManagerProvider implements Provider<WorkManager> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetWorkManagerProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public WorkManager get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getWorkManager());
    }
  }

  // Passed to both the rate feature and the coordinator; each fetches its own reference when it is
  // first built.
  private static final class GetLibraryRateControllerProvider implements Provider<LibraryRateController> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetLibraryRateControllerProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public LibraryRateController get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibraryRateController());
    }
  }

  // Also shared by the rate feature and the coordinator through this one provider.
  private static final class GetSurveyManagerProvider implements Provider<SurveyManager> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetSurveyManagerProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public SurveyManager get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getSurveyManager());
    }
  }

  // Read through the cached Cicerone provider, so in practice it is consulted when the Cicerone is
  // first created.
  private static final class GetEwaRouterProvider implements Provider<EwaRouter> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetEwaRouterProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public EwaRouter get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getEwaRouter());
    }
  }

  private static final class GetDeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetDeeplinkManagerProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getDeeplinkManager());
    }
  }

  // Supplies the function that turns a SurveyInPlace into a FragmentScreen; the coordinator
  // receives it as a dependency.
  private static final class GetSurveyScreenFactoryProvider implements Provider<Function1<SurveyInPlace, FragmentScreen>> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetSurveyScreenFactoryProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public Function1<SurveyInPlace, FragmentScreen> get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getSurveyScreenFactory());
    }
  }

  // Used only by the coordinator's factory, so it is consulted when the cached coordinator is
  // first built.
  private static final class GetLibrarySourcePageStoreProvider implements Provider<LibrarySourcePageStore> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetLibrarySourcePageStoreProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public LibrarySourcePageStore get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getLibrarySourcePageStore());
    }
  }

  private static final class GetReaderScreenProvider implements Provider<ReaderScreenProvider> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetReaderScreenProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public ReaderScreenProvider get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getReaderScreenProvider());
    }
  }

  // The bindings take this stream when they are first built; a later change in what the
  // dependencies return does not reach cached bindings.
  private static final class GetUserInfoObservableProvider implements Provider<Observable<UserInfo>> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetUserInfoObservableProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public Observable<UserInfo> get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getUserInfoObservable());
    }
  }

  // Consumed only by the cached bindings, so it is fetched once per component through this path.
  private static final class GetErrorHandlerOverallProvider implements Provider<ErrorHandlerOverall> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetErrorHandlerOverallProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public ErrorHandlerOverall get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getErrorHandlerOverall());
    }
  }

  private static final class GetL10ResourcesOverallProvider implements Provider<L10nResourcesOverall> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetL10ResourcesOverallProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getL10ResourcesOverall());
    }
  }

  // Must return a non-null set; its contents are merged into setOfFragmentBuilderOf through the
  // cached external builders provider.
  private static final class GetRateDialogBuildersProvider implements Provider<Set<FragmentBuilder<?>>> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetRateDialogBuildersProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public Set<FragmentBuilder<?>> get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getRateDialogBuilders());
    }
  }

  // Read when SubscriptionContract is first built; because the contract is cached, later
  // injections reuse that result.
  private static final class GetPurchaseIntentProvider implements Provider<PurchaseIntentProvider> {
    private final LibraryContainerDependencies libraryContainerDependencies;

    GetPurchaseIntentProvider(LibraryContainerDependencies libraryContainerDependencies) {
      this.libraryContainerDependencies = libraryContainerDependencies;
    }

    @Override
    public PurchaseIntentProvider get() {
      return Preconditions.checkNotNullFromComponent(libraryContainerDependencies.getPurchaseIntentProvider());
    }
  }
}
