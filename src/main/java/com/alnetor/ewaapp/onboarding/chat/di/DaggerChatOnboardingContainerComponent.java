/*
 * Dagger component that builds the chat onboarding container's object graph from a dependencies
 * object supplied by the host and an AndroidTimeCapsule. Objects the host owns are fetched from
 * the dependencies on each request. Objects local to this screen, such as the Cicerone, router,
 * coordinator, feature, repository and fragment builders, are wrapped in DoubleCheck so each
 * exists once per component instance. Callers obtain the component through factory(), which wires
 * every provider in initialize() before anything can be requested. After that, the component
 * either hands out single objects through its provide methods or fills a
 * ChatOnboardingContainerFragment through inject().
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.chat.data.ChatOnboardingRepositoryImpl;
import com.alnetor.ewaapp.onboarding.chat.data.ChatOnboardingRepositoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature_Factory;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingRepository;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerBindings;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerBindings_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator_Factory;
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProviderImpl_Factory;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The raw casts in initialize() store implementation-typed factories as providers of their
 * interface types, which needs these suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatOnboardingContainerComponent implements ChatOnboardingContainerComponent {
  // Self-reference wrapped into a provider in initialize(), so the fragment builder factories
  // receive this exact component instance.
  private final DaggerChatOnboardingContainerComponent chatOnboardingContainerComponent = this;

  private Provider<ChatOnboardingContainerComponent> chatOnboardingContainerComponentProvider;

  private Provider<ChatOnboardingCoordinator> chatOnboardingCoordinatorProvider;

  // Fields without DoubleCheck (router, logger, config, session, Retrofit, user interactor,
  // context, DAO) query the dependencies on every get(), so their lifetime is decided by the host,
  // not by this component.
  private Provider<EwaRouter> provideEwaRouterProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OnboardingApi> provideOnboardingApiProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<SystemLanguageProvider> bindSystemLanguageProvider;

  private Provider<ChatOnboardingRepositoryImpl> chatOnboardingRepositoryImplProvider;

  private Provider<OnboardingRepository> bindOnboardingRepositoryProvider;

  private Provider<OnboardingFeature> onboardingFeatureProvider;

  private Provider<ChatOnboardingContainerBindings> chatOnboardingContainerBindingsProvider;

  private Provider<FragmentBuilder<?>> provideWelcomeBlueBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChatBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSyncBuilderProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  // Used by the forwarding provide methods, which call the host on each request and cache nothing
  // here.
  private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

  // Private, so construction goes only through Factory.create, which null-checks both arguments
  // first.
  private DaggerChatOnboardingContainerComponent(
      ChatOnboardingContainerDependencies chatOnboardingContainerDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    this.chatOnboardingContainerDependencies = chatOnboardingContainerDependenciesParam;
    initialize(chatOnboardingContainerDependenciesParam, timeCapsuleParam);
  }

  public static ChatOnboardingContainerComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideWelcomeBlueBuilderProvider.get(), provideChatBuilderProvider.get(), provideSyncBuilderProvider.get());
  }

  // A new DefaultFragmentFactory is made on each call, which in practice means once per injected
  // fragment, while the builders inside it are shared.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatOnboardingContainerDependencies chatOnboardingContainerDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    this.chatOnboardingContainerComponentProvider = InstanceFactory.<ChatOnboardingContainerComponent>create(chatOnboardingContainerComponent);
    this.provideEwaRouterProvider = new EwaRouterProvider(chatOnboardingContainerDependenciesParam);
    // One memoized Cicerone feeds both provideRouterProvider and provideNavigatorHolderProvider,
    // so the router and the navigator holder always come from the same Cicerone within this
    // component.
    this.provideCiceroneProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideCiceroneFactory.create(provideEwaRouterProvider));
    this.provideRouterProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideRouterFactory.create(provideCiceroneProvider));
    this.provideEventsLoggerProvider = new EventsLoggerProvider(chatOnboardingContainerDependenciesParam);
    // The coordinator is memoized, so provideChatOnboardingCoordinator() and the fragment
    // injection share one instance; resolving it pulls the Cicerone and router in, which in turn
    // fetches EwaRouter from the host.
    this.chatOnboardingCoordinatorProvider = DoubleCheck.provider(ChatOnboardingCoordinator_Factory.create(provideRouterProvider, provideEventsLoggerProvider));
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(chatOnboardingContainerDependenciesParam);
    this.provideSessionControllerProvider = new SessionControllerProvider(chatOnboardingContainerDependenciesParam);
    this.provideRetrofitProvider = new RetrofitProvider(chatOnboardingContainerDependenciesParam);
    // The API is created once from the host's Retrofit and reused by the repository.
    this.provideOnboardingApiProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideOnboardingApiFactory.create(provideRetrofitProvider));
    this.provideUserInteractorProvider = new UserInteractorProvider(chatOnboardingContainerDependenciesParam);
    // The raw cast lets the implementation factory be stored as the interface provider;
    // DoubleCheck keeps one language provider per component.
    this.bindSystemLanguageProvider = DoubleCheck.provider((Provider) SystemLanguageProviderImpl_Factory.create());
    // Left unscoped here, so each get() would build a new repository; memoization comes only from
    // the binding wrapper on the next line, which is the one consumers use.
    this.chatOnboardingRepositoryImplProvider = ChatOnboardingRepositoryImpl_Factory.create(provideOnboardingApiProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, bindSystemLanguageProvider);
    this.bindOnboardingRepositoryProvider = DoubleCheck.provider((Provider) chatOnboardingRepositoryImplProvider);
    // The feature receives the time capsule passed to the factory, so it shares one capsule across
    // its lifetime in this component.
    this.onboardingFeatureProvider = DoubleCheck.provider(OnboardingFeature_Factory.create(timeCapsuleProvider, provideRemoteConfigUseCaseProvider, provideSessionControllerProvider, bindOnboardingRepositoryProvider));
    // Bindings depend on the memoized feature, so they and provideOnboardingFeature() observe the
    // same feature instance.
    this.chatOnboardingContainerBindingsProvider = DoubleCheck.provider(ChatOnboardingContainerBindings_Factory.create(onboardingFeatureProvider));
    // All three builders get this component's provider and are themselves memoized, giving one
    // builder each per component.
    this.provideWelcomeBlueBuilderProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideWelcomeBlueBuilderFactory.create(chatOnboardingContainerComponentProvider));
    this.provideChatBuilderProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideChatBuilderFactory.create(chatOnboardingContainerComponentProvider));
    this.provideSyncBuilderProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideSyncBuilderFactory.create(chatOnboardingContainerComponentProvider));
    this.provideNavigatorHolderProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideContextProvider = new ContextProvider(chatOnboardingContainerDependenciesParam);
    this.provideLanguageDaoProvider = new LanguageDaoProvider(chatOnboardingContainerDependenciesParam);
    // The language use case is memoized, while its context and DAO inputs are fetched from the
    // host only when it is first built.
    this.provideLanguageUseCaseProvider = DoubleCheck.provider(ChatOnboardingContainerModule_ProvideLanguageUseCaseFactory.create(provideContextProvider, provideLanguageDaoProvider));
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    // checkNotNullFromComponent throws a NullPointerException if the host returns null, so a null
    // from the dependencies fails here instead of propagating.
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideL10nResourcesProvider());
  }

  @Override
  public SystemLanguageProvider provideSystemLanguageProvider() {
    // Returns the component-scoped instance, unlike the forwarding methods that ask the host each
    // time.
    return bindSystemLanguageProvider.get();
  }

  @Override
  public PaymentController providePaymentController() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.providePaymentController());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideUserInteractor());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.providePreferencesManager());
  }

  @Override
  public WorkManager provideWorkManager() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideWorkManager());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideErrorHandler());
  }

  @Override
  public SessionController provideSessionController() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideSessionController());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideContext());
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    // First call builds the use case, and later calls return the same object.
    return provideLanguageUseCaseProvider.get();
  }

  @Override
  public OnboardingCoordinator provideOnboardingCoordinator() {
    // Returns exactly what onboardingCoordinator() returns; both forward to the same dependency
    // method on every call.
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideOnboardingCoordinator());
  }

  @Override
  public ChatOnboardingCoordinator provideChatOnboardingCoordinator() {
    // Same instance that inject() gives the container fragment.
    return chatOnboardingCoordinatorProvider.get();
  }

  @Override
  public OnboardingCoordinator onboardingCoordinator() {
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideOnboardingCoordinator());
  }

  @Override
  public OnboardingFeature provideOnboardingFeature() {
    return onboardingFeatureProvider.get();
  }

  @Override
  public EventsLogger provideEventsLogger() {
    // Calls the host directly, bypassing provideEventsLoggerProvider, but both paths reach the
    // same dependency method.
    return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideEventsLogger());
  }

  @Override
  public void inject(ChatOnboardingContainerFragment chatOnboardingContainerFragment) {
    // Must run before the fragment uses any of its injected members, since all five are set only
    // here.
    injectChatOnboardingContainerFragment(chatOnboardingContainerFragment);
  }

  private ChatOnboardingContainerFragment injectChatOnboardingContainerFragment(
      ChatOnboardingContainerFragment instance) {
    // The bindings are passed as a provider rather than an instance, so they are created lazily on
    // the fragment's first get(), then reused through DoubleCheck.
    ChatOnboardingContainerFragment_MembersInjector.injectBindingsProvider(instance, chatOnboardingContainerBindingsProvider);
    // Resolving the coordinator first creates the Cicerone and router, so the router injected two
    // lines later is the one already built.
    ChatOnboardingContainerFragment_MembersInjector.injectCoordinator(instance, chatOnboardingCoordinatorProvider.get());
    // Each injection gets a fresh fragment factory wrapping the shared builders.
    ChatOnboardingContainerFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    ChatOnboardingContainerFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // Holder and router come from the same Cicerone, which ties navigation commands sent through
    // the injected router to this holder.
    ChatOnboardingContainerFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  // Only entry point for building the component; rejects null for either argument before any
  // wiring happens.
  private static final class Factory implements ChatOnboardingContainerComponent.Factory {
    @Override
    public ChatOnboardingContainerComponent create(AndroidTimeCapsule timeCapsule,
        ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(chatOnboardingContainerDependencies);
      // The constructor takes the arguments in the opposite order from create(), dependencies
      // first.
      return new DaggerChatOnboardingContainerComponent(chatOnboardingContainerDependencies, timeCapsule);
    }
  }

  // Adapts one dependency method to a Provider, calling the host on each get() with no caching;
  // the other nested provider classes follow the same pattern for their own types.
  private static final class EwaRouterProvider implements Provider<EwaRouter> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    EwaRouterProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public EwaRouter get() {
      // A null EwaRouter from the host surfaces here, when the Cicerone is first built.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideEwaRouter());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    EventsLoggerProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public EventsLogger get() {
      // Used only for the coordinator, which is memoized, so in practice this runs once per
      // component.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideEventsLogger());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    RemoteConfigUseCaseProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      // Shared by the repository, the feature and the raw accessor path, each of which receives
      // whatever the host returns at the time of the call.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class SessionControllerProvider implements Provider<SessionController> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    SessionControllerProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public SessionController get() {
      // Consumed by the feature factory, which is memoized, so the session controller is normally
      // read once per component.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideSessionController());
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    RetrofitProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public Retrofit get() {
      // Read once, when the memoized OnboardingApi is first built; later Retrofit changes in the
      // host do not reach that API.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideRetrofit());
    }
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    UserInteractorProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public UserInteractor get() {
      // Fed to the repository factory, which runs once through the memoized binding.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideUserInteractor());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    ContextProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public Context get() {
      // Read only when the memoized language use case is first built.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideContext());
    }
  }

  private static final class LanguageDaoProvider implements Provider<LanguageDao> {
    private final ChatOnboardingContainerDependencies chatOnboardingContainerDependencies;

    LanguageDaoProvider(ChatOnboardingContainerDependencies chatOnboardingContainerDependencies) {
      this.chatOnboardingContainerDependencies = chatOnboardingContainerDependencies;
    }

    @Override
    public LanguageDao get() {
      // As with the context, a null DAO from the host throws when the language use case is first
      // requested.
      return Preconditions.checkNotNullFromComponent(chatOnboardingContainerDependencies.provideLanguageDao());
    }
  }
}
