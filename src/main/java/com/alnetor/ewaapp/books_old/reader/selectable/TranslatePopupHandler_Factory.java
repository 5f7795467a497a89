/*
 * Produces TranslatePopupHandler objects, which need no dependencies: create returns one shared
 * factory, and get builds a new handler on every call.
 */
package com.alnetor.ewaapp.books_old.reader.selectable;

import dagger.internal.Factory;

public final class TranslatePopupHandler_Factory implements Factory<TranslatePopupHandler> {
  @Override
  public TranslatePopupHandler get() {
    return newInstance();
  }

  public static TranslatePopupHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslatePopupHandler newInstance() {
    return new TranslatePopupHandler();
  }

  /**
   * Class initialization builds INSTANCE lazily on the first create call, once per class loader.
   */
  private static final class InstanceHolder {
    private static final TranslatePopupHandler_Factory INSTANCE = new TranslatePopupHandler_Factory();
  }
}
