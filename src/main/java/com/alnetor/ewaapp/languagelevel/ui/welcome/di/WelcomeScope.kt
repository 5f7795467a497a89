/*
 * Scope annotation so scoped welcome bindings live once per WelcomeComponent instance.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WelcomeScope
