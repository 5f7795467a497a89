/*
 * Dagger scope for objects shared within one SaleFragmentComponent instance.
 */
package com.alnetor.ewaapp.sales.presentation.sale.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SaleFragmentScope
