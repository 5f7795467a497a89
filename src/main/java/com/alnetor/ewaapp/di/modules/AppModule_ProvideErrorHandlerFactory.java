/*
 * Creates the app's ErrorHandler by passing an L10nResourcesProvider to
 * AppModule.provideErrorHandler. Each get fetches the localisation provider again, and the result
 * is null-checked before it is returned.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public AppModule_ProvideErrorHandlerFactory(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public ErrorHandler get() {
    // The dependency is fetched before the module method runs, so a failure inside
    // l10nResourcesProvider surfaces here before any ErrorHandler is built.
    return provideErrorHandler(l10nResourcesProvider.get());
  }

  public static AppModule_ProvideErrorHandlerFactory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new AppModule_ProvideErrorHandlerFactory(l10nResourcesProvider);
  }

  public static ErrorHandler provideErrorHandler(L10nResourcesProvider l10nResourcesProvider) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideErrorHandler(l10nResourcesProvider));
  }
}
