/*
 * Wires the vocabulary-test screens from a VocabularyTestDependencies object. Each outside service
 * it needs (API service, remote config, error handler, events logger, localized resources) is
 * wrapped in a small Provider that reads it from that object, and the repository, interactor and
 * three presenter providers are built on top. Repository and interactor are memoized through
 * DoubleCheck, so one component shares a single instance of each, while presenter providers build
 * a new presenter per get(). The inject methods then give the activity an events logger and each
 * fragment its presenter Provider.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsPresenter_Factory;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords.VocabularyTestChoiceWordsPresenter_Factory;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment_MembersInjector;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultPresenter;
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultPresenter_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVocabularyTestComponent implements VocabularyTestComponent {
  /**
   * Kept for activity injection, which reads the events logger straight from this object rather
   * than through provideEventsLoggerProvider.
   */
  private final VocabularyTestDependencies vocabularyTestDependencies;

  private final DaggerVocabularyTestComponent vocabularyTestComponent = this;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<VocabularyTestRepository> provideRepositoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<VocabularyTestInteractor> provideInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<VocabularyTestChoiceWordsPresenter> vocabularyTestChoiceWordsPresenterProvider;

  private Provider<VocabularyTestCheckWordsPresenter> vocabularyTestCheckWordsPresenterProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<VocabularyTestResultPresenter> vocabularyTestResultPresenterProvider;

  /**
   * Private, so the only way in is the Factory, which null-checks deps first. initialize runs
   * here, so every provider field is set before any inject call can read it.
   */
  private DaggerVocabularyTestComponent(
      VocabularyTestDependencies vocabularyTestDependenciesParam) {
    this.vocabularyTestDependencies = vocabularyTestDependenciesParam;
    initialize(vocabularyTestDependenciesParam);
  }

  public static VocabularyTestComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Assignment order matters: each factory captures the provider objects passed to it, so a
   * provider must be assigned before the line that uses it, or the factory would hold null. For
   * example, provideApiServiceProvider is set before the repository factory that wraps it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final VocabularyTestDependencies vocabularyTestDependenciesParam) {
    this.provideApiServiceProvider = new ProvideApiService(vocabularyTestDependenciesParam);
    // DoubleCheck keeps the first repository built, so every later get() from this component
    // returns that same object, and the API service is fetched only on that first call.
    this.provideRepositoryProvider = DoubleCheck.provider(VocabularyTestModule_ProvideRepositoryFactory.create(provideApiServiceProvider));
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCase(vocabularyTestDependenciesParam);
    // Also cached, so all three presenters share one interactor and, through it, one repository.
    this.provideInteractorProvider = DoubleCheck.provider(VocabularyTestModule_ProvideInteractorFactory.create(provideRepositoryProvider, provideRemoteConfigUseCaseProvider));
    this.provideErrorHandlerProvider = new ProvideErrorHandler(vocabularyTestDependenciesParam);
    this.provideEventsLoggerProvider = new ProvideEventsLogger(vocabularyTestDependenciesParam);
    // Not wrapped in DoubleCheck, so each get() builds a new choice-words presenter. The
    // check-words presenter below takes no error handler, and the result presenter adds the
    // localized resources provider.
    this.vocabularyTestChoiceWordsPresenterProvider = VocabularyTestChoiceWordsPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider, provideEventsLoggerProvider);
    this.vocabularyTestCheckWordsPresenterProvider = VocabularyTestCheckWordsPresenter_Factory.create(provideInteractorProvider, provideEventsLoggerProvider);
    this.provideL10nResourcesProvider = new ProvideL10nResourcesProvider(vocabularyTestDependenciesParam);
    this.vocabularyTestResultPresenterProvider = VocabularyTestResultPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider, provideL10nResourcesProvider, provideEventsLoggerProvider);
  }

  @Override
  public void inject(VocabularyTestActivity activity) {
    injectVocabularyTestActivity(activity);
  }

  @Override
  public void inject(VocabularyTestChoiceWordsFragment fragment) {
    injectVocabularyTestChoiceWordsFragment(fragment);
  }

  @Override
  public void inject(VocabularyTestCheckWordsFragment fragment) {
    injectVocabularyTestCheckWordsFragment(fragment);
  }

  @Override
  public void inject(VocabularyTestResultFragment fragment) {
    injectVocabularyTestResultFragment(fragment);
  }

  private VocabularyTestActivity injectVocabularyTestActivity(VocabularyTestActivity instance) {
    // A null logger from the dependencies throws NullPointerException here, at injection time.
    VocabularyTestActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideEventsLogger()));
    return instance;
  }

  private VocabularyTestChoiceWordsFragment injectVocabularyTestChoiceWordsFragment(
      VocabularyTestChoiceWordsFragment instance) {
    // The fragment receives the Provider itself rather than a presenter, so the fragment decides
    // when, and how often, a presenter is built.
    VocabularyTestChoiceWordsFragment_MembersInjector.injectPresenterProvider(instance, vocabularyTestChoiceWordsPresenterProvider);
    return instance;
  }

  private VocabularyTestCheckWordsFragment injectVocabularyTestCheckWordsFragment(
      VocabularyTestCheckWordsFragment instance) {
    // Same pattern: each get() the fragment makes yields a new check-words presenter.
    VocabularyTestCheckWordsFragment_MembersInjector.injectPresenterProvider(instance, vocabularyTestCheckWordsPresenterProvider);
    return instance;
  }

  private VocabularyTestResultFragment injectVocabularyTestResultFragment(
      VocabularyTestResultFragment instance) {
    VocabularyTestResultFragment_MembersInjector.injectPresenterProvider(instance, vocabularyTestResultPresenterProvider);
    return instance;
  }

  /**
   * The only way to build the component; checkNotNull rejects a null deps with
   * NullPointerException before construction.
   */
  private static final class Factory implements VocabularyTestComponent.Factory {
    @Override
    public VocabularyTestComponent create(VocabularyTestDependencies deps) {
      Preconditions.checkNotNull(deps);
      return new DaggerVocabularyTestComponent(deps);
    }
  }

  /**
   * Each bridge provider holds the dependencies object and calls its matching method on every
   * get(), so nothing is cached at this level. A null return throws NullPointerException through
   * checkNotNullFromComponent.
   */
  private static final class ProvideApiService implements Provider<ApiService> {
    private final VocabularyTestDependencies vocabularyTestDependencies;

    ProvideApiService(VocabularyTestDependencies vocabularyTestDependencies) {
      this.vocabularyTestDependencies = vocabularyTestDependencies;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideApiService());
    }
  }

  /**
   * Read only when the cached interactor is first built, so later changes behind this dependency
   * do not reach that interactor.
   */
  private static final class ProvideRemoteConfigUseCase implements Provider<RemoteConfigUseCase> {
    private final VocabularyTestDependencies vocabularyTestDependencies;

    ProvideRemoteConfigUseCase(VocabularyTestDependencies vocabularyTestDependencies) {
      this.vocabularyTestDependencies = vocabularyTestDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideRemoteConfigUseCase());
    }
  }

  /**
   * Read on every choice-words or result presenter build, since those presenters are not cached.
   */
  private static final class ProvideErrorHandler implements Provider<ErrorHandler> {
    private final VocabularyTestDependencies vocabularyTestDependencies;

    ProvideErrorHandler(VocabularyTestDependencies vocabularyTestDependencies) {
      this.vocabularyTestDependencies = vocabularyTestDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideErrorHandler());
    }
  }

  /**
   * Used by all three presenter factories and asked again for each new presenter.
   */
  private static final class ProvideEventsLogger implements Provider<EventsLogger> {
    private final VocabularyTestDependencies vocabularyTestDependencies;

    ProvideEventsLogger(VocabularyTestDependencies vocabularyTestDependencies) {
      this.vocabularyTestDependencies = vocabularyTestDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideEventsLogger());
    }
  }

  /**
   * Read only when a result presenter is built.
   */
  private static final class ProvideL10nResourcesProvider implements Provider<L10nResourcesProvider> {
    private final VocabularyTestDependencies vocabularyTestDependencies;

    ProvideL10nResourcesProvider(VocabularyTestDependencies vocabularyTestDependencies) {
      this.vocabularyTestDependencies = vocabularyTestDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(vocabularyTestDependencies.provideL10nResourcesProvider());
    }
  }
}
