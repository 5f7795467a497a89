/*
 * Supplies a SearchFeature by passing a time capsule, a filter, a library repository and a user
 * language string to the static SimpleSearchModule.provideSearchFeature. Each get call reads all
 * four providers and calls the module method again, so nothing is cached here.
 * DaggerSimpleSearchComponent wraps this factory in DoubleCheck, so one feature is built per
 * component.
 */
package com.alnetor.library.ui.simplesearch.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library_domain.entity.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleSearchModule_ProvideSearchFeatureFactory implements Factory<SearchFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<Filter> filterProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<String> userLangProvider;

  public SimpleSearchModule_ProvideSearchFeatureFactory(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<Filter> filterProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.filterProvider = filterProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userLangProvider = userLangProvider;
  }

  @Override
  public SearchFeature get() {
    return provideSearchFeature(timeCapsuleProvider.get(), filterProvider.get(), libraryRepositoryProvider.get(), userLangProvider.get());
  }

  // Only stores the four providers. None of them is read until get is called.
  public static SimpleSearchModule_ProvideSearchFeatureFactory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<Filter> filterProvider,
      Provider<LibraryRepository> libraryRepositoryProvider, Provider<String> userLangProvider) {
    return new SimpleSearchModule_ProvideSearchFeatureFactory(timeCapsuleProvider, filterProvider, libraryRepositoryProvider, userLangProvider);
  }

  // Usable with concrete values directly. If the module method returns null,
  // checkNotNullFromProvides throws a NullPointerException instead of handing null to the caller.
  public static SearchFeature provideSearchFeature(AndroidTimeCapsule timeCapsule, Filter filter,
      LibraryRepository libraryRepository, String userLang) {
    return Preconditions.checkNotNullFromProvides(SimpleSearchModule.provideSearchFeature(timeCapsule, filter, libraryRepository, userLang));
  }
}
