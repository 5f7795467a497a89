/*
 * Wires the library feature's object graph from one LibraryFeatureDependencies value. The
 * constructor stores that value and builds every provider in initialize, so all providers exist
 * before any accessor runs. The API, database, DAO, repository and source-page store sit behind
 * DoubleCheck and are built once per component and shared; the notifications helper is cached with
 * SingleCheck; worker factories are made anew on each getWorkers call. Most other accessors pass
 * straight through to the dependencies object and throw at once if it returns null.
 */
package com.alnetor.library.di;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.library.LibraryFeatureDependencies;
import com.alnetor.library.analytics.LibraryAnalyticsMiddleware;
import com.alnetor.library.analytics.LibraryAnalyticsMiddleware_Factory;
import com.alnetor.library.analytics.LibraryAnalyticsMiddleware_Factory_Impl;
import com.alnetor.library.data.database.LibraryDatabase;
import com.alnetor.library.data.database.dao.LibraryDao;
import com.alnetor.library.data.database.migrations.Migration_1_2_Factory;
import com.alnetor.library.data.network.api.LibraryApi;
import com.alnetor.library.data.repository.LibraryRepositoryImpl;
import com.alnetor.library.data.repository.LibraryRepositoryImpl_Factory;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.utils.LibraryNotificationsHelper;
import com.alnetor.library.utils.LibraryNotificationsHelper_Factory;
import com.alnetor.library.utils.LibrarySourcePageStoreImpl;
import com.alnetor.library.utils.LibrarySourcePageStoreImpl_Factory;
import com.alnetor.library.utils.workers.BookUploadingWorker;
import com.alnetor.library.utils.workers.RemoveUserBooksWithErrorsWorker;
import com.alnetor.library.utils.workers.ToggleFavoritesWorker;
import com.alnetor.library_domain.LibraryCleaner;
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
import com.alnetor.survey_core.SurveyManager;
import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import io.reactivex.Observable;

import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

public final class DaggerLibraryComponent implements LibraryComponent {
  /**
   * Source of every value the feature does not build itself; the nested provider classes and the
   * pass-through accessors all read from it.
   */
  private final LibraryFeatureDependencies libraryFeatureDependencies;

  private final DaggerLibraryComponent libraryComponent = this;

  /**
   * Reads Retrofit from the dependencies on each get; only the API provider built on top of it
   * caches the result.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<LibraryApi> provideLibraryApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Cached once per component, so the migration set always contains the same Migration_1_2 object.
   */
  private Provider<Migration> provideMigration_1_2Provider;

  private Provider<Set<Migration>> setOfMigrationProvider;

  /**
   * Double-checked, so the Room database is built at most once per component however many DAO or
   * repository requests arrive.
   */
  private Provider<LibraryDatabase> provideLibraryDatabaseProvider;

  private Provider<LibraryDao> provideLibraryDaoProvider;

  /**
   * Shared by getLibraryCleaner, getLibraryRepository and all three worker factories, so they all
   * see one repository instance.
   */
  private Provider<LibraryRepositoryImpl> libraryRepositoryImplProvider;

  private Provider<L10nResourcesOverall> getL10nResourcesProvider;

  /**
   * SingleCheck caches the first result with plain lazy initialization and no lock, unlike the
   * DoubleCheck providers around it.
   */
  private Provider<LibraryNotificationsHelper> libraryNotificationsHelperProvider;

  private Provider<LibrarySourcePageStoreImpl> librarySourcePageStoreImplProvider;

  /**
   * Typed to the LibrarySourcePageStore interface but backed by the impl provider; the raw cast in
   * initialize bridges the two types.
   */
  private Provider<LibrarySourcePageStore> provideLibrarySourcePageStoreProvider;

  private Provider<EventLoggerOverall> getEventLoggerProvider;

  private Provider<LibraryShareContent> getLibraryShareContentProvider;

  /**
   * Holds the event logger and share-content providers; factoryProvider wraps it in the
   * LibraryAnalyticsMiddleware.Factory type that getAnalyticsMiddlewareFactory returns.
   */
  private LibraryAnalyticsMiddleware_Factory<Object, Object> libraryAnalyticsMiddlewareProvider;

  private Provider<LibraryAnalyticsMiddleware.Factory<Object, Object>> factoryProvider;

  /**
   * Reachable only through Factory.create, which rejects a null dependencies object before this
   * runs.
   */
  private DaggerLibraryComponent(LibraryFeatureDependencies libraryFeatureDependenciesParam) {
    this.libraryFeatureDependencies = libraryFeatureDependenciesParam;
    initialize(libraryFeatureDependenciesParam);
  }

