/*
 * Supplies a SectionConverter that LessonModule.Companion.provideSectionConverter builds with no
 * inputs, so this factory holds no providers.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideSectionConverterFactory implements Factory<SectionConverter> {
  @Override
  public SectionConverter get() {
    return provideSectionConverter();
  }

  public static LessonModule_Companion_ProvideSectionConverterFactory create() {
    // Every create call returns the same factory object, but the converter is still obtained from
    // the module again on each get.
    return InstanceHolder.INSTANCE;
  }

  public static SectionConverter provideSectionConverter() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideSectionConverter());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the single instance
   * is created lazily without locking.
   */
  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideSectionConverterFactory INSTANCE = new LessonModule_Companion_ProvideSectionConverterFactory();
  }
}
