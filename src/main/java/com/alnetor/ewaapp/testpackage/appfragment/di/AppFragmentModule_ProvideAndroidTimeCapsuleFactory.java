/*
 * Provides an AndroidTimeCapsule by calling the static AppFragmentModule.provideAndroidTimeCapsule
 * directly, not through Companion, and rejecting null. The factory has no fields, so create()
 * hands out one shared object.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AppFragmentModule_ProvideAndroidTimeCapsuleFactory implements Factory<AndroidTimeCapsule> {
  @Override
  public AndroidTimeCapsule get() {
    return provideAndroidTimeCapsule();
  }

  public static AppFragmentModule_ProvideAndroidTimeCapsuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidTimeCapsule provideAndroidTimeCapsule() {
    // Calls the module method on every get(). A null return makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.provideAndroidTimeCapsule());
  }

  /**
   * The holder idiom defers creating INSTANCE until InstanceHolder is first touched.
   */
  private static final class InstanceHolder {
    private static final AppFragmentModule_ProvideAndroidTimeCapsuleFactory INSTANCE = new AppFragmentModule_ProvideAndroidTimeCapsuleFactory();
  }
}