  public static LibraryComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each call builds a new worker factory, but the repository passed in is the shared cached one.
   */
  private ToggleFavoritesWorker.Factory toggleFavoritesWorkerFactory() {
    return new ToggleFavoritesWorker.Factory(libraryRepositoryImplProvider.get());
  }

  private RemoveUserBooksWithErrorsWorker.Factory removeUserBooksWithErrorsWorkerFactory() {
    // The event logger is read directly from the dependencies, not through getEventLoggerProvider;
    // a null result throws NullPointerException here, while the worker set is being built.
    return new RemoveUserBooksWithErrorsWorker.Factory(libraryRepositoryImplProvider.get(), libraryNotificationsHelperProvider.get(), Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getEventLogger()));
  }

  private BookUploadingWorker.Factory bookUploadingWorkerFactory() {
    return new BookUploadingWorker.Factory(libraryRepositoryImplProvider.get(), libraryNotificationsHelperProvider.get(), Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getEventLogger()));
  }

  /**
   * Order matters: each provider is created from fields assigned above it, so moving a line above
   * one it reads would pass a null provider into a create call. The raw casts let a provider of a
   * concrete type fill a field typed with an interface or supertype.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LibraryFeatureDependencies libraryFeatureDependenciesParam) {
    this.getRetrofitProvider = new RetrofitProvider(libraryFeatureDependenciesParam);
    this.provideLibraryApiProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryApiFactory.create(getRetrofitProvider));
    this.getContextProvider = new ContextProvider(libraryFeatureDependenciesParam);
    // Migration_1_2_Factory hands out a new object per get; DoubleCheck keeps the first one.
    this.provideMigration_1_2Provider = DoubleCheck.provider((Provider) Migration_1_2_Factory.create());
    // The sizes 1 and 0 count one single-element provider and no whole-set providers feeding this
    // set.
    this.setOfMigrationProvider = SetFactory.<Migration>builder(1, 0).addProvider(provideMigration_1_2Provider).build();
    // Needs both the context provider and the migration set, so both are assigned on the lines
    // above.
    this.provideLibraryDatabaseProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryDatabaseFactory.create(getContextProvider, setOfMigrationProvider));
    this.provideLibraryDaoProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryDaoFactory.create(provideLibraryDatabaseProvider));
    this.libraryRepositoryImplProvider = DoubleCheck.provider(LibraryRepositoryImpl_Factory.create(provideLibraryApiProvider, provideLibraryDaoProvider));
    this.getL10nResourcesProvider = new L10nResourcesProvider(libraryFeatureDependenciesParam);
    this.libraryNotificationsHelperProvider = SingleCheck.provider(LibraryNotificationsHelper_Factory.create(getContextProvider, getL10nResourcesProvider));
    // Unscoped on its own: each get here would make a new store.
    this.librarySourcePageStoreImplProvider = LibrarySourcePageStoreImpl_Factory.create(getContextProvider);
    // Wrapping the unscoped impl factory in DoubleCheck makes getLibrarySourcePageStore return one
    // store per component.
    this.provideLibrarySourcePageStoreProvider = DoubleCheck.provider((Provider) librarySourcePageStoreImplProvider);
    this.getEventLoggerProvider = new EventLoggerProvider(libraryFeatureDependenciesParam);
    this.getLibraryShareContentProvider = new LibraryShareContentProvider(libraryFeatureDependenciesParam);
    // Receives providers rather than values for the logger and share content.
    this.libraryAnalyticsMiddlewareProvider = LibraryAnalyticsMiddleware_Factory.create(getEventLoggerProvider, getLibraryShareContentProvider);
    this.factoryProvider = LibraryAnalyticsMiddleware_Factory_Impl.create(libraryAnalyticsMiddlewareProvider);
  }

  @Override
  public LibraryCleaner getLibraryCleaner() {
    // Returns the cached repository typed as LibraryCleaner; getLibraryRepository returns the same
    // object.
    return libraryRepositoryImplProvider.get();
  }

  @Override
  public Set<WorkerFactory> getWorkers() {
    // Builds a new three-element set holding new worker factories on each call; only the
    // repository and notifications helper inside them are shared between calls.
    return SetBuilder.<WorkerFactory>newSetBuilder(3).add(toggleFavoritesWorkerFactory()).add(removeUserBooksWithErrorsWorkerFactory()).add(bookUploadingWorkerFactory()).build();
  }

  @Override
  public LibraryAnalyticsMiddleware.Factory<Object, Object> getAnalyticsMiddlewareFactory() {
    // Delegates to the assisted factory provider created last in initialize.
    return factoryProvider.get();
  }

  @Override
  public EventLoggerOverall getEventLoggerOverall() {
    // Pass-through accessors like this one read the dependencies on every call;
    // checkNotNullFromComponent throws NullPointerException if the dependency returns null.
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getEventLogger());
  }

  @Override
  public LibraryScreenTemplateProvider getLibraryScreenTemplateProvider() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getScreenTemplateProvider());
  }

  @Override
  public Set<FragmentBuilder<?>> getRateDialogBuilders() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getRateDialogBuilders());
  }

  @Override
  public Function0<LangToolbarDelegate> getLangToolbarDelegateFactory() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getLangToolbarDelegateFactory());
  }

  @Override
  public LanguageLevelStringResProvider getLanguageLevelStringResProvider() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public LibraryShareContent getLibraryShareContent() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getLibraryShareContent());
  }

  @Override
  public LibraryRepository getLibraryRepository() {
    // Same instance as getLibraryCleaner, since both read the double-checked repository provider.
    return libraryRepositoryImplProvider.get();
  }

  @Override
  public L10nResourcesOverall getL10ResourcesOverall() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getL10nResources());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getContext());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getWorkManager());
  }

  @Override
  public LibraryRateController getLibraryRateController() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getLibraryRateController());
  }

  @Override
  public SurveyManager getSurveyManager() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getSurveyManager());
  }

  @Override
  public DeeplinkManager getDeeplinkManager() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getDeeplinkManager());
  }

  @Override
  public Function1<SurveyInPlace, FragmentScreen> getSurveyScreenFactory() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getSurveyScreenFactory());
  }

  @Override
  public LibrarySourcePageStore getLibrarySourcePageStore() {
    // The store is built from the context on first request and reused after that.
    return provideLibrarySourcePageStoreProvider.get();
  }

  @Override
  public ReaderScreenProvider getReaderScreenProvider() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getReaderScreenProvider());
  }

  @Override
  public EwaRouter getEwaRouter() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getEwaRouter());
  }

  @Override
  public Observable<UserInfo> getUserInfoObservable() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getUserInfoObservable());
  }

  @Override
  public ErrorHandlerOverall getErrorHandlerOverall() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getErrorHandler());
  }

  @Override
  public PurchaseIntentProvider getPurchaseIntentProvider() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getPurchaseIntentProvider());
  }

  @Override
  public BookshelvesParametersProvider getBookshelvesParametersProvider() {
    return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getBookshelvesParametersProvider());
  }

  /**
   * The only way to build the component; the null check runs before the constructor and
   * initialize.
   */
  private static final class Factory implements LibraryComponent.Factory {
    @Override
    public LibraryComponent create(LibraryFeatureDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerLibraryComponent(dependencies);
    }
  }

  /**
   * Adapts a dependency getter into a Provider that factories can take; it reads the dependencies
   * on every get and caches nothing.
   */
  private static final class EventLoggerProvider implements Provider<EventLoggerOverall> {
    private final LibraryFeatureDependencies libraryFeatureDependencies;

    EventLoggerProvider(LibraryFeatureDependencies libraryFeatureDependencies) {
      this.libraryFeatureDependencies = libraryFeatureDependencies;
    }

    @Override
    public EventLoggerOverall get() {
      return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getEventLogger());
    }
  }

  /**
   * Reads localized resources from the dependencies on each get; the notifications helper built
   * from it is cached by SingleCheck.
   */
  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final LibraryFeatureDependencies libraryFeatureDependencies;

    L10nResourcesProvider(LibraryFeatureDependencies libraryFeatureDependencies) {
      this.libraryFeatureDependencies = libraryFeatureDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getL10nResources());
    }
  }

  /**
   * Shared by the database, notifications helper and source-page store providers; each get reads
   * the dependencies afresh.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final LibraryFeatureDependencies libraryFeatureDependencies;

    ContextProvider(LibraryFeatureDependencies libraryFeatureDependencies) {
      this.libraryFeatureDependencies = libraryFeatureDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getContext());
    }
  }

  /**
   * Feeds the double-checked API provider, so Retrofit is usually read only once per component.
   */
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final LibraryFeatureDependencies libraryFeatureDependencies;

    RetrofitProvider(LibraryFeatureDependencies libraryFeatureDependencies) {
      this.libraryFeatureDependencies = libraryFeatureDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getRetrofit());
    }
  }

  /**
   * Passed uncached into the analytics middleware factory; each get reads the dependencies afresh.
   */
  private static final class LibraryShareContentProvider implements Provider<LibraryShareContent> {
    private final LibraryFeatureDependencies libraryFeatureDependencies;

    LibraryShareContentProvider(LibraryFeatureDependencies libraryFeatureDependencies) {
      this.libraryFeatureDependencies = libraryFeatureDependencies;
    }

    @Override
    public LibraryShareContent get() {
      return Preconditions.checkNotNullFromComponent(libraryFeatureDependencies.getLibraryShareContent());
    }
  }
}
