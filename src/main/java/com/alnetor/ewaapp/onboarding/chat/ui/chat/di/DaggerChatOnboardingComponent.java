/*
 * Wires the chat onboarding screen's object graph and injects it into ChatOnboardingFragment.
 * Objects from outside come from one ChatOnboardingDependencies instance. Each is reached through
 * a small nested Provider that asks the dependencies again on every get() and rejects a null
 * result. Internal objects are linked in initialize() as factory providers, and those wrapped in
 * Dagger's DoubleCheck keep one instance per component. The fourteen scene builders are gathered
 * into a map keyed by SceneId, which feeds the scene factory, then the chat onboarding feature,
 * the payment feature, the root data loader and finally the bindings object. Control runs
 * factory() → Factory.create → constructor → initialize, and only then inject(fragment).
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di;

import androidx.work.WorkManager;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.BlockSolver;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.BlockSolver_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.SubscriptionsParamsProviderImpl;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.SubscriptionsParamsProviderImpl_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata.RootDataLoader;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata.RootDataLoader_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ActiveProfileSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ActiveProfileSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.AgeRangeSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.AgeRangeSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.EmailSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.EmailSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.HelloSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.HelloSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageLevelSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageLevelSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LanguageSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LearningDirectionSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.LearningDirectionSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionAdvancedSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionAdvancedSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBeginnerSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBeginnerSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBooksSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionBooksSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionCoursesSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionCoursesSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionIntermediateSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionIntermediateSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionWordsSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.ReactionWordsSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactoryImpl;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SubscriptionsSceneBuilder;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SubscriptionsSceneBuilder_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingBindings;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingBindings_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingTransformer;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingTransformer_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatItemsFactory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatItemsFactory_Factory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatSubscriptionsItemsFactory;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatSubscriptionsItemsFactory_Factory;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in initialize let a provider of a concrete builder be stored as a
 * provider of its interface type; without these suppressions each cast would raise unchecked and
 * rawtypes warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatOnboardingComponent implements ChatOnboardingComponent {
  private final DaggerChatOnboardingComponent chatOnboardingComponent = this;

  // Every provider field below is assigned exactly once, in initialize. Fields whose object comes
  // from the dependencies hold one of the nested adapter classes at the end of the file. Fields
  // that end in a plain factory build a new object on each get(), while those wrapped in
  // DoubleCheck build on the first get() and return that same object afterwards.
  private Provider<OnboardingFeature> provideOnboardingFeatureProvider;

  private Provider<SystemLanguageProvider> provideSystemLanguageProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  // Wrapped in DoubleCheck, so all fourteen scene builders receive one shared SceneIdsGenerator
  // per component rather than one each.
  private Provider<SceneIdsGenerator> sceneIdsGeneratorProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<HelloSceneBuilder> helloSceneBuilderProvider;

  // The bind... fields are the DoubleCheck-wrapped, SceneBuilder-typed views of the concrete
  // builder providers next to them; only these go into the scene map, so each builder exists once
  // per component.
  private Provider<SceneBuilder> bindHelloSceneBuilderProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<LanguageSceneBuilder> languageSceneBuilderProvider;

  private Provider<SceneBuilder> bindLanguageSceneBuilderProvider;

  private Provider<ActiveProfileSceneBuilder> activeProfileSceneBuilderProvider;

  private Provider<SceneBuilder> bindActiveProfileSceneBuilderProvider;

  private Provider<LanguageLevelSceneBuilder> languageLevelSceneBuilderProvider;

  private Provider<SceneBuilder> bindLanguageLevelBuilderProvider;

  private Provider<AgeRangeSceneBuilder> ageRangeSceneBuilderProvider;

  private Provider<SceneBuilder> bindAgeRangeSceneBuilderProvider;

  private Provider<ReactionBeginnerSceneBuilder> reactionBeginnerSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionBeginnerSceneBuilderProvider;

  private Provider<ReactionIntermediateSceneBuilder> reactionIntermediateSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionIntermediateSceneBuilderProvider;

  private Provider<ReactionAdvancedSceneBuilder> reactionAdvancedSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionAdvancedSceneBuilderProvider;

  private Provider<LearningDirectionSceneBuilder> learningDirectionSceneBuilderProvider;

  private Provider<SceneBuilder> bindLearningDirectionSceneBuilderProvider;

  private Provider<ReactionCoursesSceneBuilder> reactionCoursesSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionCoursesSceneBuilderProvider;

  private Provider<ReactionBooksSceneBuilder> reactionBooksSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionBooksSceneBuilderProvider;

  private Provider<ReactionWordsSceneBuilder> reactionWordsSceneBuilderProvider;

  private Provider<SceneBuilder> bindReactionWordsSceneBuilderProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  private Provider<SendEmailDelegate> provideSendEmailDelegateProvider;

  private Provider<EmailSceneBuilder> emailSceneBuilderProvider;

  private Provider<SceneBuilder> bindEmailSceneBuilderProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<SubscriptionsSceneBuilder> subscriptionsSceneBuilderProvider;

  private Provider<SceneBuilder> bindSubscriptionsSceneBuilderProvider;

  // Resolving this provider yields a map from each SceneId to its builder instance, built by
  // calling get() on every entry's provider.
  private Provider<Map<SceneId, SceneBuilder>> mapOfSceneIdAndSceneBuilderProvider;

  private Provider<SceneFactoryImpl> sceneFactoryImplProvider;

  // Kept as a single SceneFactory per component; the chat onboarding feature is built from this
  // provider, not from the unwrapped SceneFactoryImpl factory.
  private Provider<SceneFactory> bindSceneFactoryProvider;

  // One ChatOnboardingFeature per component, shared by ChatLanguagesProvider and by the bindings
  // object, so both observe the same feature.
  private Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider;

  private Provider<ChatLanguagesProvider> chatLanguagesProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SubscriptionsParamsProviderImpl> subscriptionsParamsProviderImplProvider;

  // Interface-typed, cached view of SubscriptionsParamsProviderImpl; the payment feature, the
  // subscriptions items factory and the transformer all read this one, so they share a single
  // params object.
  private Provider<SubscriptionsParamsProvider> bindSubscriptionParamsProvider;

  private Provider<PaymentController> providePaymentControllerProvider;

  // Cached, so the root data loader, the block solver and the bindings all work with the same
  // ChatPaymentFeature.
  private Provider<ChatPaymentFeature> chatPaymentFeatureProvider;

  private Provider<RootDataLoader> rootDataLoaderProvider;

  private Provider<ChatSubscriptionsItemsFactory> chatSubscriptionsItemsFactoryProvider;

  private Provider<ChatItemsFactory> chatItemsFactoryProvider;

  private Provider<ChatOnboardingTransformer> chatOnboardingTransformerProvider;

  private Provider<BlockSolver> blockSolverProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  // The fragment receives this provider itself, not an instance; the DoubleCheck wrapper means
  // repeated get() calls on one component return the same ChatOnboardingBindings.
  private Provider<ChatOnboardingBindings> chatOnboardingBindingsProvider;

  // Kept beyond initialize because injection fetches the coordinator from it directly at inject
  // time instead of through a stored provider.
  private final ChatOnboardingDependencies chatOnboardingDependencies;

  // Private so that the nested Factory, which null-checks the dependencies first, is the only way
  // in. initialize must finish before inject is called, since injection reads
  // chatOnboardingBindingsProvider.
  private DaggerChatOnboardingComponent(ChatOnboardingDependencies chatOnboardingDependenciesParam) {
    this.chatOnboardingDependencies = chatOnboardingDependenciesParam;
    initialize(chatOnboardingDependenciesParam);

  }

  // Returns a fresh stateless Factory on every call; each create() on it yields a separate
  // component with its own cached objects.
  public static ChatOnboardingComponent.Factory factory() {
    return new DaggerChatOnboardingComponent.Factory();
  }

  // Builds no feature or builder objects yet; it only links providers, and objects are created
  // lazily when get() is first called. Order matters because each line reads fields set by earlier
  // lines. For example, sceneIdsGeneratorProvider is set before HelloSceneBuilder_Factory.create
  // receives it; moving it later would pass null into that factory.
  private void initialize(final ChatOnboardingDependencies chatOnboardingDependenciesParam) {
    this.provideOnboardingFeatureProvider = new ProvideOnboardingFeature(chatOnboardingDependenciesParam);
    this.provideSystemLanguageProvider = new ProvideSystemLanguageProvider(chatOnboardingDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLogger(chatOnboardingDependenciesParam);
    // The generator factory takes no inputs, so it can be created first; DoubleCheck makes every
    // builder that asks for it get the same generator.
    this.sceneIdsGeneratorProvider = DoubleCheck.provider(SceneIdsGenerator_Factory.create());
    this.provideLanguageUseCaseProvider = new ProvideLanguageUseCase(chatOnboardingDependenciesParam);
    this.providePreferencesManagerProvider = new ProvidePreferencesManager(chatOnboardingDependenciesParam);
    this.helloSceneBuilderProvider = HelloSceneBuilder_Factory.create(provideSystemLanguageProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider, provideLanguageUseCaseProvider, providePreferencesManagerProvider);
    // Wraps the concrete factory so the HelloSceneBuilder is created once on the first get() and
    // reused. The raw cast lets a Provider<HelloSceneBuilder> stand in for a
    // Provider<SceneBuilder>, which the map below needs.
    this.bindHelloSceneBuilderProvider = DoubleCheck.provider((Provider) helloSceneBuilderProvider);
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(chatOnboardingDependenciesParam);
    // Like the hello builder, this and the active profile builder take the language use case,
    // localized resources, events logger, scene id generator and preferences; the hello builder
    // uses the system language instead of localized resources.
    this.languageSceneBuilderProvider = LanguageSceneBuilder_Factory.create(provideLanguageUseCaseProvider, provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider, providePreferencesManagerProvider);
    this.bindLanguageSceneBuilderProvider = DoubleCheck.provider((Provider) languageSceneBuilderProvider);
    this.activeProfileSceneBuilderProvider = ActiveProfileSceneBuilder_Factory.create(provideLanguageUseCaseProvider, provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider, providePreferencesManagerProvider);
    this.bindActiveProfileSceneBuilderProvider = DoubleCheck.provider((Provider) activeProfileSceneBuilderProvider);
    // The language level builder needs no preferences or language use case, only resources,
    // logging and the shared id generator.
    this.languageLevelSceneBuilderProvider = LanguageLevelSceneBuilder_Factory.create(provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider);
    this.bindLanguageLevelBuilderProvider = DoubleCheck.provider((Provider) languageLevelSceneBuilderProvider);
    this.ageRangeSceneBuilderProvider = AgeRangeSceneBuilder_Factory.create(provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider, providePreferencesManagerProvider);
    this.bindAgeRangeSceneBuilderProvider = DoubleCheck.provider((Provider) ageRangeSceneBuilderProvider);
    // The six reaction builders from here on each take only localized resources and the shared id
    // generator, with no events logger.
    this.reactionBeginnerSceneBuilderProvider = ReactionBeginnerSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionBeginnerSceneBuilderProvider = DoubleCheck.provider((Provider) reactionBeginnerSceneBuilderProvider);
    this.reactionIntermediateSceneBuilderProvider = ReactionIntermediateSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionIntermediateSceneBuilderProvider = DoubleCheck.provider((Provider) reactionIntermediateSceneBuilderProvider);
    this.reactionAdvancedSceneBuilderProvider = ReactionAdvancedSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionAdvancedSceneBuilderProvider = DoubleCheck.provider((Provider) reactionAdvancedSceneBuilderProvider);
    this.learningDirectionSceneBuilderProvider = LearningDirectionSceneBuilder_Factory.create(provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider);
    this.bindLearningDirectionSceneBuilderProvider = DoubleCheck.provider((Provider) learningDirectionSceneBuilderProvider);
    this.reactionCoursesSceneBuilderProvider = ReactionCoursesSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionCoursesSceneBuilderProvider = DoubleCheck.provider((Provider) reactionCoursesSceneBuilderProvider);
    this.reactionBooksSceneBuilderProvider = ReactionBooksSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionBooksSceneBuilderProvider = DoubleCheck.provider((Provider) reactionBooksSceneBuilderProvider);
    this.reactionWordsSceneBuilderProvider = ReactionWordsSceneBuilder_Factory.create(provideL10nResourcesProvider, sceneIdsGeneratorProvider);
    this.bindReactionWordsSceneBuilderProvider = DoubleCheck.provider((Provider) reactionWordsSceneBuilderProvider);
    this.provideWorkManagerProvider = new ProvideWorkManager(chatOnboardingDependenciesParam);
    // The send-email delegate is built through ChatOnboardingModule from the WorkManager provider
    // and cached, so the email scene builder always receives one delegate per component.
    this.provideSendEmailDelegateProvider = DoubleCheck.provider(ChatOnboardingModule_ProvideSendEmailDelegateFactory.create(provideWorkManagerProvider));
    this.emailSceneBuilderProvider = EmailSceneBuilder_Factory.create(provideL10nResourcesProvider, provideEventsLoggerProvider, sceneIdsGeneratorProvider, provideSendEmailDelegateProvider);
    this.bindEmailSceneBuilderProvider = DoubleCheck.provider((Provider) emailSceneBuilderProvider);
    this.provideUserInteractorProvider = new ProvideUserInteractor(chatOnboardingDependenciesParam);
    // The subscriptions builder is the only scene builder that takes the user interactor.
    this.subscriptionsSceneBuilderProvider = SubscriptionsSceneBuilder_Factory.create(provideEventsLoggerProvider, sceneIdsGeneratorProvider, provideUserInteractorProvider, provideL10nResourcesProvider);
    this.bindSubscriptionsSceneBuilderProvider = DoubleCheck.provider((Provider) subscriptionsSceneBuilderProvider);
    // Registers each of the fourteen cached builders under its SceneId; the capacity 14 passed to
    // builder() matches the fourteen put calls, so adding a scene means adding a put, its builder
    // fields and raising this count together. Values are providers, and because every one is
    // DoubleCheck-wrapped, resolving the map twice yields the same builder objects.
    this.mapOfSceneIdAndSceneBuilderProvider = MapFactory.<SceneId, SceneBuilder>builder(14).put(SceneId.HELLO, bindHelloSceneBuilderProvider).put(SceneId.LANGUAGE, bindLanguageSceneBuilderProvider).put(SceneId.ACTIVE_PROFILE, bindActiveProfileSceneBuilderProvider).put(SceneId.LANGUAGE_LEVEL, bindLanguageLevelBuilderProvider).put(SceneId.AGE_RANGE, bindAgeRangeSceneBuilderProvider).put(SceneId.REACTION_BEGINNER, bindReactionBeginnerSceneBuilderProvider).put(SceneId.REACTION_INTERMEDIATE, bindReactionIntermediateSceneBuilderProvider).put(SceneId.REACTION_ADVANCED, bindReactionAdvancedSceneBuilderProvider).put(SceneId.LEARNING_DIRECTION, bindLearningDirectionSceneBuilderProvider).put(SceneId.REACTION_COURSES, bindReactionCoursesSceneBuilderProvider).put(SceneId.REACTION_BOOKS, bindReactionBooksSceneBuilderProvider).put(SceneId.REACTION_WORDS, bindReactionWordsSceneBuilderProvider).put(SceneId.EMAIL, bindEmailSceneBuilderProvider).put(SceneId.SUBSCRIPTIONS, bindSubscriptionsSceneBuilderProvider).build();
    // SceneFactoryImpl receives the map provider rather than a built map, so the builders are only
    // created when the factory is created or asks for the map.
    this.sceneFactoryImplProvider = SceneFactoryImpl_Factory.create(mapOfSceneIdAndSceneBuilderProvider);
    this.bindSceneFactoryProvider = DoubleCheck.provider((Provider) sceneFactoryImplProvider);
    this.chatOnboardingFeatureProvider = DoubleCheck.provider(ChatOnboardingFeature_Factory.create(bindSceneFactoryProvider));
    // ChatLanguagesProvider is built from the chat onboarding feature, so it must come after
    // chatOnboardingFeatureProvider; it is cached and later shared by the params provider, payment
    // feature and subscriptions items factory.
    this.chatLanguagesProvider = DoubleCheck.provider(ChatLanguagesProvider_Factory.create(chatOnboardingFeatureProvider));
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCase(chatOnboardingDependenciesParam);
    // The subscription params implementation combines chat languages with remote configuration; it
    // is cached through the bind field on the next line, not here.
    this.subscriptionsParamsProviderImplProvider = SubscriptionsParamsProviderImpl_Factory.create(chatLanguagesProvider, provideRemoteConfigUseCaseProvider);
    this.bindSubscriptionParamsProvider = DoubleCheck.provider((Provider) subscriptionsParamsProviderImplProvider);
    this.providePaymentControllerProvider = new ProvidePaymentController(chatOnboardingDependenciesParam);
    // The payment feature depends on the cached subscription params, the chat languages, the
    // events logger and the payment controller from the dependencies, and is cached itself.
    this.chatPaymentFeatureProvider = DoubleCheck.provider(ChatPaymentFeature_Factory.create(bindSubscriptionParamsProvider, chatLanguagesProvider, provideEventsLoggerProvider, providePaymentControllerProvider));
    // The root data loader takes both the external onboarding feature and the chat payment
    // feature, and is cached.
    this.rootDataLoaderProvider = DoubleCheck.provider(RootDataLoader_Factory.create(provideOnboardingFeatureProvider, chatPaymentFeatureProvider));
    // The two item factories, the transformer and the block solver are left unwrapped, so each
    // get() on these providers builds a new object; in this component they are read only by later
    // lines of initialize.
    this.chatSubscriptionsItemsFactoryProvider = ChatSubscriptionsItemsFactory_Factory.create(bindSubscriptionParamsProvider, chatLanguagesProvider, provideL10nResourcesProvider);
    this.chatItemsFactoryProvider = ChatItemsFactory_Factory.create(chatSubscriptionsItemsFactoryProvider);
    this.chatOnboardingTransformerProvider = ChatOnboardingTransformer_Factory.create(chatItemsFactoryProvider, bindSubscriptionParamsProvider);
    // The block solver reads the same cached payment feature as the root data loader.
    this.blockSolverProvider = BlockSolver_Factory.create(chatPaymentFeatureProvider, provideEventsLoggerProvider);
    this.provideErrorHandlerProvider = new ProvideErrorHandler(chatOnboardingDependenciesParam);
    // Last step, because the bindings factory needs almost every provider above: the external
    // onboarding feature, payment feature, root data loader, chat feature, transformer, block
    // solver, system language, events logger and error handler. Caching it means one bindings
    // object per component.
    this.chatOnboardingBindingsProvider = DoubleCheck.provider(ChatOnboardingBindings_Factory.create(provideOnboardingFeatureProvider, chatPaymentFeatureProvider, rootDataLoaderProvider, chatOnboardingFeatureProvider, chatOnboardingTransformerProvider, blockSolverProvider, provideSystemLanguageProvider, provideEventsLoggerProvider, provideErrorHandlerProvider));
  }

  // Delegates to the private injector and discards the returned fragment.
  @Override
  public void inject(ChatOnboardingFragment fragment) {
    injectChatOnboardingFragment(fragment);
  }

  // The coordinator is fetched from the dependencies at the moment of injection, and a null from
  // it raises a NullPointerException before the bindings provider is set. The bindings are
  // injected as a provider, so the fragment decides when to build them; two fragments injected by
  // the same component would share one bindings object through the cache.
  private ChatOnboardingFragment injectChatOnboardingFragment(ChatOnboardingFragment instance) {
    ChatOnboardingFragment_MembersInjector.injectChatOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideChatOnboardingCoordinator()));
    ChatOnboardingFragment_MembersInjector.injectBindingsProvider(instance, chatOnboardingBindingsProvider);
    return instance;
  }

  // Creates components; the null check runs before the constructor, so a null dependencies object
  // fails here with a NullPointerException rather than later inside a nested provider.
  private static final class Factory implements ChatOnboardingComponent.Factory {
    @Override
    public ChatOnboardingComponent create(ChatOnboardingDependencies chatOnboardingDependencies) {
      Preconditions.checkNotNull(chatOnboardingDependencies);
      return new DaggerChatOnboardingComponent(chatOnboardingDependencies);
    }
  }

  // Adapts the dependencies' onboarding feature to a Provider for the root data loader and the
  // bindings. Nothing is cached here, so each get() calls the dependencies again, and a null
  // result raises a NullPointerException.
  private static final class ProvideOnboardingFeature implements Provider<OnboardingFeature> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideOnboardingFeature(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public OnboardingFeature get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideOnboardingFeature());
    }
  }

  // Same shape as the adapter above; the system language provider is read by the hello scene
  // builder and by the bindings.
  private static final class ProvideSystemLanguageProvider implements Provider<SystemLanguageProvider> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideSystemLanguageProvider(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public SystemLanguageProvider get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideSystemLanguageProvider());
    }
  }

  // Events logger adapter; its users are the hello, language, active profile, language level, age
  // range, learning direction, email and subscriptions builders, plus the payment feature, block
  // solver and bindings, while the reaction builders take none.
  private static final class ProvideEventsLogger implements Provider<EventsLogger> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideEventsLogger(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideEventsLogger());
    }
  }

  // Language use case adapter, read only by the hello, language and active profile scene builders.
  private static final class ProvideLanguageUseCase implements Provider<LanguageUseCase> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideLanguageUseCase(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideLanguageUseCase());
    }
  }

  // Preferences manager adapter, read by the hello, language, active profile and age range scene
  // builders.
  private static final class ProvidePreferencesManager implements Provider<PreferencesManager> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvidePreferencesManager(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.providePreferencesManager());
    }
  }

  // Localized resources adapter, read by every scene builder except the hello builder, and by the
  // subscriptions items factory.
  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideL10nResourcesProvider(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideL10nResourcesProvider());
    }
  }

  // WorkManager adapter; its only reader is the send-email delegate factory, so it is asked for
  // when that cached delegate is built.
  private static final class ProvideWorkManager implements Provider<WorkManager> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideWorkManager(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public WorkManager get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideWorkManager());
    }
  }

  // User interactor adapter, read only by the subscriptions scene builder.
  private static final class ProvideUserInteractor implements Provider<UserInteractor> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideUserInteractor(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideUserInteractor());
    }
  }

  // Remote configuration adapter, read only by the subscription params implementation.
  private static final class ProvideRemoteConfigUseCase implements Provider<RemoteConfigUseCase> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideRemoteConfigUseCase(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideRemoteConfigUseCase());
    }
  }

  // Payment controller adapter, read only by the chat payment feature factory.
  private static final class ProvidePaymentController implements Provider<PaymentController> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvidePaymentController(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public PaymentController get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.providePaymentController());
    }
  }

  // Error handler adapter, read only by the bindings factory; like the others, a null from the
  // dependencies raises a NullPointerException on get().
  private static final class ProvideErrorHandler implements Provider<ErrorHandler> {
    private final ChatOnboardingDependencies chatOnboardingDependencies;

    ProvideErrorHandler(ChatOnboardingDependencies chatOnboardingDependencies) {
      this.chatOnboardingDependencies = chatOnboardingDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(chatOnboardingDependencies.provideErrorHandler());
    }
  }
}
