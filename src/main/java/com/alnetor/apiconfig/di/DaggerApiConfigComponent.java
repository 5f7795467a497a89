/*
 * Builds a ConfigSource backed by RemoteProperties from a PropertiesApiProvider. Factory.create
 * rejects a null PropertiesApiProvider and then builds the component. initialize chains three
 * providers: a PropertiesApi fetched from the PropertiesApiProvider, a RemoteProperties built from
 * it, and a DoubleCheck cache. Because of that cache, provideConfigSource returns the same
 * RemoteProperties on every call within one component.
 */
package com.alnetor.apiconfig.di;

import com.alnetor.apiconfig.data.RemoteProperties;
import com.alnetor.apiconfig.data.RemoteProperties_Factory;
import com.alnetor.data.properties.PropertiesApi;
import com.alnetor.di.providers.PropertiesApiProvider;
import com.alnetor.remoteconfig.ConfigSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApiConfigComponent implements ApiConfigComponent {
  private final DaggerApiConfigComponent apiConfigComponent = this;

  private Provider<PropertiesApi> providePropertiesApiProvider;

  private Provider<RemoteProperties> remotePropertiesProvider;

  private Provider<ConfigSource> bindConfigSourceProvider;

  // Reached only through Factory.create, after the argument has passed the null check.
  private DaggerApiConfigComponent(PropertiesApiProvider propertiesApiProviderParam) {

    initialize(propertiesApiProviderParam);

  }

  public static ApiConfigComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PropertiesApiProvider propertiesApiProviderParam) {
    // Each provider wraps the previous one, so these assignments must stay in this order.
    this.providePropertiesApiProvider = new ProvidePropertiesApiProvider(propertiesApiProviderParam);
    this.remotePropertiesProvider = RemoteProperties_Factory.create(providePropertiesApiProvider);
    // Caches the first RemoteProperties it builds. The raw cast lets that cached provider stand in
    // as Provider<ConfigSource>.
    this.bindConfigSourceProvider = DoubleCheck.provider((Provider) remotePropertiesProvider);
  }

  @Override
  public ConfigSource provideConfigSource() {
    // The first call triggers providePropertiesApi and builds RemoteProperties; every later call
    // returns that cached instance.
    return bindConfigSourceProvider.get();
  }

  private static final class Factory implements ApiConfigComponent.Factory {
    @Override
    public ApiConfigComponent create(PropertiesApiProvider propertiesApiProviderParam) {
      // Fails at creation time instead of at the first get when no PropertiesApiProvider is
      // passed.
      Preconditions.checkNotNull(propertiesApiProviderParam);
      return new DaggerApiConfigComponent(propertiesApiProviderParam);
    }
  }

  private static final class ProvidePropertiesApiProvider implements Provider<PropertiesApi> {
    private final PropertiesApiProvider propertiesApiProvider;

    ProvidePropertiesApiProvider(PropertiesApiProvider propertiesApiProvider) {
      this.propertiesApiProvider = propertiesApiProvider;
    }

    @Override
    public PropertiesApi get() {
      // Throws if providePropertiesApi returns null, so RemoteProperties never receives a null
      // API.
      return Preconditions.checkNotNullFromComponent(propertiesApiProvider.providePropertiesApi());
    }
  }
}
