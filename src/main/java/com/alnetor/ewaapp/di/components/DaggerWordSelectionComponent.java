/*
 * Wires the word-selection screen: it fills the injectable members of a WordsSelectionActivity and
 * a WordSelectionPageFragment. Every outside object comes from a WordSelectionDependencies
 * instance, either through small Provider adapters or by calling it directly, and a null result is
 * rejected. The repository, the activity presenter and the page presenter are each wrapped in
 * DoubleCheck, so one component instance builds each of them once and shares it. Both presenters
 * are built on the same repository provider, so they share one repository. The providers are set
 * up in the constructor before any inject call can use them.
 */
package com.alnetor.ewaapp.di.components;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.di.dependencies.WordSelectionDependencies;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvideWordSelectionPagePresenterFactory;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWordSelectionComponent implements WordSelectionComponent {
  /**
   * Holds the dependencies passed to the factory. The injection methods call it directly for
   * members that have no Provider field here, such as the events logger, the bus and the speaker.
   */
  private final WordSelectionDependencies wordSelectionDependencies;

  private final DaggerWordSelectionComponent wordSelectionComponent = this;

  /**
   * Adapter providers that hold no value: each get() calls the matching provide method on the
   * dependencies again.
   */
  private Provider<ApiClient> provideApiClientProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<DbProviderFactory> provideDbProviderFactoryProvider;

  private Provider<DictionaryInteractor> provideDictionaryInteractorProvider;

  private Provider<FieldsHelper> provideFieldsHelperProvider;

  private Provider<QdslHelper> provideQdslHelperProvider;

  /**
   * Scoped through DoubleCheck in initialize. The first get() builds the repository, and later
   * calls from either presenter factory return that same instance.
   */
  private Provider<WordSelectionRepository> provideWordSelectionRepository$app_ewaReleaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<WordSelectionMvp.Presenter> providesWordSelectionUpdPresenter$app_ewaReleaseProvider;

  private Provider<PronunciationPlayerManager> providePronunciationPlayerManagerProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<WordSelectionPagePresenter> provideWordSelectionPagePresenterProvider;

  /**
   * Only Factory.create calls this constructor, after checking that the dependencies are not null.
   * All provider fields are assigned here, before the component is returned.
   */
  private DaggerWordSelectionComponent(WordSelectionDependencies wordSelectionDependenciesParam) {
    this.wordSelectionDependencies = wordSelectionDependenciesParam;
    initialize(wordSelectionDependenciesParam);
  }

  public static WordSelectionComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: each factory's create receives the current value of the provider fields it
   * takes. A provider that was still null at that point would be passed in as null, so every
   * adapter and the repository provider are assigned before the presenter factories that use them.
   */
  private void initialize(final WordSelectionDependencies wordSelectionDependenciesParam) {
    this.provideApiClientProvider = new ApiClientProvider(wordSelectionDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(wordSelectionDependenciesParam);
    this.provideDbProviderFactoryProvider = new DbProviderFactoryProvider(wordSelectionDependenciesParam);
    this.provideDictionaryInteractorProvider = new DictionaryInteractorProvider(wordSelectionDependenciesParam);
    this.provideFieldsHelperProvider = new FieldsHelperProvider(wordSelectionDependenciesParam);
    this.provideQdslHelperProvider = new QdslHelperProvider(wordSelectionDependenciesParam);
    // This factory takes no inputs, so the repository is built by the module alone. DoubleCheck
    // makes the first get() create it and later calls return the same object.
    this.provideWordSelectionRepository$app_ewaReleaseProvider = DoubleCheck.provider(WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory.create());
    this.provideUserInteractorProvider = new UserInteractorProvider(wordSelectionDependenciesParam);
    // Eight providers go in, in the order the module factory expects. Seven of them are unscoped
    // adapters, so their values are fetched from the dependencies whenever the factory asks.
    // Because of DoubleCheck the presenter is built once, so two activities injected by this
    // component receive the same presenter.
    this.providesWordSelectionUpdPresenter$app_ewaReleaseProvider = DoubleCheck.provider(WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory.create(provideApiClientProvider, providePreferencesManagerProvider, provideDbProviderFactoryProvider, provideDictionaryInteractorProvider, provideFieldsHelperProvider, provideQdslHelperProvider, provideWordSelectionRepository$app_ewaReleaseProvider, provideUserInteractorProvider));
    this.providePronunciationPlayerManagerProvider = new PronunciationPlayerManagerProvider(wordSelectionDependenciesParam);
    this.provideApiServiceProvider = new ApiServiceProvider(wordSelectionDependenciesParam);
    // Shares the dictionary, helper and repository providers with the activity presenter. It adds
    // the pronunciation player and the API service, and is also held once per component.
    this.provideWordSelectionPagePresenterProvider = DoubleCheck.provider(WordSelectionModule_ProvideWordSelectionPagePresenterFactory.create(provideDictionaryInteractorProvider, provideQdslHelperProvider, providePronunciationPlayerManagerProvider, provideWordSelectionRepository$app_ewaReleaseProvider, provideApiServiceProvider));
  }

  /**
   * Both inject overloads pass straight to a private method that sets each member in turn.
   */
  @Override
  public void inject(WordsSelectionActivity activity) {
    injectWordsSelectionActivity(activity);
  }

  @Override
  public void inject(WordSelectionPageFragment wordSelectionPageFragment) {
    injectWordSelectionPageFragment(wordSelectionPageFragment);
  }

  /**
   * Base-activity members come first, then the activity's own members. Each value from the
   * dependencies is checked for null, so a missing binding throws there and leaves the members set
   * before it already assigned.
   */
  private WordsSelectionActivity injectWordsSelectionActivity(WordsSelectionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, Preconditions.checkNotNullFromComponent(wordSelectionDependencies.providePreferencesManager()));
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideRxBus()));
    // The presenter comes from the scoped provider, not from the dependencies, so repeated
    // injection returns the instance made on the first call.
    WordsSelectionActivity_MembersInjector.injectPresenter(instance, providesWordSelectionUpdPresenter$app_ewaReleaseProvider.get());
    WordsSelectionActivity_MembersInjector.injectSpeaker(instance, Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideSpeaker()));
    return instance;
  }

  /**
   * Sets the page presenter and the bus. Every fragment injected by the same component gets the
   * same page presenter instance.
   */
  private WordSelectionPageFragment injectWordSelectionPageFragment(
      WordSelectionPageFragment instance) {
    WordSelectionPageFragment_MembersInjector.injectPresenter(instance, provideWordSelectionPagePresenterProvider.get());
    // The bus is fetched from the dependencies on each injection and is not cached by this
    // component.
    WordSelectionPageFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideRxBus()));
    return instance;
  }

  /**
   * The only public way to build the component, reached through the static factory() method. Each
   * create call builds a separate component with its own scoped instances.
   */
  private static final class Factory implements WordSelectionComponent.Factory {
    @Override
    public WordSelectionComponent create(WordSelectionDependencies appComponent) {
      // Fails at once with a NullPointerException on null input, instead of failing later inside
      // an adapter's get().
      Preconditions.checkNotNull(appComponent);
      return new DaggerWordSelectionComponent(appComponent);
    }
  }

  /**
   * Every adapter below follows one pattern: it keeps the dependencies reference and forwards
   * get() to one provide method.
   */
  private static final class ApiClientProvider implements Provider<ApiClient> {
    private final WordSelectionDependencies wordSelectionDependencies;

    ApiClientProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public ApiClient get() {
      // checkNotNullFromComponent throws if the dependencies return null, so the presenter
      // factories never receive a null ApiClient.
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideApiClient());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final WordSelectionDependencies wordSelectionDependencies;

    PreferencesManagerProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public PreferencesManager get() {
      // This adapter and the activity's direct injection call the same providePreferencesManager
      // method. Whether they get one shared object depends on that method.
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.providePreferencesManager());
    }
  }

  private static final class DbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final WordSelectionDependencies wordSelectionDependencies;

    DbProviderFactoryProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideDbProviderFactory());
    }
  }

  private static final class DictionaryInteractorProvider implements Provider<DictionaryInteractor> {
    private final WordSelectionDependencies wordSelectionDependencies;

    DictionaryInteractorProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public DictionaryInteractor get() {
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideDictionaryInteractor());
    }
  }

  private static final class FieldsHelperProvider implements Provider<FieldsHelper> {
    private final WordSelectionDependencies wordSelectionDependencies;

    FieldsHelperProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public FieldsHelper get() {
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideFieldsHelper());
    }
  }

  private static final class QdslHelperProvider implements Provider<QdslHelper> {
    private final WordSelectionDependencies wordSelectionDependencies;

    QdslHelperProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public QdslHelper get() {
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideQdslHelper());
    }
  }

  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final WordSelectionDependencies wordSelectionDependencies;

    UserInteractorProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public UserInteractor get() {
      // The user interactor is used only by the activity presenter factory.
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideUserInteractor());
    }
  }

  private static final class PronunciationPlayerManagerProvider implements Provider<PronunciationPlayerManager> {
    private final WordSelectionDependencies wordSelectionDependencies;

    PronunciationPlayerManagerProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public PronunciationPlayerManager get() {
      // The pronunciation player is used only by the page presenter factory.
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.providePronunciationPlayerManager());
    }
  }

  private static final class ApiServiceProvider implements Provider<ApiService> {
    private final WordSelectionDependencies wordSelectionDependencies;

    ApiServiceProvider(WordSelectionDependencies wordSelectionDependencies) {
      this.wordSelectionDependencies = wordSelectionDependencies;
    }

    @Override
    public ApiService get() {
      // The API service is passed only to the page presenter. The activity presenter gets an
      // ApiClient instead.
      return Preconditions.checkNotNullFromComponent(wordSelectionDependencies.provideApiService());
    }
  }
}
