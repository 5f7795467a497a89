/*
 * Creates the Interceptor that InterceptorModule.provideErrorsInterceptor builds around a
 * PreferencesManager. The factory holds only the PreferencesManager provider and resolves it at
 * get() time rather than at construction.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideErrorsInterceptorFactory implements Factory<Interceptor> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public InterceptorModule_ProvideErrorsInterceptorFactory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Interceptor get() {
    // The PreferencesManager is looked up only when an Interceptor is actually requested, and it
    // is looked up again on each request.
    return provideErrorsInterceptor(preferencesManagerProvider.get());
  }

  public static InterceptorModule_ProvideErrorsInterceptorFactory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new InterceptorModule_ProvideErrorsInterceptorFactory(preferencesManagerProvider);
  }

  public static Interceptor provideErrorsInterceptor(PreferencesManager preferencesManager) {
    // The module method's result is checked before it is returned, and a null Interceptor throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.provideErrorsInterceptor(preferencesManager));
  }
}
