/*
 * Builds RemoteConfigBindings from three dependencies: a remote config use case, a transformer and
 * a source type. get resolves one value from each provider and passes them to newInstance, which
 * calls the constructor. create only wraps the providers, and newInstance lets callers supply
 * ready instances without any providers.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig;

import com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer.RemoteConfigTransformer;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.alnetor.remoteconfig.SourceType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigBindings_Factory implements Factory<RemoteConfigBindings> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<RemoteConfigTransformer> transformerProvider;

  private final Provider<SourceType> configSourceTypeProvider;

  public RemoteConfigBindings_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<RemoteConfigTransformer> transformerProvider,
      Provider<SourceType> configSourceTypeProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.transformerProvider = transformerProvider;
    this.configSourceTypeProvider = configSourceTypeProvider;
  }

  @Override
  public RemoteConfigBindings get() {
    // Arguments are resolved in constructor order. Nothing is cached here, so each call builds a
    // new bindings object unless the caller wraps this factory, as the component does with
    // DoubleCheck.
    return newInstance(remoteConfigUseCaseProvider.get(), transformerProvider.get(), configSourceTypeProvider.get());
  }

  public static RemoteConfigBindings_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<RemoteConfigTransformer> transformerProvider,
      Provider<SourceType> configSourceTypeProvider) {
    return new RemoteConfigBindings_Factory(remoteConfigUseCaseProvider, transformerProvider, configSourceTypeProvider);
  }

  public static RemoteConfigBindings newInstance(RemoteConfigUseCase remoteConfigUseCase,
      RemoteConfigTransformer transformer, SourceType configSourceType) {
    return new RemoteConfigBindings(remoteConfigUseCase, transformer, configSourceType);
  }
}
