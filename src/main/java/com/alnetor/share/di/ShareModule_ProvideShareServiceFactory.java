/*
 * Combines four share services into one ShareContentService. get() reads each service from its
 * Provider and passes all four to ShareModule.provideShareService, which returns the combined
 * service; a null result becomes a NullPointerException. The factory holds only the four providers
 * and caches nothing, so each get() queries all four again and asks the module for a new combined
 * service.
 */
package com.alnetor.share.di;

import com.alnetor.share.ShareContentService;
import com.alnetor.share.services.FacebookShareService;
import com.alnetor.share.services.InstagramShareService;
import com.alnetor.share.services.LinkShareService;
import com.alnetor.share.services.WhatsAppShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareServiceFactory implements Factory<ShareContentService> {
  /**
   * The four provider fields have distinct types, so the compiler rejects a swapped argument in
   * the constructor, in create() or in provideShareService.
   */
  private final javax.inject.Provider<FacebookShareService> facebookShareServiceProvider;

  private final javax.inject.Provider<WhatsAppShareService> whatsAppShareServiceProvider;

  private final javax.inject.Provider<LinkShareService> linkShareServiceProvider;

  private final javax.inject.Provider<InstagramShareService> instagramShareServiceProvider;

  public ShareModule_ProvideShareServiceFactory(
      javax.inject.Provider<FacebookShareService> facebookShareServiceProvider,
      javax.inject.Provider<WhatsAppShareService> whatsAppShareServiceProvider,
      javax.inject.Provider<LinkShareService> linkShareServiceProvider,
      javax.inject.Provider<InstagramShareService> instagramShareServiceProvider) {
    this.facebookShareServiceProvider = facebookShareServiceProvider;
    this.whatsAppShareServiceProvider = whatsAppShareServiceProvider;
    this.linkShareServiceProvider = linkShareServiceProvider;
    this.instagramShareServiceProvider = instagramShareServiceProvider;
  }

  @Override
  public ShareContentService get() {
    // Providers are read in the order Facebook, WhatsApp, link, Instagram. In DaggerShareComponent
    // each of them is DoubleCheck-wrapped, so repeated calls here would receive the same four
    // service objects even though the module is called again.
    return provideShareService(facebookShareServiceProvider.get(), whatsAppShareServiceProvider.get(), linkShareServiceProvider.get(), instagramShareServiceProvider.get());
  }

  public static ShareModule_ProvideShareServiceFactory create(
      javax.inject.Provider<FacebookShareService> facebookShareServiceProvider,
      javax.inject.Provider<WhatsAppShareService> whatsAppShareServiceProvider,
      javax.inject.Provider<LinkShareService> linkShareServiceProvider,
      javax.inject.Provider<InstagramShareService> instagramShareServiceProvider) {
    // Each create() call allocates a new factory; in DaggerShareComponent the result is wrapped in
    // DoubleCheck, so get() there runs only once per component.
    return new ShareModule_ProvideShareServiceFactory(facebookShareServiceProvider, whatsAppShareServiceProvider, linkShareServiceProvider, instagramShareServiceProvider);
  }

  public static ShareContentService provideShareService(
      FacebookShareService facebookShareService,
      WhatsAppShareService whatsAppShareService, LinkShareService linkShareService,
      InstagramShareService instagramShareService) {
    // Static path for callers that already hold all four services; a null from ShareModule throws
    // a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(ShareModule.provideShareService(facebookShareService, whatsAppShareService, linkShareService, instagramShareService));
  }
}
