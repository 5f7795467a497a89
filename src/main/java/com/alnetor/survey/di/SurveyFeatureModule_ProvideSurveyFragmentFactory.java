/*
 * Supplies the survey screen factory function from the module's static method. It has no inputs,
 * so a single shared factory instance is returned by create().
 */
package com.alnetor.survey.di;

import com.alnetor.survey_core.entity.SurveyInPlace;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public final class SurveyFeatureModule_ProvideSurveyFragmentFactory implements Factory<Function1<SurveyInPlace, FragmentScreen>> {
  @Override
  public Function1<SurveyInPlace, FragmentScreen> get() {
    return provideSurveyFragment();
  }

  /**
   * INSTANCE is created once, when InstanceHolder is first touched.
   */
  public static SurveyFeatureModule_ProvideSurveyFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Invokes the module method on each call and rejects a null result with a NullPointerException.
   */
  public static Function1<SurveyInPlace, FragmentScreen> provideSurveyFragment() {
    return Preconditions.checkNotNullFromProvides(SurveyFeatureModule.provideSurveyFragment());
  }

  private static final class InstanceHolder {
    private static final SurveyFeatureModule_ProvideSurveyFragmentFactory INSTANCE = new SurveyFeatureModule_ProvideSurveyFragmentFactory();
  }
}
