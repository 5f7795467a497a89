/*
 * Scope annotation for objects kept once per SubscriptionsActivityComponent instance.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionsActivityScope
