/*
 * Dagger scope annotation for bindings that live as long as one RateDialogComponent instance.
 */
package com.alnetor.ewaapp.rate.newdialog.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class RateDialogScope
