/*
 * Dagger scope for bindings that should live as long as one UserStatisticsComponent.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserStatisticsScope {
}
