/*
 * Supplies the background Executor from the module's static method. The factory has no inputs, so
 * create returns the same holder-initialized instance every time.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class BookReaderModule_ProvideBackGroundExecutorFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideBackGroundExecutor();
  }

  public static BookReaderModule_ProvideBackGroundExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideBackGroundExecutor() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideBackGroundExecutor());
  }

  private static final class InstanceHolder {
    private static final BookReaderModule_ProvideBackGroundExecutorFactory INSTANCE = new BookReaderModule_ProvideBackGroundExecutorFactory();
  }
}
