/*
 * Dagger scope for SplashComponent; scoped bindings live once per component instance.
 */
package com.alnetor.ewaapp.splash.container.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScope
