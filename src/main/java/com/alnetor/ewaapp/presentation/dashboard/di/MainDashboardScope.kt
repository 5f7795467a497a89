/*
 * Scope that ties bindings to one MainDashboardComponent instance's lifetime.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDashboardScope
