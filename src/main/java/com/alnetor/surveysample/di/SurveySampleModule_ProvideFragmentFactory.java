/*
 * Exposes SurveySampleModule.INSTANCE.provideFragment() as a Dagger Factory of Fragment. It
 * rejects a null result with a NullPointerException.
 */
package com.alnetor.surveysample.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveySampleModule_ProvideFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideFragment();
  }

  public static SurveySampleModule_ProvideFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideFragment() {
    return Preconditions.checkNotNullFromProvides(SurveySampleModule.INSTANCE.provideFragment());
  }

  /**
   * The holder class delays building the shared stateless factory until create() first runs, and
   * JVM class initialization makes that lazy creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SurveySampleModule_ProvideFragmentFactory INSTANCE = new SurveySampleModule_ProvideFragmentFactory();
  }
}
