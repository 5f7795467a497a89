/*
 * Supplies the logging Interceptor from InterceptorModule.provideLoggingInterceptor. That method
 * takes no arguments, so the factory has no fields and one shared instance serves every create()
 * call.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideLoggingInterceptor();
  }

  public static InterceptorModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.provideLoggingInterceptor());
  }

  /**
   * The JVM initialises this holder class once, on first access, so INSTANCE is built on the first
   * create().
   */
  private static final class InstanceHolder {
    private static final InterceptorModule_ProvideLoggingInterceptorFactory INSTANCE = new InterceptorModule_ProvideLoggingInterceptorFactory();
  }
}
