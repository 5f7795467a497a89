/*
 * Provides a RedeemNotificationControl by resolving an ApiService and passing it to
 * ManagersModule.providePushControlManager. get() resolves and delegates, and the static method
 * rejects a null result with a NullPointerException.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvidePushControlManagerFactory implements Factory<RedeemNotificationControl> {
  private final Provider<ApiService> apiServiceProvider;

  public ManagersModule_ProvidePushControlManagerFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RedeemNotificationControl get() {
    // Nothing is cached here, so two get() calls invoke the module method twice, each time with
    // whatever ApiService the provider returns.
    return providePushControlManager(apiServiceProvider.get());
  }

  public static ManagersModule_ProvidePushControlManagerFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ManagersModule_ProvidePushControlManagerFactory(apiServiceProvider);
  }

  public static RedeemNotificationControl providePushControlManager(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(ManagersModule.providePushControlManager(apiService));
  }
}
