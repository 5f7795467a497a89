/*
 * Supplies a BlocksParser to Dagger by calling
 * LanguageLevelLessonContainerModule.Companion.provideBlocksParser and rejecting a null result;
 * because it takes no inputs, create() always hands out the same lazily built factory instance.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideBlocksParserFactory implements Factory<BlocksParser> {
  @Override
  public BlocksParser get() {
    // Nothing is cached here, so every get() calls the companion method again; whether that yields
    // a fresh parser is up to LanguageLevelLessonContainerModule.Companion.
    return provideBlocksParser();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideBlocksParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlocksParser provideBlocksParser() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideBlocksParser());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideBlocksParserFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideBlocksParserFactory();
  }
}
