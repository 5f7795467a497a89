/*
 * Scope annotation; a binding marked with it exists once per FastLaunchComponent instance.
 */
package com.alnetor.ewaapp.splash.v2.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FastLaunchScope
