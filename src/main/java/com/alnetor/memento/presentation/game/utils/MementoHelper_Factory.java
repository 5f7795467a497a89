/*
 * Supplies MementoHelper objects to Dagger. On each get() it reads one ResourcesDelegate from its
 * provider and hands it to the helper's constructor through newInstance; create only wraps the
 * provider.
 */
package com.alnetor.memento.presentation.game.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoHelper_Factory implements Factory<MementoHelper> {
  private final Provider<ResourcesDelegate> resourcesDelegateProvider;

  public MementoHelper_Factory(Provider<ResourcesDelegate> resourcesDelegateProvider) {
    this.resourcesDelegateProvider = resourcesDelegateProvider;
  }

  @Override
  public MementoHelper get() {
    // Nothing is cached here, so each call builds a new helper.
    return newInstance(resourcesDelegateProvider.get());
  }

  public static MementoHelper_Factory create(
      Provider<ResourcesDelegate> resourcesDelegateProvider) {
    return new MementoHelper_Factory(resourcesDelegateProvider);
  }

  public static MementoHelper newInstance(ResourcesDelegate resourcesDelegate) {
    return new MementoHelper(resourcesDelegate);
  }
}
