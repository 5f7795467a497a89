/*
 * Supplies LibrarySourcePageStoreImpl instances through Dagger, resolving a Context from its
 * provider on each get and passing it to newInstance.
 */
package com.alnetor.library.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibrarySourcePageStoreImpl_Factory implements Factory<LibrarySourcePageStoreImpl> {
  private final Provider<Context> contextProvider;

  public LibrarySourcePageStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LibrarySourcePageStoreImpl get() {
    // A new store object results from every call; whether the Context is shared depends on the
    // bound provider.
    return newInstance(contextProvider.get());
  }

  public static LibrarySourcePageStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new LibrarySourcePageStoreImpl_Factory(contextProvider);
  }

  public static LibrarySourcePageStoreImpl newInstance(Context context) {
    return new LibrarySourcePageStoreImpl(context);
  }
}
