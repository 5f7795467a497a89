/*
 * Produces an InstagramShareService from an Activity. get() reads the Activity from its Provider
 * and passes it to ShareModule.provideInstagramShareService, and checkNotNullFromProvides turns a
 * null result into a NullPointerException. The factory keeps no instance; DaggerShareComponent
 * wraps it in DoubleCheck, so one service is built per component.
 */
package com.alnetor.share.di;

import android.app.Activity;

import com.alnetor.share.services.InstagramShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideInstagramShareServiceFactory implements Factory<InstagramShareService> {
  private final javax.inject.Provider<Activity> activityProvider;

  public ShareModule_ProvideInstagramShareServiceFactory(
      javax.inject.Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InstagramShareService get() {
    // Each call reads the Activity again and asks the module for a new service.
    return provideInstagramShareService(activityProvider.get());
  }

  public static ShareModule_ProvideInstagramShareServiceFactory create(
      javax.inject.Provider<Activity> activityProvider) {
    return new ShareModule_ProvideInstagramShareServiceFactory(activityProvider);
  }

  public static InstagramShareService provideInstagramShareService(Activity activity) {
    // Static path for callers that already hold an Activity; it applies the same null check as
    // get().
    return Preconditions.checkNotNullFromProvides(ShareModule.provideInstagramShareService(activity));
  }
}
