/*
 * Scope annotation giving one instance per simple search component.
 */
package com.alnetor.library.ui.simplesearch.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SimpleSearchScope
