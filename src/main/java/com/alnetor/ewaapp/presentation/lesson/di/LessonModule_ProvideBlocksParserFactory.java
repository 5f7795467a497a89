/*
 * Supplies a BlocksParser from the no-argument LessonModule.provideBlocksParser and hands out one
 * shared factory instance, since the factory holds no state.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideBlocksParserFactory implements Factory<BlocksParser> {
  @Override
  public BlocksParser get() {
    return provideBlocksParser();
  }

  public static LessonModule_ProvideBlocksParserFactory create() {
    // The JVM initializes InstanceHolder only on its first access, so INSTANCE is built lazily and
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static BlocksParser provideBlocksParser() {
    // A null from the module method raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideBlocksParser());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideBlocksParserFactory INSTANCE = new LessonModule_ProvideBlocksParserFactory();
  }
}
