/*
 * Adapts a ShareContent into the MementoShareContent type by passing it to
 * AppModule.provideMementoShareContent. get pulls the ShareContent from its provider on every
 * call, and the module's result is null-checked.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.memento.di.dependancies.MementoShareContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideMementoShareContentFactory implements Factory<MementoShareContent> {
  private final Provider<ShareContent> shareContentProvider;

  public AppModule_ProvideMementoShareContentFactory(Provider<ShareContent> shareContentProvider) {
    this.shareContentProvider = shareContentProvider;
  }

  @Override
  public MementoShareContent get() {
    return provideMementoShareContent(shareContentProvider.get());
  }

  public static AppModule_ProvideMementoShareContentFactory create(
      Provider<ShareContent> shareContentProvider) {
    return new AppModule_ProvideMementoShareContentFactory(shareContentProvider);
  }

  /**
   * Whatever ShareContent is passed in is handed to the module unchanged. A null return from the
   * module becomes a NullPointerException here.
   */
  public static MementoShareContent provideMementoShareContent(ShareContent shareContent) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMementoShareContent(shareContent));
  }
}
