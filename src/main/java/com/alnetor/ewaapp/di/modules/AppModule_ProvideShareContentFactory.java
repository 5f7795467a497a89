/*
 * Assembles a ShareContent from three inputs: a UserInteractor, a RemoteConfigUseCase and a
 * Context. get resolves all three providers and passes them to AppModule.provideShareContent. The
 * module's return value is null-checked before it is returned. No state is held apart from the
 * three providers.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideShareContentFactory implements Factory<ShareContent> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideShareContentFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigProvider, Provider<Context> contextProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareContent get() {
    // The providers are resolved left to right, user interactor first, then remote config, then
    // context. If an earlier provider throws, the later ones are never called.
    return provideShareContent(userInteractorProvider.get(), remoteConfigProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideShareContentFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideShareContentFactory(userInteractorProvider, remoteConfigProvider, contextProvider);
  }

  public static ShareContent provideShareContent(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfig, Context context) {
    // The argument order must match AppModule.provideShareContent exactly. Swapping the parameters
    // here would not compile, since the three have different types.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShareContent(userInteractor, remoteConfig, context));
  }
}
