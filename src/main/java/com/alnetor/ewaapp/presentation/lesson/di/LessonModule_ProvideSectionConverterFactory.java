/*
 * Provides a SectionConverter without any dependencies, so one shared factory instance is enough.
 * Each get() still calls LessonModule.provideSectionConverter again.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideSectionConverterFactory implements Factory<SectionConverter> {
  @Override
  public SectionConverter get() {
    return provideSectionConverter();
  }

  public static LessonModule_ProvideSectionConverterFactory create() {
    // Always returns the same instance rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SectionConverter provideSectionConverter() {
    return Preconditions.checkNotNullFromProvides(LessonModule.provideSectionConverter());
  }

  /**
   * INSTANCE is created on the first create() call, and JVM class initialization makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final LessonModule_ProvideSectionConverterFactory INSTANCE = new LessonModule_ProvideSectionConverterFactory();
  }
}
