/*
 * Builds LangToolbarBindings by keeping one Provider for each constructor dependency and pulling a
 * value from each whenever an instance is requested. The static create wraps the five providers in
 * a factory. get resolves them in constructor order and passes them to newInstance, which is the
 * only place that calls the LangToolbarBindings constructor, so both paths build the object the
 * same way. Nothing is cached here: each get call constructs a new LangToolbarBindings.
 */
package com.alnetor.langtoolbar.ui;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.langtoolbar.interop.ComplexLanguageModelObservableProvider;
import com.alnetor.langtoolbar.interop.ErrorCodeProvider;
import com.alnetor.langtoolbar.interop.LanguageIconProvider;
import com.alnetor.langtoolbar.interop.UserInteractorWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LangToolbarBindings_Factory implements Factory<LangToolbarBindings> {
  /**
   * Providers are stored instead of values so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider;

  private final Provider<UserInteractorWrapper> userInteractorWrapperProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  private final Provider<LanguageIconProvider> languageIconProvider;

  private final Provider<ErrorCodeProvider> errorCodeProvider;

  public LangToolbarBindings_Factory(
      Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider,
      Provider<UserInteractorWrapper> userInteractorWrapperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LanguageIconProvider> languageIconProvider,
      Provider<ErrorCodeProvider> errorCodeProvider) {
    this.complexLanguageModelObservableProvider = complexLanguageModelObservableProvider;
    this.userInteractorWrapperProvider = userInteractorWrapperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.languageIconProvider = languageIconProvider;
    this.errorCodeProvider = errorCodeProvider;
  }

  @Override
  public LangToolbarBindings get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order;
    // if any of them throws, no LangToolbarBindings is created.
    return newInstance(complexLanguageModelObservableProvider.get(), userInteractorWrapperProvider.get(), eventsLoggerProvider.get(), languageIconProvider.get(), errorCodeProvider.get());
  }

  /**
   * Used while wiring the graph; it only stores the providers and resolves none of them yet.
   */
  public static LangToolbarBindings_Factory create(
      Provider<ComplexLanguageModelObservableProvider> complexLanguageModelObservableProvider,
      Provider<UserInteractorWrapper> userInteractorWrapperProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<LanguageIconProvider> languageIconProvider,
      Provider<ErrorCodeProvider> errorCodeProvider) {
    return new LangToolbarBindings_Factory(complexLanguageModelObservableProvider, userInteractorWrapperProvider, eventsLoggerProvider, languageIconProvider, errorCodeProvider);
  }

  /**
   * Takes already resolved values, so code that holds concrete objects can build
   * LangToolbarBindings without going through providers.
   */
  public static LangToolbarBindings newInstance(
      ComplexLanguageModelObservableProvider complexLanguageModelObservableProvider,
      UserInteractorWrapper userInteractorWrapper, EventLoggerOverall eventsLogger,
      LanguageIconProvider languageIconProvider, ErrorCodeProvider errorCodeProvider) {
    return new LangToolbarBindings(complexLanguageModelObservableProvider, userInteractorWrapper, eventsLogger, languageIconProvider, errorCodeProvider);
  }
}
