/*
 * Turns a switcher position provider and a complex language model observable provider into the
 * Function0 that yields LangToolbarDelegate objects, by delegating to
 * LangToolbarModule.provideLangToolbarDelegateFactory. The factory holds only providers. get
 * fetches both and calls the module each time, so this class does no caching itself;
 * DaggerLangToolbarComponent wraps it in DoubleCheck to keep a single result.
 */
package com.alnetor.langtoolbar.di;

import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider;
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LangToolbarModule_ProvideLangToolbarDelegateFactoryFactory implements Factory<Function0<LangToolbarDelegate>> {
  private final Provider<LangSwitcherPositionProvider> langSwitcherPositionProvider;

  private final Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider;

  public LangToolbarModule_ProvideLangToolbarDelegateFactoryFactory(
      Provider<LangSwitcherPositionProvider> langSwitcherPositionProvider,
      Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider) {
    this.langSwitcherPositionProvider = langSwitcherPositionProvider;
    this.complexLanguageModelObservableProvider = complexLanguageModelObservableProvider;
  }

  @Override
  public Function0<LangToolbarDelegate> get() {
    // Providers are read in the module method's parameter order: position provider first, then the
    // observable provider.
    return provideLangToolbarDelegateFactory(langSwitcherPositionProvider.get(), complexLanguageModelObservableProvider.get());
  }

  public static LangToolbarModule_ProvideLangToolbarDelegateFactoryFactory create(
      Provider<LangSwitcherPositionProvider> langSwitcherPositionProvider,
      Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider) {
    return new LangToolbarModule_ProvideLangToolbarDelegateFactoryFactory(langSwitcherPositionProvider, complexLanguageModelObservableProvider);
  }

  // Static entry point for callers with both dependencies already in hand; it adds only the null
  // check on the module's result.
  public static Function0<LangToolbarDelegate> provideLangToolbarDelegateFactory(
      LangSwitcherPositionProvider langSwitcherPositionProvider,
      ComplexLanguageModelObservableProvider complexLanguageModelObservableProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null Function0.
    return Preconditions.checkNotNullFromProvides(LangToolbarModule.provideLangToolbarDelegateFactory(langSwitcherPositionProvider, complexLanguageModelObservableProvider));
  }
}
