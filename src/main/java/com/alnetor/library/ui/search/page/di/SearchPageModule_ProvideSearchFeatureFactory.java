/*
 * Supplies a SearchFeature for the search page by resolving four providers and passing their
 * values to SearchPageModule.provideSearchFeature. Each get() reads every provider again and
 * builds a new feature. Any sharing comes from the caller, as when the component wraps this
 * factory in DoubleCheck.
 */
package com.alnetor.library.ui.search.page.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library_domain.entity.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPageModule_ProvideSearchFeatureFactory
    implements Factory<SearchFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<Filter> filterProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<String> userLangProvider;

  public SearchPageModule_ProvideSearchFeatureFactory(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<Filter> filterProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<String> userLangProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.filterProvider = filterProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userLangProvider = userLangProvider;
  }

  @Override
  public SearchFeature get() {
    // Providers are read in the order time capsule, filter, repository, language, which matches
    // the parameter order of the module method.
    return provideSearchFeature(
        timeCapsuleProvider.get(),
        filterProvider.get(),
        libraryRepositoryProvider.get(),
        userLangProvider.get());
  }

  public static SearchPageModule_ProvideSearchFeatureFactory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<Filter> filterProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<String> userLangProvider) {
    return new SearchPageModule_ProvideSearchFeatureFactory(
        timeCapsuleProvider, filterProvider, libraryRepositoryProvider, userLangProvider);
  }

  /**
   * Lets a caller that already holds the four values build the feature without providers; a null
   * result from the module method throws NullPointerException.
   */
  public static SearchFeature provideSearchFeature(
      AndroidTimeCapsule timeCapsule,
      Filter filter,
      LibraryRepository libraryRepository,
      String userLang) {
    return Preconditions.checkNotNullFromProvides(
        SearchPageModule.provideSearchFeature(timeCapsule, filter, libraryRepository, userLang));
  }
}
