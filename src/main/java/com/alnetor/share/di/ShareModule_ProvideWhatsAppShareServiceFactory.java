/*
 * Produces a WhatsAppShareService from a Context. get() reads the Context from its Provider and
 * passes it to ShareModule.provideWhatsAppShareService, and a null result from the module becomes
 * a NullPointerException. Nothing is cached here; DaggerShareComponent wraps the factory in
 * DoubleCheck, which builds the service once per component.
 */
package com.alnetor.share.di;

import android.content.Context;

import com.alnetor.share.services.WhatsAppShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideWhatsAppShareServiceFactory implements Factory<WhatsAppShareService> {
  private final javax.inject.Provider<Context> contextProvider;

  public ShareModule_ProvideWhatsAppShareServiceFactory(
      javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsAppShareService get() {
    // Each call reads the Context anew and asks the module for a new service.
    return provideWhatsAppShareService(contextProvider.get());
  }

  public static ShareModule_ProvideWhatsAppShareServiceFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ShareModule_ProvideWhatsAppShareServiceFactory(contextProvider);
  }

  public static WhatsAppShareService provideWhatsAppShareService(Context context) {
    // The same null check applies when a caller uses this static method directly with its own
    // Context.
    return Preconditions.checkNotNullFromProvides(ShareModule.provideWhatsAppShareService(context));
  }
}
