/*
 * Builds a HintShareRule from an Android Context. The Context comes from its provider and is
 * passed to LessonModule.provideShareHintRule on every get().
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import android.content.Context;

import com.alnetor.share.ui.sharehint.HintShareRule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideShareHintRuleFactory implements Factory<HintShareRule> {
  /**
   * The Context provider is resolved on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public LessonModule_ProvideShareHintRuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HintShareRule get() {
    return provideShareHintRule(contextProvider.get());
  }

  public static LessonModule_ProvideShareHintRuleFactory create(Provider<Context> contextProvider) {
    return new LessonModule_ProvideShareHintRuleFactory(contextProvider);
  }

  public static HintShareRule provideShareHintRule(Context context) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideShareHintRule(context));
  }
}
