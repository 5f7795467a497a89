/*
 * Produces a FacebookShareService from an Activity. get() reads the Activity from its Provider and
 * passes it to ShareModule.provideFacebookShareService, failing with a NullPointerException if the
 * module returns null. Nothing is cached here; DaggerShareComponent wraps this factory in
 * DoubleCheck, which builds the service once per component.
 */
package com.alnetor.share.di;

import android.app.Activity;

import com.alnetor.share.services.FacebookShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideFacebookShareServiceFactory implements Factory<FacebookShareService> {
  private final javax.inject.Provider<Activity> activityProvider;

  public ShareModule_ProvideFacebookShareServiceFactory(
      javax.inject.Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookShareService get() {
    // The Activity is read from the provider on each call, and the module is asked for a new
    // service every time.
    return provideFacebookShareService(activityProvider.get());
  }

  public static ShareModule_ProvideFacebookShareServiceFactory create(
      javax.inject.Provider<Activity> activityProvider) {
    return new ShareModule_ProvideFacebookShareServiceFactory(activityProvider);
  }

  public static FacebookShareService provideFacebookShareService(Activity activity) {
    // A null from ShareModule becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ShareModule.provideFacebookShareService(activity));
  }
}
