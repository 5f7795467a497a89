/*
 * Builds RemoteProperties from a PropertiesApi supplied by a Provider. Each get pulls the
 * PropertiesApi again and builds a new instance, so a caller that needs one shared object must
 * cache it, as DaggerApiConfigComponent does with DoubleCheck.
 */
package com.alnetor.apiconfig.data;

import com.alnetor.data.properties.PropertiesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteProperties_Factory implements Factory<RemoteProperties> {
  private final Provider<PropertiesApi> propertiesApiProvider;

  public RemoteProperties_Factory(Provider<PropertiesApi> propertiesApiProvider) {
    this.propertiesApiProvider = propertiesApiProvider;
  }

  @Override
  public RemoteProperties get() {
    return newInstance(propertiesApiProvider.get());
  }

  public static RemoteProperties_Factory create(
      Provider<PropertiesApi> propertiesApiProvider) {
    return new RemoteProperties_Factory(propertiesApiProvider);
  }

  // Lets a caller that already holds a PropertiesApi build the object without going through a
  // Provider.
  public static RemoteProperties newInstance(PropertiesApi propertiesApi) {
    return new RemoteProperties(propertiesApi);
  }
}
