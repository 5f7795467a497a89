/*
 * Builds a UserLanguageLevelBindings from five injected collaborators. The constructor only stores
 * the providers, and each call to get() resolves every one of them again before handing the
 * results to newInstance. This factory does no caching itself. In DaggerUserLanguageLevelComponent
 * it is wrapped in DoubleCheck, which is why the fragment ends up sharing one bindings object per
 * component.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel;

import com.alnetor.ewaapp.languagelevel.domain.feature.LanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.domain.feature.UserLanguageLevelFeature;
import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback;
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer.UserLanguageLevelTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLanguageLevelBindings_Factory implements Factory<UserLanguageLevelBindings> {
  private final Provider<UserLanguageLevelTransformer> transformerProvider;

  private final Provider<UserLanguageLevelFeature> userLanguageLevelFeatureProvider;

  private final Provider<LanguageLevelFeature> languageLevelFeatureProvider;

  private final Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  private final Provider<SkipClicksCallback> skipClicksCallbackProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs;
  // building the component graph stays cheap.
  public UserLanguageLevelBindings_Factory(
      Provider<UserLanguageLevelTransformer> transformerProvider,
      Provider<UserLanguageLevelFeature> userLanguageLevelFeatureProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider,
      Provider<LanguageLevelTestProvider> languageLevelTestProvider,
      Provider<SkipClicksCallback> skipClicksCallbackProvider) {
    this.transformerProvider = transformerProvider;
    this.userLanguageLevelFeatureProvider = userLanguageLevelFeatureProvider;
    this.languageLevelFeatureProvider = languageLevelFeatureProvider;
    this.languageLevelTestProvider = languageLevelTestProvider;
    this.skipClicksCallbackProvider = skipClicksCallbackProvider;
  }

  @Override
  public UserLanguageLevelBindings get() {
    // Providers are called left to right, once each per get(), and the argument order must match
    // the UserLanguageLevelBindings constructor; swapping two arguments of the same type would
    // compile but wire the wrong object.
    return newInstance(transformerProvider.get(), userLanguageLevelFeatureProvider.get(), languageLevelFeatureProvider.get(), languageLevelTestProvider.get(), skipClicksCallbackProvider.get());
  }

  // Static entry point the component uses in initialize to build this factory from its provider
  // fields.
  public static UserLanguageLevelBindings_Factory create(
      Provider<UserLanguageLevelTransformer> transformerProvider,
      Provider<UserLanguageLevelFeature> userLanguageLevelFeatureProvider,
      Provider<LanguageLevelFeature> languageLevelFeatureProvider,
      Provider<LanguageLevelTestProvider> languageLevelTestProvider,
      Provider<SkipClicksCallback> skipClicksCallbackProvider) {
    return new UserLanguageLevelBindings_Factory(transformerProvider, userLanguageLevelFeatureProvider, languageLevelFeatureProvider, languageLevelTestProvider, skipClicksCallbackProvider);
  }

  // Lets a caller that already holds concrete objects build the bindings directly, bypassing the
  // providers; get() also routes through here so construction lives in one place.
  public static UserLanguageLevelBindings newInstance(UserLanguageLevelTransformer transformer,
      UserLanguageLevelFeature userLanguageLevelFeature, LanguageLevelFeature languageLevelFeature,
      LanguageLevelTestProvider languageLevelTestProvider, SkipClicksCallback skipClicksCallback) {
    return new UserLanguageLevelBindings(transformer, userLanguageLevelFeature, languageLevelFeature, languageLevelTestProvider, skipClicksCallback);
  }
}
