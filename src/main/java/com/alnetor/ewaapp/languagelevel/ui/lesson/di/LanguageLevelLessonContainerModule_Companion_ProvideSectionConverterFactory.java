/*
 * Supplies the section converter from the module companion, which needs no inputs. One shared
 * factory instance serves every caller, but each get() still calls the companion method again.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideSectionConverterFactory implements Factory<SectionConverter> {
  @Override
  public SectionConverter get() {
    return provideSectionConverter();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideSectionConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionConverter provideSectionConverter() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideSectionConverter());
  }

  /**
   * Holds the one factory instance; the JVM creates it when this class is first loaded, which
   * happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideSectionConverterFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideSectionConverterFactory();
  }
}
