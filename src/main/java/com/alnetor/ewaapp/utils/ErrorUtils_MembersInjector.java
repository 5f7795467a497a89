/*
 * Fills the errorHandler field of an ErrorUtils: injectMembers takes a handler from the stored
 * provider and hands it to the static injectErrorHandler, which writes the field.
 */
package com.alnetor.ewaapp.utils;

import com.alnetor.ewaapp.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorUtils_MembersInjector implements MembersInjector<ErrorUtils> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ErrorUtils_MembersInjector(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ErrorUtils> create(Provider<ErrorHandler> errorHandlerProvider) {
    return new ErrorUtils_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ErrorUtils instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(ErrorUtils instance, ErrorHandler errorHandler) {
    // A direct write works because the field is package-private and this class shares its package;
    // a fresh provider value is fetched on every injectMembers call.
    instance.errorHandler = errorHandler;
  }
}
