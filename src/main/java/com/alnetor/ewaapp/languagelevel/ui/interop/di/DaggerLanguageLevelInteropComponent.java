/*
 * Builds the Dagger object graph for the language-level test interop screen from a
 * LanguageLevelInteropDependencies object and a Bundle of extras. The static factory() returns a
 * Factory whose create null-checks both inputs and calls the private constructor. The constructor
 * stores the dependencies and runs initialize, which wires all providers once. After that,
 * provision methods either forward straight to the dependencies or read from the providers,
 * several of which are memoized with DoubleCheck so the component holds one instance of each.
 * inject fills an activity's fields from the same graph.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import android.content.Context;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider_Factory;
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropActivity;
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropActivity_MembersInjector;
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropBindings;
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropBindings_Factory;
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

public final class DaggerLanguageLevelInteropComponent implements LanguageLevelInteropComponent {
  /**
   * Source of every object supplied from outside. The forwarding provision methods and the nested
   * Provider classes call into it on each request rather than storing results.
   */
  private final LanguageLevelInteropDependencies languageLevelInteropDependencies;

  /**
   * Field initializers run before the constructor body, so this already equals this when
   * initialize wraps it in an InstanceFactory.
   */
  private final DaggerLanguageLevelInteropComponent languageLevelInteropComponent = this;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the skip callback, the start-learning callback and
   * the activity's bindings field all receive one shared instance per component.
   */
  private Provider<LanguageLevelTestInteropBindings> languageLevelTestInteropBindingsProvider;

  /**
   * Holds the Bundle passed to create; only the welcome toolbar parameters read it.
   */
  private Provider<Bundle> extraProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache its results.
   */
  private Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  private Provider<ToolbarImpl.Parameters> provideWelcomeFragmentToolbarParametersProvider;

  private Provider<ToolbarImpl.Parameters> provideUserLanguageLevelFragmentToolbarParametersProvider;

  private Provider<LanguageLevelInteropComponent> languageLevelInteropComponentProvider;

  private Provider<FragmentBuilder<?>> provideLanguageLevelContainerFragmentBuilderProvider;

  private DaggerLanguageLevelInteropComponent(LanguageLevelInteropDependencies languageLevelInteropDependenciesParam,
      Bundle extraParam) {
    this.languageLevelInteropDependencies = languageLevelInteropDependenciesParam;
    initialize(languageLevelInteropDependenciesParam, extraParam);

  }

  public static LanguageLevelInteropComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a one-element immutable set holding the memoized container fragment builder. The set is
   * rebuilt on each call, but the builder inside is the same instance every time.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideLanguageLevelContainerFragmentBuilderProvider.get());
  }

  private DefaultFragmentFactory defaultFragmentFactory() {
    // A new DefaultFragmentFactory is created on every call, so each injected activity gets its
    // own factory even though all of them share the builder.
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  private void initialize(final LanguageLevelInteropDependencies languageLevelInteropDependenciesParam,
      final Bundle extraParam) {
    // Providers are assigned in dependency order, and each create call receives fields set on
    // earlier lines. Moving a line above the ones it reads would pass a null provider.
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(languageLevelInteropDependenciesParam);
    this.languageLevelTestInteropBindingsProvider = DoubleCheck.provider(LanguageLevelTestInteropBindings_Factory.create(provideCourseProgressRepositoryProvider));
    this.extraProvider = InstanceFactory.create(extraParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(languageLevelInteropDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(languageLevelInteropDependenciesParam);
    this.languageLevelTestProvider = LanguageLevelTestProvider_Factory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider);
    // The welcome toolbar parameters combine the extras Bundle with the test provider and are
    // memoized. They are computed from the inputs at the first request and reused after that.
    this.provideWelcomeFragmentToolbarParametersProvider = DoubleCheck.provider(LanguageLevelInteropModule_ProvideWelcomeFragmentToolbarParametersFactory.create(extraProvider, languageLevelTestProvider));
    // Takes no inputs and is memoized, so the same parameters object is returned for the whole
    // life of the component.
    this.provideUserLanguageLevelFragmentToolbarParametersProvider = DoubleCheck.provider(LanguageLevelInteropModule_ProvideUserLanguageLevelFragmentToolbarParametersFactory.create());
    // Exposes this component as a provider so the container fragment builder can be built from the
    // component itself.
    this.languageLevelInteropComponentProvider = InstanceFactory.create(languageLevelInteropComponent);
    this.provideLanguageLevelContainerFragmentBuilderProvider = DoubleCheck.provider(LanguageLevelInteropModule_ProvideLanguageLevelContainerFragmentBuilderFactory.create(languageLevelInteropComponentProvider));
  }

  @Override
  public EventsLogger provideEventsLogger() {
    // Each forwarding method asks the dependencies on every call and throws NullPointerException
    // if they return null; nothing is cached here.
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideErrorHandler());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideL10nResourcesProvider());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideUserInteractor());
  }

  @Override
  public LessonRepository provideLessonRepository() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideLessonRepository());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideContext());
  }

  @Override
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideRetrofit());
  }

  @Override
  public InternetState provideInternetState() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideInternetState());
  }

  @Override
  public SkipClicksCallback provideSkipClicksCallback() {
    // Both callback methods return the same memoized bindings object, which must therefore
    // implement both SkipClicksCallback and StartLearningClicksCallback.
    return languageLevelTestInteropBindingsProvider.get();
  }

  @Override
  public StartLearningClicksCallback provideStartLearningClicksCallback() {
    return languageLevelTestInteropBindingsProvider.get();
  }

  @Override
  public ToolbarImpl.Parameters provideWelcomeFragmentToolbarParameters() {
    return provideWelcomeFragmentToolbarParametersProvider.get();
  }

  @Override
  public ToolbarImpl.Parameters provideUserLanguageLevelFragmentToolbarParameters() {
    return provideUserLanguageLevelFragmentToolbarParametersProvider.get();
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.getWorkManager());
  }

  @Override
  public void inject(LanguageLevelTestInteropActivity activity) {
    injectLanguageLevelTestInteropActivity(activity);
  }

  private LanguageLevelTestInteropActivity injectLanguageLevelTestInteropActivity(LanguageLevelTestInteropActivity instance) {
    // Bindings come from the memoized provider, so the activity shares the callback object handed
    // out by provideSkipClicksCallback and provideStartLearningClicksCallback.
    LanguageLevelTestInteropActivity_MembersInjector.injectBindings(instance, languageLevelTestInteropBindingsProvider.get());
    LanguageLevelTestInteropActivity_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    return instance;
  }

  /**
   * The constructor is private, so this class is the only way to build the component.
   */
  private static final class Factory implements LanguageLevelInteropComponent.Factory {
    @Override
    public LanguageLevelInteropComponent create(LanguageLevelInteropDependencies languageLevelInteropDependencies,
        Bundle extra) {
      // Both arguments are null-checked here, so a missing dependencies object or extras Bundle
      // fails with NullPointerException before any wiring happens.
      Preconditions.checkNotNull(languageLevelInteropDependencies);
      Preconditions.checkNotNull(extra);
      return new DaggerLanguageLevelInteropComponent(languageLevelInteropDependencies, extra);
    }
  }

  /**
   * Like the two provider classes below it, this defers to the dependencies on every get(). That
   * lets initialize wire the factories before any object is actually requested.
   */
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final LanguageLevelInteropDependencies languageLevelInteropDependencies;

    CourseProgressRepositoryProvider(LanguageLevelInteropDependencies languageLevelInteropDependencies) {
      this.languageLevelInteropDependencies = languageLevelInteropDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      // A null repository from the dependencies becomes a NullPointerException when the bindings
      // are first built.
      return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideCourseProgressRepository());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final LanguageLevelInteropDependencies languageLevelInteropDependencies;

    RemoteConfigUseCaseProvider(LanguageLevelInteropDependencies languageLevelInteropDependencies) {
      this.languageLevelInteropDependencies = languageLevelInteropDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final LanguageLevelInteropDependencies languageLevelInteropDependencies;

    UserInteractorProvider(LanguageLevelInteropDependencies languageLevelInteropDependencies) {
      this.languageLevelInteropDependencies = languageLevelInteropDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(languageLevelInteropDependencies.provideUserInteractor());
    }
  }
}
