/*
 * Builds the object graph for the language-level screens from a LanguageLevelDependencies object
 * and an AndroidTimeCapsule, both passed once through factory().create. initialize wires providers
 * in dependency order: Retrofit feeds the test API, the API feeds the repository, and the
 * repository, time capsule and internet state feed LanguageLevelFeature. The feature and a
 * middleware factory backed by the events logger then feed LanguageLevelContainerBindings.
 * Providers wrapped in DoubleCheck yield one instance per component, while the pass-through
 * methods ask the dependencies object again on every call. inject gives a
 * LanguageLevelContainerFragment a fragment factory built from four fragment builders, plus the
 * bindings provider.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.analytics.LanguageLevelTestMiddleware;
import com.alnetor.ewaapp.languagelevel.analytics.LanguageLevelTestMiddleware_Factory;
import com.alnetor.ewaapp.languagelevel.analytics.LanguageLevelTestMiddleware_Factory_Impl;
import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi;
import com.alnetor.ewaapp.languagelevel.data.repository.LanguageLevelTestRepositoryImpl;
import com.alnetor.ewaapp.languagelevel.data.repository.LanguageLevelTestRepositoryImpl_Factory;
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature_Factory;
import com.alnetor.ewaapp.languagelevel.domain.repository.LanguageLevelTestRepository;
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerBindings;
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerBindings_Factory;
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerFragment;
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerFragment_MembersInjector;
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from the nested Factory.
 */
public final class DaggerLanguageLevelComponent implements LanguageLevelComponent {
  /**
   * Source for every binding this component does not build itself; the pass-through methods read
   * it on each call and cache nothing.
   */
  private final LanguageLevelDependencies languageLevelDependencies;

  /**
   * Java runs field initializers before the constructor body, so this self-reference is already
   * non-null when initialize wraps it for the fragment builders.
   */
  private final DaggerLanguageLevelComponent languageLevelComponent = this;

  /**
   * Constant provider around the constructor's time capsule, used only as an input to
   * LanguageLevelFeature.
   */
  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<InternetState> provideInternetStateProvider;

  private Provider<LanguageLevelTestApi> provideLanguageLevelTestApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LanguageLevelTestRepositoryImpl> languageLevelTestRepositoryImplProvider;

  private Provider<LanguageLevelTestRepository> provideLanguageLevelTestRepositoryProvider;

  private Provider<LanguageLevelFeature> languageLevelFeatureProvider;

  private Provider<FragmentBuilder<?>> provideWelcomeFragmentBuilderProvider;

  private Provider<LanguageLevelComponent> languageLevelComponentProvider;

  private Provider<FragmentBuilder<?>> provideLanguageLevelResultFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideUserLanguageLevelBuilderProvider;

  private Provider<FragmentBuilder<?>> provideLanguageLevelLessonContainerBuilderProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  /**
   * This factory and factoryProvider below are not wrapped in DoubleCheck, so this component
   * caches nothing they return.
   */
  private LanguageLevelTestMiddleware_Factory<Object, Object> languageLevelTestMiddlewareProvider;

  private Provider<LanguageLevelTestMiddleware.Factory<Object, Object>> factoryProvider;

  /**
   * DoubleCheck-scoped, so every get on it returns the same bindings object, including the gets
   * the fragment makes.
   */
  private Provider<LanguageLevelContainerBindings> languageLevelContainerBindingsProvider;

  /**
   * Kept as a plain field so provideAndroidTimeCapsule can return it without a lookup;
   * Factory.create has already rejected null.
   */
  private final AndroidTimeCapsule timeCapsule;

  /**
   * Stores both inputs before initialize runs; provider fields stay null until initialize assigns
   * them, so nothing may read them earlier.
   */
  private DaggerLanguageLevelComponent(LanguageLevelDependencies languageLevelDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam) {
    this.languageLevelDependencies = languageLevelDependenciesParam;
    this.timeCapsule = timeCapsuleParam;
    initialize(languageLevelDependenciesParam, timeCapsuleParam);
  }

