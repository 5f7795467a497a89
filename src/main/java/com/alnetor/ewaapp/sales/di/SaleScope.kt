/*
 * Scope annotation for bindings that live as long as one SaleComponent.
 */
package com.alnetor.ewaapp.sales.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SaleScope
