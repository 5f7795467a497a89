/*
 * Supplies LanguageLevelTestHelper instances to Dagger: on each get call it takes an Android
 * Context from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.courses.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelTestHelper_Factory implements Factory<LanguageLevelTestHelper> {
  private final Provider<Context> contextProvider;

  public LanguageLevelTestHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageLevelTestHelper get() {
    // Which Context arrives here depends on how the provider is bound.
    return newInstance(contextProvider.get());
  }

  public static LanguageLevelTestHelper_Factory create(Provider<Context> contextProvider) {
    return new LanguageLevelTestHelper_Factory(contextProvider);
  }

  public static LanguageLevelTestHelper newInstance(Context context) {
    return new LanguageLevelTestHelper(context);
  }
}