  /**
   * Entry point for building this component; the returned factory rejects null arguments.
   */
  public static LanguageLevelComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Collects the four fragment builders into an ImmutableSet, which keeps this argument order and
   * drops any entry equal to an earlier one. Each builder provider is DoubleCheck-scoped, so
   * repeated calls hand out the same builder objects.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideWelcomeFragmentBuilderProvider.get(), provideLanguageLevelResultFragmentBuilderProvider.get(), provideUserLanguageLevelBuilderProvider.get(), provideLanguageLevelLessonContainerBuilderProvider.get());
  }

  /**
   * Builds a new DefaultFragmentFactory on every call, so each injected fragment gets its own
   * factory while sharing the scoped builders.
   */
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  /**
   * Each assignment reads provider fields assigned above it. Moving a line ahead of its inputs
   * would hand a still-null field to a factory. For example, the test API needs
   * provideRetrofitProvider, and the four builders need languageLevelComponentProvider.
   */
  private void initialize(final LanguageLevelDependencies languageLevelDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam) {
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    // Unscoped adapter: each get asks languageLevelDependencies again.
    this.provideInternetStateProvider = new InternetStateProvider(languageLevelDependenciesParam);
    this.provideRetrofitProvider = new RetrofitProvider(languageLevelDependenciesParam);
    // DoubleCheck creates the API on the first get and returns that instance afterwards.
    this.provideLanguageLevelTestApiProvider = DoubleCheck.provider(LanguageLevelModule_ProvideLanguageLevelTestApiFactory.create(provideRetrofitProvider));
    this.languageLevelTestRepositoryImplProvider = LanguageLevelTestRepositoryImpl_Factory.create(provideLanguageLevelTestApiProvider);
    // The raw cast lets the implementation's provider serve the interface type, and DoubleCheck
    // makes the repository a single instance per component.
    this.provideLanguageLevelTestRepositoryProvider = DoubleCheck.provider((Provider) languageLevelTestRepositoryImplProvider);
    // One feature per component; provideLanguageLevelFeature and the container bindings receive
    // this same instance.
    this.languageLevelFeatureProvider = DoubleCheck.provider(LanguageLevelFeature_Factory.create(timeCapsuleProvider, provideInternetStateProvider, provideLanguageLevelTestRepositoryProvider));
    // Lets the builder factories receive the whole component as their input.
    this.languageLevelComponentProvider = InstanceFactory.create(languageLevelComponent);
    // All four builders are scoped, which is why setOfFragmentBuilderOf returns the same objects
    // on each call.
    this.provideWelcomeFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelModule_ProvideWelcomeFragmentBuilderFactory.create(languageLevelComponentProvider));
    this.provideLanguageLevelResultFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelModule_ProvideLanguageLevelResultFragmentBuilderFactory.create(languageLevelComponentProvider));
    this.provideUserLanguageLevelBuilderProvider = DoubleCheck.provider(LanguageLevelModule_ProvideUserLanguageLevelBuilderFactory.create(languageLevelComponentProvider));
    this.provideLanguageLevelLessonContainerBuilderProvider = DoubleCheck.provider(LanguageLevelModule_ProvideLanguageLevelLessonContainerBuilderFactory.create(languageLevelComponentProvider));
    this.provideEventsLoggerProvider = new EventsLoggerProvider(languageLevelDependenciesParam);
    this.languageLevelTestMiddlewareProvider = LanguageLevelTestMiddleware_Factory.create(provideEventsLoggerProvider);
    // The raw cast bridges the Object-typed middleware factory to the field's Provider type.
    this.factoryProvider = (Provider) LanguageLevelTestMiddleware_Factory_Impl.create(languageLevelTestMiddlewareProvider);
    // Assigned last because it needs both factoryProvider and languageLevelFeatureProvider.
    this.languageLevelContainerBindingsProvider = DoubleCheck.provider(LanguageLevelContainerBindings_Factory.create(factoryProvider, languageLevelFeatureProvider));
  }

  @Override
  public ToolbarImpl.Parameters provideWelcomeFragmentToolbarParameters() {
    // This and the other pass-through methods delegate to languageLevelDependencies on every call
    // and throw NullPointerException if it returns null.
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideWelcomeFragmentToolbarParameters());
  }

  @Override
  public StartLearningClicksCallback provideStartLearningClicksCallback() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideStartLearningClicksCallback());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideErrorHandler());
  }

  @Override
  public LessonRepository provideLessonRepository() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideLessonRepository());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideContext());
  }

  @Override
  public InternetState provideInternetState() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideInternetState());
  }

  @Override
  public LanguageLevelFeature provideLanguageLevelFeature() {
    // Unlike the pass-through methods, returns the component-scoped feature, which is created on
    // the first call.
    return languageLevelFeatureProvider.get();
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // Returns the stored constructor argument without consulting the dependencies.
    return timeCapsule;
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.getWorkManager());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideL10nResourcesProvider());
  }

  @Override
  public SkipClicksCallback provideSkipClicksCallback() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideSkipClicksCallback());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideUserInteractor());
  }

  @Override
  public ToolbarImpl.Parameters provideUserLanguageLevelFragmentToolbarParameters() {
    return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideUserLanguageLevelFragmentToolbarParameters());
  }

  @Override
  public void inject(LanguageLevelContainerFragment fragment) {
    // Sets the fragment factory first, then the bindings provider.
    injectLanguageLevelContainerFragment(fragment);
  }

  private LanguageLevelContainerFragment injectLanguageLevelContainerFragment(
      LanguageLevelContainerFragment instance) {
    LanguageLevelContainerFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    // Injects the provider rather than an instance, so the bindings are built only when the
    // fragment first calls get.
    LanguageLevelContainerFragment_MembersInjector.injectBindingsProvider(instance, languageLevelContainerBindingsProvider);
    return instance;
  }

  /**
   * The only way to construct the component; both checks throw NullPointerException before any
   * wiring starts.
   */
  private static final class Factory implements LanguageLevelComponent.Factory {
    @Override
    public LanguageLevelComponent create(LanguageLevelDependencies languageLevelDependencies,
        AndroidTimeCapsule timeCapsule) {
      Preconditions.checkNotNull(languageLevelDependencies);
      Preconditions.checkNotNull(timeCapsule);
      return new DaggerLanguageLevelComponent(languageLevelDependencies, timeCapsule);
    }
  }

  /**
   * This adapter and the two below expose a dependencies method as a Provider so the factories can
   * accept it; none of them caches its result.
   */
  private static final class InternetStateProvider implements Provider<InternetState> {
    private final LanguageLevelDependencies languageLevelDependencies;

    InternetStateProvider(LanguageLevelDependencies languageLevelDependencies) {
      this.languageLevelDependencies = languageLevelDependencies;
    }

    @Override
    public InternetState get() {
      return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideInternetState());
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final LanguageLevelDependencies languageLevelDependencies;

    RetrofitProvider(LanguageLevelDependencies languageLevelDependencies) {
      this.languageLevelDependencies = languageLevelDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideRetrofit());
    }
  }

  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final LanguageLevelDependencies languageLevelDependencies;

    EventsLoggerProvider(LanguageLevelDependencies languageLevelDependencies) {
      this.languageLevelDependencies = languageLevelDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(languageLevelDependencies.provideEventsLogger());
    }
  }
}
