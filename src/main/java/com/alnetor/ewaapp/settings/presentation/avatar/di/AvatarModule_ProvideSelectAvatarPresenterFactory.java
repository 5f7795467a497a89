/*
 * Builds a SelectAvatarPresenter by pulling a UserInteractor and an ErrorHandler from their
 * Providers and passing them to provideSelectAvatarPresenter on the AvatarModule singleton.
 * DaggerAvatarComponent wraps an instance of this factory in DoubleCheck, so within one component
 * this get() runs only for the first presenter request.
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvatarModule_ProvideSelectAvatarPresenterFactory implements Factory<SelectAvatarPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AvatarModule_ProvideSelectAvatarPresenterFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectAvatarPresenter get() {
    // Both dependencies are resolved again on every call, and nothing is cached in this factory.
    return provideSelectAvatarPresenter(userInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static AvatarModule_ProvideSelectAvatarPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AvatarModule_ProvideSelectAvatarPresenterFactory(userInteractorProvider, errorHandlerProvider);
  }

  public static SelectAvatarPresenter provideSelectAvatarPresenter(UserInteractor userInteractor,
      ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(AvatarModule.INSTANCE.provideSelectAvatarPresenter(userInteractor, errorHandler));
  }
}
