/*
 * Scope annotation: bindings tagged with it keep one instance per component that carries it.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BookReaderScope {
}
