/*
 * Produces a LinkShareService from a Context. get() reads the Context from its Provider and passes
 * it to ShareModule.provideLinkShareService, rejecting a null result with a NullPointerException.
 * No instance is kept here; DoubleCheck in DaggerShareComponent limits it to one service per
 * component.
 */
package com.alnetor.share.di;

import android.content.Context;

import com.alnetor.share.services.LinkShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideLinkShareServiceFactory implements Factory<LinkShareService> {
  private final javax.inject.Provider<Context> contextProvider;

  public ShareModule_ProvideLinkShareServiceFactory(
      javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkShareService get() {
    // Each call reads the Context anew and asks the module for a new service.
    return provideLinkShareService(contextProvider.get());
  }

  public static ShareModule_ProvideLinkShareServiceFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ShareModule_ProvideLinkShareServiceFactory(contextProvider);
  }

  public static LinkShareService provideLinkShareService(Context context) {
    return Preconditions.checkNotNullFromProvides(ShareModule.provideLinkShareService(context));
  }
}
