/*
 * Dagger Factory for LibraryMainContainerBindings. It keeps nine providers, for the UserInfo
 * stream, five features, the error handler, localized resources and the coordinator. get()
 * resolves all nine in constructor order and passes them to newInstance, which calls the
 * constructor. create builds the factory from the same providers. Arguments are passed by
 * position, so the order in newInstance has to match the constructor, where several parameters
 * differ only by their feature type.
 */
package com.alnetor.library.ui.container;

import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature;
import com.alnetor.library.ui.container.feature.BookChooserFeature;
import com.alnetor.library.ui.container.feature.LibraryRateFeature;
import com.alnetor.library_domain.entity.UserInfo;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LibraryMainContainerBindings_Factory implements Factory<LibraryMainContainerBindings> {
  /**
   * Provides the UserInfo Observable itself, which the bindings later connect to libraryFeature
   * and recommendationsFeature.
   */
  private final Provider<Observable<UserInfo>> userInfoObservableProvider;

  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<LibraryRateFeature> libraryRateFeatureProvider;

  private final Provider<BookChooserFeature> bookChooserFeatureProvider;

  private final Provider<UserBooksFeature> userBooksFeatureProvider;

  private final Provider<ErrorHandlerOverall> errorHandlerProvider;

  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  /**
   * The coordinator comes from its own provider; the fragment's members injector takes it from a
   * separate provider too.
   */
  private final Provider<LibraryCoordinator> coordinatorProvider;

  private final Provider<RecommendationsFeature> recommendationsFeatureProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LibraryMainContainerBindings_Factory(
      Provider<Observable<UserInfo>> userInfoObservableProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<LibraryRateFeature> libraryRateFeatureProvider,
      Provider<BookChooserFeature> bookChooserFeatureProvider,
      Provider<UserBooksFeature> userBooksFeatureProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryCoordinator> coordinatorProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    this.userInfoObservableProvider = userInfoObservableProvider;
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.libraryRateFeatureProvider = libraryRateFeatureProvider;
    this.bookChooserFeatureProvider = bookChooserFeatureProvider;
    this.userBooksFeatureProvider = userBooksFeatureProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.recommendationsFeatureProvider = recommendationsFeatureProvider;
  }

  @Override
  public LibraryMainContainerBindings get() {
    // get() builds a new LibraryMainContainerBindings on every call. Keeping one per screen, as
    // the class's @PerScreen annotation asks, has to happen where this factory is used. Each
    // feature provider is resolved here as well, so the features the bindings dispose in clear()
    // are the ones handed over at this point.
    return newInstance(userInfoObservableProvider.get(), libraryFeatureProvider.get(), libraryRateFeatureProvider.get(), bookChooserFeatureProvider.get(), userBooksFeatureProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), coordinatorProvider.get(), recommendationsFeatureProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static LibraryMainContainerBindings_Factory create(
      Provider<Observable<UserInfo>> userInfoObservableProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<LibraryRateFeature> libraryRateFeatureProvider,
      Provider<BookChooserFeature> bookChooserFeatureProvider,
      Provider<UserBooksFeature> userBooksFeatureProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryCoordinator> coordinatorProvider,
      Provider<RecommendationsFeature> recommendationsFeatureProvider) {
    return new LibraryMainContainerBindings_Factory(userInfoObservableProvider, libraryFeatureProvider, libraryRateFeatureProvider, bookChooserFeatureProvider, userBooksFeatureProvider, errorHandlerProvider, l10nResourcesProvider, coordinatorProvider, recommendationsFeatureProvider);
  }

  /**
   * Builds the bindings from instances that are already resolved, bypassing the providers; the
   * parameter order has to follow the constructor's exactly.
   */
  public static LibraryMainContainerBindings newInstance(Observable<UserInfo> userInfoObservable,
      LibraryFeature libraryFeature, LibraryRateFeature libraryRateFeature,
      BookChooserFeature bookChooserFeature, UserBooksFeature userBooksFeature,
      ErrorHandlerOverall errorHandler, L10nResourcesOverall l10nResources,
      LibraryCoordinator coordinator, RecommendationsFeature recommendationsFeature) {
    return new LibraryMainContainerBindings(userInfoObservable, libraryFeature, libraryRateFeature, bookChooserFeature, userBooksFeature, errorHandler, l10nResources, coordinator, recommendationsFeature);
  }
}
