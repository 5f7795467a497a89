/*
 * Wires the language toolbar from one LangToolbarDependencies object, passed in through the
 * factory returned by factory(). Construction stores it and runs initialize, which chains two
 * adapter providers into a memoized provider of the Function0 that yields LangToolbarDelegate
 * objects. inject fills a LangToolbar with a fresh LangToolbarBindings built from five dependency
 * getters. Each getter result is null-checked when read, so a null surfaces as a
 * NullPointerException at that moment rather than at construction.
 */
package com.alnetor.langtoolbar.di;

import com.alnetor.langtoolbar.LangToolbarDependencies;
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider;
import com.alnetor.langtoolbar.interop.LangSwitcherPositionProvider;
import com.alnetor.langtoolbar.ui.LangToolbar;
import com.alnetor.langtoolbar.ui.LangToolbarBindings;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.langtoolbar.ui.LangToolbar_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLangToolbarComponent implements LangToolbarComponent {
  private final LangToolbarDependencies langToolbarDependencies;

  private final DaggerLangToolbarComponent langToolbarComponent = this;

  // Adapter over LangToolbarDependencies; set in initialize and read only when the memoized
  // delegate-factory provider is built.
  private Provider<LangSwitcherPositionProvider> getLangSwitcherPositionProvider;

  private Provider<ComplexLanguageModelObservableProvider> getComplexLanguageModelObservableProvider;

  // Wrapped by DoubleCheck, so the module is called at most once per component and later calls
  // reuse that Function0.
  private Provider<Function0<LangToolbarDelegate>> provideLangToolbarDelegateFactoryProvider;

  // Private: instances come only from the nested Factory, which rejects a null dependencies object
  // first.
  private DaggerLangToolbarComponent(LangToolbarDependencies langToolbarDependenciesParam) {
    this.langToolbarDependencies = langToolbarDependenciesParam;
    initialize(langToolbarDependenciesParam);
  }

  public static LangToolbarComponent.Factory factory() {
    return new Factory();
  }

  // Reads five dependency getters each time it is called; each result goes through
  // checkNotNullFromComponent, which throws NullPointerException if the getter returned null.
  private LangToolbarBindings langToolbarBindings() {
    return new LangToolbarBindings(Preconditions.checkNotNullFromComponent(langToolbarDependencies.getComplexLanguageModelObservableProvider()), Preconditions.checkNotNullFromComponent(langToolbarDependencies.getUserInteractorWrapper()), Preconditions.checkNotNullFromComponent(langToolbarDependencies.getEventsLogger()), Preconditions.checkNotNullFromComponent(langToolbarDependencies.getLanguageIconProvider()), Preconditions.checkNotNullFromComponent(langToolbarDependencies.getErrorCodeProvider()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LangToolbarDependencies langToolbarDependenciesParam) {
    // Both adapters must be assigned before the next line, since create captures these provider
    // references; the adapters call nothing on the dependencies until their get runs.
    this.getLangSwitcherPositionProvider = new com_alnetor_langtoolbar_LangToolbarDependencies_getLangSwitcherPositionProvider(langToolbarDependenciesParam);
    this.getComplexLanguageModelObservableProvider = new com_alnetor_langtoolbar_LangToolbarDependencies_getComplexLanguageModelObservableProvider(langToolbarDependenciesParam);
    this.provideLangToolbarDelegateFactoryProvider = DoubleCheck.provider(LangToolbarModule_ProvideLangToolbarDelegateFactoryFactory.create(getLangSwitcherPositionProvider, getComplexLanguageModelObservableProvider));
  }

  @Override
  public Function0<LangToolbarDelegate> getLangToolbarDelegateFactory() {
    // The first call resolves the switcher position provider and observable provider, runs the
    // module method and caches the Function0; later calls return the cached one.
    return provideLangToolbarDelegateFactoryProvider.get();
  }

  @Override
  public void inject(LangToolbar langToolbar) {
    injectLangToolbar(langToolbar);
  }

  // A new LangToolbarBindings is built per inject, so two injected toolbars never share one
  // bindings object.
  private LangToolbar injectLangToolbar(LangToolbar instance) {
    LangToolbar_MembersInjector.injectBindings(instance, langToolbarBindings());
    return instance;
  }

  private static final class Factory implements LangToolbarComponent.Factory {
    @Override
    public LangToolbarComponent create(LangToolbarDependencies langToolbarDependencies) {
      Preconditions.checkNotNull(langToolbarDependencies);
      return new DaggerLangToolbarComponent(langToolbarDependencies);
    }
  }

  private static final class com_alnetor_langtoolbar_LangToolbarDependencies_getComplexLanguageModelObservableProvider implements Provider<ComplexLanguageModelObservableProvider> {
    private final LangToolbarDependencies langToolbarDependencies;

    com_alnetor_langtoolbar_LangToolbarDependencies_getComplexLanguageModelObservableProvider(LangToolbarDependencies langToolbarDependencies) {
      this.langToolbarDependencies = langToolbarDependencies;
    }

    @Override
    public ComplexLanguageModelObservableProvider get() {
      // Queries the dependencies object on every get and null-checks the result; nothing is cached
      // at this level.
      return Preconditions.checkNotNullFromComponent(langToolbarDependencies.getComplexLanguageModelObservableProvider());
    }
  }

  private static final class com_alnetor_langtoolbar_LangToolbarDependencies_getLangSwitcherPositionProvider implements Provider<LangSwitcherPositionProvider> {
    private final LangToolbarDependencies langToolbarDependencies;

    com_alnetor_langtoolbar_LangToolbarDependencies_getLangSwitcherPositionProvider(LangToolbarDependencies langToolbarDependencies) {
      this.langToolbarDependencies = langToolbarDependencies;
    }

    @Override
    public LangSwitcherPositionProvider get() {
      return Preconditions.checkNotNullFromComponent(langToolbarDependencies.getLangSwitcherPositionProvider());
    }
  }
}
