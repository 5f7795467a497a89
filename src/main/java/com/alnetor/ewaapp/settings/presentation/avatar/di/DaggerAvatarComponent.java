/*
 * Wires the avatar screen's object graph. A Factory takes an AvatarDependencies, the constructor
 * builds the Providers once in initialize, and inject hands the fragment a Provider for its
 * presenter. UserInteractor and ErrorHandler are fetched lazily from AvatarDependencies each time
 * their Providers are asked. The presenter Provider is wrapped in DoubleCheck, so every fragment
 * injected by one component instance shares a single presenter created on the first get().
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAvatarComponent implements AvatarComponent {
  private final DaggerAvatarComponent avatarComponent = this;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<SelectAvatarPresenter> provideSelectAvatarPresenterProvider;

  private DaggerAvatarComponent(AvatarDependencies avatarDependencies) {

    initialize(avatarDependencies);
  }

  public static AvatarComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AvatarDependencies avatarDependencies) {
    // These adapters call AvatarDependencies only when get() runs, not at this point.
    this.provideUserInteractorProvider = new UserInteractorDependencyProvider(avatarDependencies);
    this.provideErrorHandlerProvider = new ErrorHandlerDependencyProvider(avatarDependencies);
    // DoubleCheck caches the first result, so the two dependency Providers above are read for the
    // presenter only once, when it is first created.
    this.provideSelectAvatarPresenterProvider = DoubleCheck.provider(AvatarModule_ProvideSelectAvatarPresenterFactory.create(provideUserInteractorProvider, provideErrorHandlerProvider));
  }

  @Override
  public void inject(SelectAvatarFragment fragment) {
    injectSelectAvatarFragment(fragment);
  }

  private SelectAvatarFragment injectSelectAvatarFragment(SelectAvatarFragment instance) {
    // The fragment receives the cached Provider, so repeated get() calls and later injections with
    // this component return the same presenter.
    SelectAvatarFragment_MembersInjector.injectPresenterProvider(instance, provideSelectAvatarPresenterProvider);
    return instance;
  }

  private static final class Factory implements AvatarComponent.Factory {
    @Override
    public AvatarComponent create(AvatarDependencies avatarDependencies) {
      // A null argument fails here with NullPointerException, before any Providers exist.
      Preconditions.checkNotNull(avatarDependencies);
      return new DaggerAvatarComponent(avatarDependencies);
    }
  }

  private static final class UserInteractorDependencyProvider implements Provider<UserInteractor> {
    private final AvatarDependencies avatarDependencies;

    UserInteractorDependencyProvider(AvatarDependencies avatarDependencies) {
      this.avatarDependencies = avatarDependencies;
    }

    @Override
    public UserInteractor get() {
      // A null from AvatarDependencies throws NullPointerException when get() runs, not when the
      // component is created.
      return Preconditions.checkNotNullFromComponent(avatarDependencies.provideUserInteractor());
    }
  }

  private static final class ErrorHandlerDependencyProvider implements Provider<ErrorHandler> {
    private final AvatarDependencies avatarDependencies;

    ErrorHandlerDependencyProvider(AvatarDependencies avatarDependencies) {
      this.avatarDependencies = avatarDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(avatarDependencies.provideErrorHandler());
    }
  }
}
