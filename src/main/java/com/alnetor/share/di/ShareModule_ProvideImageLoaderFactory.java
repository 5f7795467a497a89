/*
 * Dagger factory for the InstagramImageLoader binding: it holds providers of Context and
 * InstagramCoverTransformer and, on each get(), pulls both and passes them to
 * ShareModule.provideImageLoader. It keeps no loader itself, so any reuse of loaders comes from a
 * scope applied where the factory is used.
 */
package com.alnetor.share.di;

import android.content.Context;

import com.alnetor.share.services.InstagramImageLoader;
import com.alnetor.share.ui.InstagramCoverTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideImageLoaderFactory implements Factory<InstagramImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<InstagramCoverTransformer> instagramCoverTransformerProvider;

  public ShareModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<InstagramCoverTransformer> instagramCoverTransformerProvider) {
    this.contextProvider = contextProvider;
    this.instagramCoverTransformerProvider = instagramCoverTransformerProvider;
  }

  @Override
  public InstagramImageLoader get() {
    // Both providers are asked anew on each call, so an unscoped transformer binding yields a
    // fresh transformer per loader.
    return provideImageLoader(contextProvider.get(), instagramCoverTransformerProvider.get());
  }

  public static ShareModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<InstagramCoverTransformer> instagramCoverTransformerProvider) {
    return new ShareModule_ProvideImageLoaderFactory(contextProvider, instagramCoverTransformerProvider);
  }

  public static InstagramImageLoader provideImageLoader(Context context,
      InstagramCoverTransformer instagramCoverTransformer) {
    // A null from the module method throws NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(ShareModule.provideImageLoader(context, instagramCoverTransformer));
  }
}
