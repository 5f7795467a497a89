/*
 * Scope annotation; bindings marked with it are kept once per component that declares it.
 */
package com.alnetor.ewaapp.subscription.di.payment

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
