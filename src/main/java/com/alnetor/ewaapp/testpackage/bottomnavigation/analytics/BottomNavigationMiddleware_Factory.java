/*
 * Creates BottomNavigationMiddleware instances. Three dependencies come from Dagger providers, and
 * the caller supplies the Consumer output at creation time. get(output) resolves the providers and
 * passes everything to newInstance. The class does not implement Dagger's Factory, because its get
 * takes an argument. BottomNavigationMiddleware_Factory_Impl wraps it behind the middleware's own
 * Factory interface.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.analytics;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class BottomNavigationMiddleware_Factory<Out, In> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SubSessionFeature> subSessionFeatureProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public BottomNavigationMiddleware_Factory(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.subSessionFeatureProvider = subSessionFeatureProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Each call resolves the three providers afresh and builds a new middleware. output is passed
   * through unchecked, so a null consumer reaches the constructor as is.
   */
  public BottomNavigationMiddleware<Out, In> get(Consumer<In> output) {
    return newInstance(output, eventsLoggerProvider.get(), subSessionFeatureProvider.get(), userInteractorProvider.get());
  }

  public static <Out, In> BottomNavigationMiddleware_Factory<Out, In> create(
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SubSessionFeature> subSessionFeatureProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new BottomNavigationMiddleware_Factory<Out, In>(eventsLoggerProvider, subSessionFeatureProvider, userInteractorProvider);
  }

  public static <Out, In> BottomNavigationMiddleware<Out, In> newInstance(Consumer<In> output,
      EventsLogger eventsLogger, SubSessionFeature subSessionFeature,
      UserInteractor userInteractor) {
    return new BottomNavigationMiddleware<Out, In>(output, eventsLogger, subSessionFeature, userInteractor);
  }
}
