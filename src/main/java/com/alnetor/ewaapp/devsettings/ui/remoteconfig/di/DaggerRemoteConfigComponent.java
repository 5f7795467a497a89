/*
 * Wires the remote config dev screen. The nested Factory checks its two arguments for null and
 * builds the component, whose constructor runs initialize to set up providers for the use case,
 * transformer, source type and bindings. inject then hands the fragment the bindings provider. The
 * use case is fetched from RemoteConfigDependencies whenever its provider is queried, while the
 * transformer and bindings are memoized per component by DoubleCheck. As a result, every get on
 * one component's bindings provider returns the same object.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.di;

import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigBindings;
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigBindings_Factory;
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigFragment;
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.RemoteConfigFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer.RemoteConfigTransformer;
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer.RemoteConfigTransformer_Factory;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.alnetor.remoteconfig.SourceType;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRemoteConfigComponent implements RemoteConfigComponent {
  private final DaggerRemoteConfigComponent remoteConfigComponent = this;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<RemoteConfigTransformer> remoteConfigTransformerProvider;

  private Provider<SourceType> configSourceTypeProvider;

  private Provider<RemoteConfigBindings> remoteConfigBindingsProvider;

  private DaggerRemoteConfigComponent(RemoteConfigDependencies remoteConfigDependenciesParam,
      SourceType configSourceTypeParam) {

    initialize(remoteConfigDependenciesParam, configSourceTypeParam);

  }

  public static RemoteConfigComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RemoteConfigDependencies remoteConfigDependenciesParam,
      final SourceType configSourceTypeParam) {
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(remoteConfigDependenciesParam);
    this.remoteConfigTransformerProvider = DoubleCheck.provider(RemoteConfigTransformer_Factory.create());
    // The source type passed to create is returned as-is by every get.
    this.configSourceTypeProvider = InstanceFactory.create(configSourceTypeParam);
    // The three providers above must be assigned first, since create captures their current
    // values; moving this line up would capture nulls. DoubleCheck makes the first get build the
    // bindings and every later get return that same instance.
    this.remoteConfigBindingsProvider = DoubleCheck.provider(RemoteConfigBindings_Factory.create(provideRemoteConfigUseCaseProvider, remoteConfigTransformerProvider, configSourceTypeProvider));
  }

  @Override
  public void inject(RemoteConfigFragment fragment) {
    injectRemoteConfigFragment(fragment);
  }

  private RemoteConfigFragment injectRemoteConfigFragment(RemoteConfigFragment instance) {
    // The memoized provider is stored rather than a bindings instance, so nothing is built until
    // the fragment calls get.
    RemoteConfigFragment_MembersInjector.injectBindingsProvider(instance, remoteConfigBindingsProvider);
    return instance;
  }

  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final RemoteConfigDependencies remoteConfigDependencies;

    ProvideRemoteConfigUseCaseProvider(RemoteConfigDependencies remoteConfigDependencies) {
      this.remoteConfigDependencies = remoteConfigDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      // Asks the dependencies on each call and throws if they return null. Because the bindings
      // provider is memoized, this runs only when the bindings are first built.
      return Preconditions.checkNotNullFromComponent(remoteConfigDependencies.provideRemoteConfigUseCase());
    }
  }

  private static final class Factory implements RemoteConfigComponent.Factory {
    @Override
    public RemoteConfigComponent create(RemoteConfigDependencies remoteConfigDependencies,
        SourceType configSourceType) {
      Preconditions.checkNotNull(remoteConfigDependencies);
      Preconditions.checkNotNull(configSourceType);
      return new DaggerRemoteConfigComponent(remoteConfigDependencies, configSourceType);
    }
  }
}
