/*
 * Creates a HintShareRule from an Android Context by passing the Context from its provider to
 * LessonModule.Companion.provideShareHintRule.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import android.content.Context;

import com.alnetor.share.ui.sharehint.HintShareRule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideShareHintRuleFactory implements Factory<HintShareRule> {
  private final Provider<Context> contextProvider;

  public LessonModule_Companion_ProvideShareHintRuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HintShareRule get() {
    // The Context is fetched again on each get, so which Context the rule receives depends on the
    // provider bound to it.
    return provideShareHintRule(contextProvider.get());
  }

  public static LessonModule_Companion_ProvideShareHintRuleFactory create(
      Provider<Context> contextProvider) {
    return new LessonModule_Companion_ProvideShareHintRuleFactory(contextProvider);
  }

  public static HintShareRule provideShareHintRule(Context context) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideShareHintRule(context));
  }
}
