/*
 * Supplies a WordSelectionRepository from WordSelectionModule with no inputs, through a single
 * factory object reused for every create call.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.WordSelectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory implements Factory<WordSelectionRepository> {
  @Override
  public WordSelectionRepository get() {
    return provideWordSelectionRepository$app_ewaRelease();
  }

  public static WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory create() {
    // InstanceHolder is initialized once, on first access, under JVM class-initialization locking,
    // so calls to create that run at the same time get the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static WordSelectionRepository provideWordSelectionRepository$app_ewaRelease() {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordSelectionModule.provideWordSelectionRepository$app_ewaRelease());
  }

  private static final class InstanceHolder {
    private static final WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory INSTANCE = new WordSelectionModule_ProvideWordSelectionRepository$app_ewaReleaseFactory();
  }
}
