/*
 * Scope annotation under which LoadingTransformer and LoadingBindings are created once per loading
 * component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoadingScope
