/*
 * Supplies LibraryScreenTemplateCreator instances through Dagger from a single
 * LibraryScreenTemplateProvider provider; get resolves it and forwards it to newInstance, which
 * calls the constructor.
 */
package com.alnetor.library.utils;

import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryScreenTemplateCreator_Factory implements Factory<LibraryScreenTemplateCreator> {
  private final Provider<LibraryScreenTemplateProvider> screenTemplateProvider;

  public LibraryScreenTemplateCreator_Factory(
      Provider<LibraryScreenTemplateProvider> screenTemplateProvider) {
    this.screenTemplateProvider = screenTemplateProvider;
  }

  @Override
  public LibraryScreenTemplateCreator get() {
    // No instance is kept between calls: each get resolves the provider again and constructs a
    // fresh creator.
    return newInstance(screenTemplateProvider.get());
  }

  public static LibraryScreenTemplateCreator_Factory create(
      Provider<LibraryScreenTemplateProvider> screenTemplateProvider) {
    return new LibraryScreenTemplateCreator_Factory(screenTemplateProvider);
  }

  /**
   * Usable without the graph when a LibraryScreenTemplateProvider is already at hand.
   */
  public static LibraryScreenTemplateCreator newInstance(
      LibraryScreenTemplateProvider screenTemplateProvider) {
    return new LibraryScreenTemplateCreator(screenTemplateProvider);
  }
}
