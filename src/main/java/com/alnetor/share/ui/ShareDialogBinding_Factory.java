/*
 * Builds a ShareDialogBinding for Dagger from a ShareContentTransformer and a ShareContentFeature.
 * create wraps the two providers, and get() resolves both and passes them to newInstance. Because
 * newInstance always calls the constructor, each get() returns a new binding.
 */
package com.alnetor.share.ui;

import com.alnetor.share.domain.feature.ShareContentFeature;
import com.alnetor.share.ui.transformer.ShareContentTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDialogBinding_Factory implements Factory<ShareDialogBinding> {
  private final Provider<ShareContentTransformer> transformerProvider;

  private final Provider<ShareContentFeature> shareContentFeatureProvider;

  public ShareDialogBinding_Factory(Provider<ShareContentTransformer> transformerProvider,
      Provider<ShareContentFeature> shareContentFeatureProvider) {
    this.transformerProvider = transformerProvider;
    this.shareContentFeatureProvider = shareContentFeatureProvider;
  }

  @Override
  public ShareDialogBinding get() {
    // Both providers are asked on every call, the transformer first. Nothing is cached here, so
    // sharing between bindings depends only on what the providers return.
    return newInstance(transformerProvider.get(), shareContentFeatureProvider.get());
  }

  public static ShareDialogBinding_Factory create(
      Provider<ShareContentTransformer> transformerProvider,
      Provider<ShareContentFeature> shareContentFeatureProvider) {
    return new ShareDialogBinding_Factory(transformerProvider, shareContentFeatureProvider);
  }

  public static ShareDialogBinding newInstance(ShareContentTransformer transformer,
      ShareContentFeature shareContentFeature) {
    return new ShareDialogBinding(transformer, shareContentFeature);
  }
}
