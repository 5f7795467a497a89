/*
 * A Dagger factory with no inputs. Each get() calls the module companion's
 * provideAndroidTimeCapsule and rejects a null result. create() always returns the one shared
 * factory object held in InstanceHolder.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AppFragmentModule_Companion_ProvideAndroidTimeCapsuleFactory implements Factory<AndroidTimeCapsule> {
  @Override
  public AndroidTimeCapsule get() {
    return provideAndroidTimeCapsule();
  }

  public static AppFragmentModule_Companion_ProvideAndroidTimeCapsuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidTimeCapsule provideAndroidTimeCapsule() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.Companion.provideAndroidTimeCapsule());
  }

  /**
   * In the holder-class idiom, INSTANCE is created when InstanceHolder is first accessed, and JVM
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppFragmentModule_Companion_ProvideAndroidTimeCapsuleFactory INSTANCE = new AppFragmentModule_Companion_ProvideAndroidTimeCapsuleFactory();
  }
}
