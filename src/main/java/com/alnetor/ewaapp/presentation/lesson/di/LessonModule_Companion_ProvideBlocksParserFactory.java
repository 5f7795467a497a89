/*
 * Dagger factory for the BlocksParser binding. get and the static provideBlocksParser call
 * LessonModule.Companion.provideBlocksParser on every request and throw if it returns null. create
 * returns one shared instance from InstanceHolder.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideBlocksParserFactory implements Factory<BlocksParser> {
  @Override
  public BlocksParser get() {
    return provideBlocksParser();
  }

  public static LessonModule_Companion_ProvideBlocksParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlocksParser provideBlocksParser() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideBlocksParser());
  }

  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideBlocksParserFactory INSTANCE = new LessonModule_Companion_ProvideBlocksParserFactory();
  }
}
