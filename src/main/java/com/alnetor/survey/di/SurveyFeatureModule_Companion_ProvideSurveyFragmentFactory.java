/*
 * Supplies the survey screen factory function from the module's Companion object. It needs no
 * inputs, so one shared factory instance serves every caller.
 */
package com.alnetor.survey.di;

import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public final class SurveyFeatureModule_Companion_ProvideSurveyFragmentFactory implements Factory<Function1<SurveyInPlace, FragmentScreen>> {
  @Override
  public Function1<SurveyInPlace, FragmentScreen> get() {
    return provideSurveyFragment();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access to InstanceHolder, with no
   * explicit locking.
   */
  public static SurveyFeatureModule_Companion_ProvideSurveyFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the Companion method every time and rejects a null function with a NullPointerException.
   */
  public static Function1<SurveyInPlace, FragmentScreen> provideSurveyFragment() {
    return Preconditions.checkNotNullFromProvides(SurveyFeatureModule.Companion.provideSurveyFragment());
  }

  private static final class InstanceHolder {
    private static final SurveyFeatureModule_Companion_ProvideSurveyFragmentFactory INSTANCE = new SurveyFeatureModule_Companion_ProvideSurveyFragmentFactory();
  }
}
