/*
 * Sets the one OkHttpTrustMaker field of an EwaGlideModule that already exists. The provider is
 * resolved only inside injectMembers, once per call, so the module must be injected before it
 * reads that field.
 */
package com.alnetor.ewaapp;

import com.alnetor.ewa_core.network.OkHttpTrustMaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EwaGlideModule_MembersInjector implements MembersInjector<EwaGlideModule> {
  private final Provider<OkHttpTrustMaker> trustMakerProvider;

  public EwaGlideModule_MembersInjector(Provider<OkHttpTrustMaker> trustMakerProvider) {
    this.trustMakerProvider = trustMakerProvider;
  }

  public static MembersInjector<EwaGlideModule> create(
      Provider<OkHttpTrustMaker> trustMakerProvider) {
    return new EwaGlideModule_MembersInjector(trustMakerProvider);
  }

  @Override
  public void injectMembers(EwaGlideModule instance) {
    injectTrustMaker(instance, trustMakerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay reachable from this package.
   */
  public static void injectTrustMaker(EwaGlideModule instance, OkHttpTrustMaker trustMaker) {
    instance.trustMaker = trustMaker;
  }
}
