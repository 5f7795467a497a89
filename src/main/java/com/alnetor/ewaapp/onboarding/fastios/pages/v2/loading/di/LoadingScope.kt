/*
 * Dagger scope giving one instance per LoadingComponent to types annotated with it.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoadingScope
