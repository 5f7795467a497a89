/*
 * Supplies SceneFactoryImpl to Dagger from a provider of a map that keys SceneBuilder values by
 * SceneId. get fetches the map and newInstance passes it to the SceneFactoryImpl constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SceneFactoryImpl_Factory implements Factory<SceneFactoryImpl> {
  private final Provider<Map<SceneId, SceneBuilder>> buildersProvider;

  public SceneFactoryImpl_Factory(Provider<Map<SceneId, SceneBuilder>> buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public SceneFactoryImpl get() {
    // The map is fetched again on each call, so every SceneFactoryImpl receives whatever map the
    // provider yields at that time.
    return newInstance(buildersProvider.get());
  }

  public static SceneFactoryImpl_Factory create(
      Provider<Map<SceneId, SceneBuilder>> buildersProvider) {
    return new SceneFactoryImpl_Factory(buildersProvider);
  }

  public static SceneFactoryImpl newInstance(Map<SceneId, SceneBuilder> builders) {
    return new SceneFactoryImpl(builders);
  }
}
