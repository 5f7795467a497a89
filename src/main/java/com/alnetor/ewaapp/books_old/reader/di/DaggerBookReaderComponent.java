/*
 * Builds and holds the book reader's object graph with Dagger. The factory checks its four inputs,
 * and the constructor wires every provider in one initialize pass. The inject methods then pull
 * instances from those providers and set them on the activity and the three reader views.
 * Providers wrapped in DoubleCheck make one instance on the first get and hand it out for the life
 * of this component, so the presenter, reader config, selection controller and translate client
 * are shared by everything this component injects. The other providers pass each get on to the
 * dependency objects given to create.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.books_old.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books_old.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig_Factory;
import com.alnetor.ewaapp.books_old.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity;
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity_MembersInjector;
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderPresenter;
import com.alnetor.ewaapp.books_old.reader.presentation.BookRecyclerView;
import com.alnetor.ewaapp.books_old.reader.presentation.BookRecyclerView_MembersInjector;
import com.alnetor.ewaapp.books_old.reader.presentation.ReaderSettingsView;
import com.alnetor.ewaapp.books_old.reader.presentation.ReaderSettingsView_MembersInjector;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectableTextView;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectableTextView_MembersInjector;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController;
import com.alnetor.ewaapp.books_old.reader.selectable.SelectionController_Factory;
import com.alnetor.ewaapp.books_old.reader.selectable.TranslatePopupHandler;
import com.alnetor.ewaapp.books_old.reader.selectable.TranslatePopupHandler_Factory;
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateApi;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.di.providers.endpoint.TranslateEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.TranslateEndpointProvider_Factory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.library_domain.LibrarySourcePageStore;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Both suppressions cover the raw cast in initialize, which hands the TranslateEndpointProvider
 * factory over as a provider of EndpointProvider.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBookReaderComponent implements BookReaderComponent {
  private final DaggerBookReaderComponent bookReaderComponent = this;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<BookReaderService> provideBookReaderServiceProvider;

  private Provider<QdslHelper> provideQdslHelperProvider;

  private Provider<BookReaderRepository> provideBookReaderRepositoryProvider;

  private Provider<BookPositionalDataSource> provideBookPositionalDataSourceProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ReaderConfig> readerConfigProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<TranslateEndpointProvider> translateEndpointProviderProvider;

  private Provider<EndpointProvider> provideTranslateEndpointProviderProvider;

  private Provider<Interceptor> provideTranslateEndpointInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<OkHttpClient> providesTranslateOkHttpClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitSelectableProvider;

  private Provider<TranslateApi> provideTranslateApiServiceProvider;

  private Provider<TranslatePopupHandler> translatePopupHandlerProvider;

  private Provider<SelectionController> selectionControllerProvider;

  private Provider<BookReaderPresenter> provideBookReaderPresenterProvider;

  private Provider<Executor> provideBackGroundExecutorProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<LibrarySourcePageStore> librarySourcePageStoreProvider;

  // Private: instances come only from factory(), whose create checks the arguments before this
  // runs.
  private DaggerBookReaderComponent(BookReaderDependencies bookReaderDependenciesParam,
      InterceptorProvider interceptorProviderParam,
      RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      LibrarySourcePageStore librarySourcePageStoreParam) {
    initialize(bookReaderDependenciesParam, interceptorProviderParam, retrofitDependenciesProviderParam, librarySourcePageStoreParam);
  }

  // A fresh factory on each call; each create makes a separate component with its own set of
  // cached instances.
  public static BookReaderComponent.Factory factory() {
    return new Factory();
  }

  // Order matters here. Each factory receives the value its provider fields hold at that moment,
  // so a provider must be assigned before the line that uses it; otherwise that factory would hold
  // null and fail on its first get. Nothing is built in this method; objects appear only when a
  // get runs.
  private void initialize(final BookReaderDependencies bookReaderDependenciesParam,
      final InterceptorProvider interceptorProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      final LibrarySourcePageStore librarySourcePageStoreParam) {
    // Forwards to the dependencies on each get; its only user is the cached BookReaderService
    // below, so the API service is read once per component.
    this.provideApiServiceProvider = new ProvideApiServiceProvider(bookReaderDependenciesParam);
    this.provideBookReaderServiceProvider = DoubleCheck.provider(BookReaderModule_ProvideBookReaderServiceFactory.create(provideApiServiceProvider));
    this.provideQdslHelperProvider = new ProvideQdslHelperProvider(bookReaderDependenciesParam);
    // One repository per component, built from the cached service and the QdslHelper; the data
    // source, the reader config and the presenter all receive this same instance.
    this.provideBookReaderRepositoryProvider = DoubleCheck.provider(BookReaderModule_ProvideBookReaderRepositoryFactory.create(provideBookReaderServiceProvider, provideQdslHelperProvider));
    this.provideBookPositionalDataSourceProvider = DoubleCheck.provider(BookReaderModule_ProvideBookPositionalDataSourceFactory.create(provideBookReaderRepositoryProvider));
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(bookReaderDependenciesParam);
    this.provideAudiobookControlProvider = new ProvideAudiobookControlProvider(bookReaderDependenciesParam);
    this.provideAudiobookRepositoryProvider = new ProvideAudiobookRepositoryProvider(bookReaderDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(bookReaderDependenciesParam);
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(bookReaderDependenciesParam);
    // ReaderConfig is built through its injectable constructor and cached, so the views, the
    // selection controller and the presenter read settings through one object.
    this.readerConfigProvider = DoubleCheck.provider(ReaderConfig_Factory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideBookReaderRepositoryProvider));
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(bookReaderDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(bookReaderDependenciesParam);
    this.provideSaleInteractorProvider = new ProvideSaleInteractorProvider(bookReaderDependenciesParam);
    // Not cached by itself: each get would construct a new TranslateEndpointProvider from the
    // preferences manager. In this class it is read only through the cached wrapper below, so one
    // is built per component.
    this.translateEndpointProviderProvider = TranslateEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // Exposes the same object under the EndpointProvider type through a raw cast, and caches it.
    this.provideTranslateEndpointProviderProvider = DoubleCheck.provider((Provider) translateEndpointProviderProvider);
    // The endpoint interceptor takes the endpoint provider, so it is wired after it.
    this.provideTranslateEndpointInterceptorProvider = DoubleCheck.provider(BookReaderModule_ProvideTranslateEndpointInterceptorFactory.create(provideTranslateEndpointProviderProvider));
    // The four shared interceptors are fetched from the InterceptorProvider on each get; their
    // only user is the cached translate client, so each is read when that client is first built.
    this.provideHeadersInterceptorProvider = new ProvideHeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new ProvideLoggingInterceptorProvider(interceptorProviderParam);
    this.provideErrorsInterceptorProvider = new ProvideErrorsInterceptorProvider(interceptorProviderParam);
    this.provideFlipperInterceptorProvider = new ProvideFlipperInterceptorProvider(interceptorProviderParam);
    // One OkHttpClient per component for translation requests, given the endpoint interceptor plus
    // the four shared ones. A null from any of them fails with a NullPointerException when the
    // client is first built.
    this.providesTranslateOkHttpClientProvider = DoubleCheck.provider(BookReaderModule_ProvidesTranslateOkHttpClientFactory.create(provideTranslateEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideErrorsInterceptorProvider, provideFlipperInterceptorProvider));
    this.provideConverterFactoryProvider = new ProvideConverterFactoryProvider(retrofitDependenciesProviderParam);
    this.callAdapterFactoryProvider = new CallAdapterFactoryProvider(retrofitDependenciesProviderParam);
    // The Retrofit instance for selection translation combines that client with the app's
    // converter and call adapter factories; the translate API below is created from it once.
    this.provideRetrofitSelectableProvider = DoubleCheck.provider(BookReaderModule_ProvideRetrofitSelectableFactory.create(providesTranslateOkHttpClientProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    this.provideTranslateApiServiceProvider = DoubleCheck.provider(BookReaderModule_ProvideTranslateApiServiceFactory.create(provideRetrofitSelectableProvider));
    // Takes no inputs and is cached, so the BookRecyclerView and the selection controller share
    // one popup handler.
    this.translatePopupHandlerProvider = DoubleCheck.provider(TranslatePopupHandler_Factory.create());
    // Cached: the presenter, the BookRecyclerView and the SelectableTextView all get this same
    // controller.
    this.selectionControllerProvider = DoubleCheck.provider(SelectionController_Factory.create(provideTranslateApiServiceProvider, provideUserInteractorProvider, translatePopupHandlerProvider, readerConfigProvider, provideEventsLoggerProvider));
    // The presenter takes ten inputs. Its first get happens when the activity is injected, and
    // that get builds the repository, data source, config, translate stack and selection
    // controller behind it. Later gets return the same presenter.
    this.provideBookReaderPresenterProvider = DoubleCheck.provider(BookReaderModule_ProvideBookReaderPresenterFactory.create(provideBookReaderRepositoryProvider, provideBookPositionalDataSourceProvider, provideErrorHandlerProvider, provideAudiobookControlProvider, provideAudiobookRepositoryProvider, readerConfigProvider, providePreferencesManagerProvider, provideEventsLoggerProvider, provideSaleInteractorProvider, selectionControllerProvider));
    // The module creates the background executor with no inputs; it is cached, so every get
    // returns one executor.
    this.provideBackGroundExecutorProvider = DoubleCheck.provider(BookReaderModule_ProvideBackGroundExecutorFactory.create());
    this.provideSpeakerProvider = new ProvideSpeakerProvider(bookReaderDependenciesParam);
    this.provideInstallDateStorageHelperProvider = new ProvideInstallDateStorageHelperProvider(bookReaderDependenciesParam);
    this.provideDeeplinkManagerProvider = new ProvideDeeplinkManagerProvider(bookReaderDependenciesParam);
    // Wraps the store passed to create; every get returns that same instance.
    this.librarySourcePageStoreProvider = InstanceFactory.create(librarySourcePageStoreParam);
  }

  @Override
  public void inject(BookReaderActivity activity) {
    injectBookReaderActivity(activity);
  }

  // Sets the activity's eight injected fields in this order, with the presenter first, so its get
  // builds most of the graph. Values are taken once here, so a non-cached provider's later
  // instances never reach the activity.
  private BookReaderActivity injectBookReaderActivity(BookReaderActivity instance) {
    BookReaderActivity_MembersInjector.injectMPresenter(instance, provideBookReaderPresenterProvider.get());
    BookReaderActivity_MembersInjector.injectMBackGroundExecutor(instance, provideBackGroundExecutorProvider.get());
    BookReaderActivity_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    BookReaderActivity_MembersInjector.injectEventsLogger(instance, provideEventsLoggerProvider.get());
    BookReaderActivity_MembersInjector.injectMAudiobookControl(instance, provideAudiobookControlProvider.get());
    BookReaderActivity_MembersInjector.injectInstallDateStorageHelper(instance, provideInstallDateStorageHelperProvider.get());
    BookReaderActivity_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    BookReaderActivity_MembersInjector.injectLibrarySourcePageStore(instance, librarySourcePageStoreProvider.get());
    return instance;
  }

  @Override
  public void inject(BookRecyclerView view) {
    injectBookRecyclerView(view);
  }

  // The view gets the same cached config, popup handler and selection controller as everything
  // else in this component.
  private BookRecyclerView injectBookRecyclerView(BookRecyclerView instance) {
    BookRecyclerView_MembersInjector.injectReaderConfig(instance, readerConfigProvider.get());
    BookRecyclerView_MembersInjector.injectTranslatePopupHandler(instance, translatePopupHandlerProvider.get());
    BookRecyclerView_MembersInjector.injectSelectionController(instance, selectionControllerProvider.get());
    return instance;
  }

  @Override
  public void inject(ReaderSettingsView view) {
    injectReaderSettingsView(view);
  }

  // The config is the cached one; the audiobook control is whatever the dependencies return at
  // this moment.
  private ReaderSettingsView injectReaderSettingsView(ReaderSettingsView instance) {
    ReaderSettingsView_MembersInjector.injectAudiobookControl(instance, provideAudiobookControlProvider.get());
    ReaderSettingsView_MembersInjector.injectReaderConfig(instance, readerConfigProvider.get());
    return instance;
  }

  @Override
  public void inject(SelectableTextView view) {
    injectSelectableTextView(view);
  }

  private SelectableTextView injectSelectableTextView(SelectableTextView instance) {
    SelectableTextView_MembersInjector.injectSelectionController(instance, selectionControllerProvider.get());
    SelectableTextView_MembersInjector.injectReaderConfig(instance, readerConfigProvider.get());
    return instance;
  }

  // A null for any of the four inputs is rejected with a NullPointerException before anything is
  // built.
  private static final class Factory implements BookReaderComponent.Factory {
    @Override
    public BookReaderComponent create(BookReaderDependencies dependencies,
        InterceptorProvider interceptorProvider,
        RetrofitDependenciesProvider retrofitDependenciesProvider,
        LibrarySourcePageStore librarySourcePageStore) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(retrofitDependenciesProvider);
      Preconditions.checkNotNull(librarySourcePageStore);
      return new DaggerBookReaderComponent(dependencies, interceptorProvider, retrofitDependenciesProvider, librarySourcePageStore);
    }
  }

  // Forwards each get to provideApiService; checkNotNullFromComponent turns a null result into a
  // NullPointerException.
  private static final class ProvideApiServiceProvider implements Provider<ApiService> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideApiServiceProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideApiService());
    }
  }

  // Same forwarding for the QdslHelper; the repository is its only user here.
  private static final class ProvideQdslHelperProvider implements Provider<QdslHelper> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideQdslHelperProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public QdslHelper get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideQdslHelper());
    }
  }

  // Error handler, passed only to the presenter.
  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideErrorHandlerProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideErrorHandler());
    }
  }

  // Audiobook control: the presenter, the activity and the settings view each get whatever the
  // dependencies return when they are created or injected, not a copy cached here.
  private static final class ProvideAudiobookControlProvider implements Provider<AudiobookControl> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideAudiobookControlProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public AudiobookControl get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideAudiobookControl());
    }
  }

  // Audiobook repository, used by the presenter only.
  private static final class ProvideAudiobookRepositoryProvider implements Provider<AudiobookRepository> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideAudiobookRepositoryProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public AudiobookRepository get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideAudiobookRepository());
    }
  }

  // Remote config use case, read once when the cached ReaderConfig is built.
  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideRemoteConfigUseCaseProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideRemoteConfigUseCase());
    }
  }

  // User interactor for ReaderConfig and the selection controller; both are cached, so each asks
  // once per component.
  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideUserInteractorProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideUserInteractor());
    }
  }

  // Preferences manager, reaching both the translate endpoint provider and the presenter.
  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvidePreferencesManagerProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.providePreferencesManager());
    }
  }

  // Events logger: the selection controller and the presenter get it when they are built, the
  // activity when it is injected.
  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideEventsLoggerProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideEventsLogger());
    }
  }

  // Sale interactor, for the presenter only; the activity asks the presenter whether a sale
  // exists.
  private static final class ProvideSaleInteractorProvider implements Provider<SaleInteractor> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideSaleInteractorProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideSaleInteractor());
    }
  }

  // This and the next three providers forward to the InterceptorProvider given to create, and the
  // translate client is their only user.
  private static final class ProvideHeadersInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideHeadersInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideHeadersInterceptor());
    }
  }

  private static final class ProvideLoggingInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideLoggingInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideLoggingInterceptor());
    }
  }

  private static final class ProvideErrorsInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideErrorsInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideErrorsInterceptor());
    }
  }

  private static final class ProvideFlipperInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideFlipperInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideFlipperInterceptor());
    }
  }

  // The converter factory and the call adapter factory come from RetrofitDependenciesProvider and
  // are used only by the translate Retrofit instance.
  private static final class ProvideConverterFactoryProvider implements Provider<Converter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    ProvideConverterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public Converter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.provideConverterFactory());
    }
  }

  private static final class CallAdapterFactoryProvider implements Provider<CallAdapter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    CallAdapterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public CallAdapter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
    }
  }

  // Speaker for the activity's pronunciation button, fetched at injection.
  private static final class ProvideSpeakerProvider implements Provider<Speaker> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideSpeakerProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public Speaker get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideSpeaker());
    }
  }

  // Install date helper; the activity passes its date to each ad router.
  private static final class ProvideInstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideInstallDateStorageHelperProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideInstallDateStorageHelper());
    }
  }

  // Deeplink manager, injected into the activity only.
  private static final class ProvideDeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final BookReaderDependencies bookReaderDependencies;

    ProvideDeeplinkManagerProvider(BookReaderDependencies bookReaderDependencies) {
      this.bookReaderDependencies = bookReaderDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(bookReaderDependencies.provideDeeplinkManager());
    }
  }
}
