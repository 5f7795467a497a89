/*
 * Builds MementoGameMapper objects for Dagger. Each get() call takes one GameResourcesManager, one
 * ResourcesDelegate and one MementoHelper from the stored providers and passes them, in that
 * order, to the mapper's constructor through newInstance. The static create method only wraps the
 * three providers. newInstance lets a caller that already holds the three dependencies build a
 * mapper without providers.
 */
package com.alnetor.memento.presentation.game.mapper;

import com.alnetor.memento.presentation.game.utils.MementoHelper;
import com.alnetor.memento.presentation.game.utils.ResourcesDelegate;
import com.alnetor.memento.utils.GameResourcesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoGameMapper_Factory implements Factory<MementoGameMapper> {
  private final Provider<GameResourcesManager> gameResourcesManagerProvider;

  private final Provider<ResourcesDelegate> resourcesDelegateProvider;

  private final Provider<MementoHelper> mementoHelperProvider;

  public MementoGameMapper_Factory(
      Provider<GameResourcesManager> gameResourcesManagerProvider,
      Provider<ResourcesDelegate> resourcesDelegateProvider,
      Provider<MementoHelper> mementoHelperProvider) {
    this.gameResourcesManagerProvider = gameResourcesManagerProvider;
    this.resourcesDelegateProvider = resourcesDelegateProvider;
    this.mementoHelperProvider = mementoHelperProvider;
  }

  @Override
  public MementoGameMapper get() {
    // Every call asks each provider again, so whether two mappers share a dependency depends on
    // that provider's scope, not on this factory.
    return newInstance(
        gameResourcesManagerProvider.get(), resourcesDelegateProvider.get(), mementoHelperProvider.get());
  }

  public static MementoGameMapper_Factory create(
      Provider<GameResourcesManager> gameResourcesManagerProvider,
      Provider<ResourcesDelegate> resourcesDelegateProvider,
      Provider<MementoHelper> mementoHelperProvider) {
    return new MementoGameMapper_Factory(gameResourcesManagerProvider, resourcesDelegateProvider, mementoHelperProvider);
  }

  public static MementoGameMapper newInstance(GameResourcesManager gameResourcesManager,
      ResourcesDelegate resourcesDelegate, MementoHelper mementoHelper) {
    return new MementoGameMapper(gameResourcesManager, resourcesDelegate, mementoHelper);
  }
}
