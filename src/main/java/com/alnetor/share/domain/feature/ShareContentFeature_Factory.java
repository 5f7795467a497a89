/*
 * Builds ShareContentFeature instances for Dagger from four providers: a share content service,
 * analytics parameters, an Instagram image loader and a map of shareable content keyed by share
 * type. get() pulls one value from each provider and hands them, in constructor order, to
 * newInstance. Nothing is cached here, so every get() call builds a new feature.
 */
package com.alnetor.share.domain.feature;

import com.alnetor.share.ShareContentService;
import com.alnetor.share.ShareableContent;
import com.alnetor.share.analytic.ShareAnalyticParams;
import com.alnetor.share.services.InstagramImageLoader;
import com.alnetor.share.socialnetworks.ShareTypes;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ShareContentFeature_Factory implements Factory<ShareContentFeature> {
  private final Provider<ShareContentService> shareContentServiceProvider;

  private final Provider<ShareAnalyticParams> shareAnalyticParamsProvider;

  private final Provider<InstagramImageLoader> imageLoaderProvider;

  /**
   * The wildcard value type lets the bound map hold any ShareableContent subtype under each
   * ShareTypes key, and the map reference is passed to the feature as is.
   */
  private final Provider<Map<ShareTypes, ? extends ShareableContent>> shareableContentProvider;

  public ShareContentFeature_Factory(
      Provider<ShareContentService> shareContentServiceProvider,
      Provider<ShareAnalyticParams> shareAnalyticParamsProvider,
      Provider<InstagramImageLoader> imageLoaderProvider,
      Provider<Map<ShareTypes, ? extends ShareableContent>> shareableContentProvider) {
    this.shareContentServiceProvider = shareContentServiceProvider;
    this.shareAnalyticParamsProvider = shareAnalyticParamsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shareableContentProvider = shareableContentProvider;
  }

  /**
   * Each call queries every provider once, so whether the inputs are shared or fresh depends
   * entirely on the providers supplied, not on this factory.
   */
  @Override
  public ShareContentFeature get() {
    return newInstance(shareContentServiceProvider.get(), shareAnalyticParamsProvider.get(), imageLoaderProvider.get(), shareableContentProvider.get());
  }

  /**
   * Only stores the providers, and no provider is queried until get() runs.
   */
  public static ShareContentFeature_Factory create(
      Provider<ShareContentService> shareContentServiceProvider,
      Provider<ShareAnalyticParams> shareAnalyticParamsProvider,
      Provider<InstagramImageLoader> imageLoaderProvider,
      Provider<Map<ShareTypes, ? extends ShareableContent>> shareableContentProvider) {
    return new ShareContentFeature_Factory(shareContentServiceProvider, shareAnalyticParamsProvider, imageLoaderProvider, shareableContentProvider);
  }

  /**
   * A direct construction path for callers that already hold the four values. The argument order
   * must match the ShareContentFeature constructor.
   */
  public static ShareContentFeature newInstance(ShareContentService shareContentService,
      ShareAnalyticParams shareAnalyticParams, InstagramImageLoader imageLoader,
      Map<ShareTypes, ? extends ShareableContent> shareableContent) {
    return new ShareContentFeature(shareContentService, shareAnalyticParams, imageLoader, shareableContent);
  }
}
