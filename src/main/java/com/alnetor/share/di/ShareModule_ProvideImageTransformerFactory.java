/*
 * Supplies Dagger with InstagramCoverTransformer instances. Each get() reads a Context from its
 * provider and passes it to ShareModule through the static provideImageTransformer.
 */
package com.alnetor.share.di;

import android.content.Context;

import com.alnetor.share.ui.InstagramCoverTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideImageTransformerFactory implements Factory<InstagramCoverTransformer> {
  private final Provider<Context> contextProvider;

  public ShareModule_ProvideImageTransformerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstagramCoverTransformer get() {
    return provideImageTransformer(contextProvider.get());
  }

  public static ShareModule_ProvideImageTransformerFactory create(
      Provider<Context> contextProvider) {
    return new ShareModule_ProvideImageTransformerFactory(contextProvider);
  }

  public static InstagramCoverTransformer provideImageTransformer(Context context) {
    // checkNotNullFromProvides throws if ShareModule returns null, so a missing transformer fails
    // at injection instead of at its first use.
    return Preconditions.checkNotNullFromProvides(ShareModule.provideImageTransformer(context));
  }
}
