/*
 * Builds a FirebaseRemoteConfigTrigger from a RemoteConfigUseCase that it obtains through a
 * Provider.
 */
package com.alnetor.ewaapp.remoteconfig;

import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigTrigger_Factory implements Factory<FirebaseRemoteConfigTrigger> {
  private final Provider<RemoteConfigUseCase> remoteConfigTriggerProvider;

  public FirebaseRemoteConfigTrigger_Factory(
      Provider<RemoteConfigUseCase> remoteConfigTriggerProvider) {
    this.remoteConfigTriggerProvider = remoteConfigTriggerProvider;
  }

  @Override
  public FirebaseRemoteConfigTrigger get() {
    // Each call asks the provider again and constructs a new trigger. Nothing here caches, so a
    // single shared instance would depend on whoever wraps this factory.
    return newInstance(remoteConfigTriggerProvider.get());
  }

  public static FirebaseRemoteConfigTrigger_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigTriggerProvider) {
    return new FirebaseRemoteConfigTrigger_Factory(remoteConfigTriggerProvider);
  }

  /**
   * Lets a caller that already holds a use case build the trigger without going through a
   * Provider.
   */
  public static FirebaseRemoteConfigTrigger newInstance(RemoteConfigUseCase remoteConfigTrigger) {
    return new FirebaseRemoteConfigTrigger(remoteConfigTrigger);
  }
}
