/*
 * Supplies a WordSelectionPagePresenter from a DictionaryInteractor, a QdslHelper, a
 * PronunciationPlayerManager, a WordSelectionRepository and an ApiService. Each is taken from its
 * provider in get and passed to WordSelectionModule.provideWordSelectionPagePresenter. create
 * wires in the five providers, and each get call resolves all five again before calling the module
 * method and checking for null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordSelectionModule_ProvideWordSelectionPagePresenterFactory implements Factory<WordSelectionPagePresenter> {
  /**
   * The source of the DictionaryInteractor passed as the interactor argument.
   */
  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * The source of the PronunciationPlayerManager passed as manager.
   */
  private final Provider<PronunciationPlayerManager> managerProvider;

  private final Provider<WordSelectionRepository> wordSelectionRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Providers are held without checks and without being resolved, so nothing is built until get
   * runs.
   */
  public WordSelectionModule_ProvideWordSelectionPagePresenterFactory(
      Provider<DictionaryInteractor> interactorProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> managerProvider,
      Provider<WordSelectionRepository> wordSelectionRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.interactorProvider = interactorProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.managerProvider = managerProvider;
    this.wordSelectionRepositoryProvider = wordSelectionRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WordSelectionPagePresenter get() {
    // Providers are called in argument order: DictionaryInteractor, QdslHelper,
    // PronunciationPlayerManager, WordSelectionRepository, ApiService. For example, if the
    // repository provider throws, the ApiService provider is never asked.
    return provideWordSelectionPagePresenter(interactorProvider.get(), qdslHelperProvider.get(), managerProvider.get(), wordSelectionRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static WordSelectionModule_ProvideWordSelectionPagePresenterFactory create(
      Provider<DictionaryInteractor> interactorProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> managerProvider,
      Provider<WordSelectionRepository> wordSelectionRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new WordSelectionModule_ProvideWordSelectionPagePresenterFactory(interactorProvider, qdslHelperProvider, managerProvider, wordSelectionRepositoryProvider, apiServiceProvider);
  }

  /**
   * A static form for callers that already hold resolved values.
   */
  public static WordSelectionPagePresenter provideWordSelectionPagePresenter(
      DictionaryInteractor interactor, QdslHelper qdslHelper, PronunciationPlayerManager manager,
      WordSelectionRepository wordSelectionRepository, ApiService apiService) {
    // A null presenter from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordSelectionModule.provideWordSelectionPagePresenter(interactor, qdslHelper, manager, wordSelectionRepository, apiService));
  }
}
