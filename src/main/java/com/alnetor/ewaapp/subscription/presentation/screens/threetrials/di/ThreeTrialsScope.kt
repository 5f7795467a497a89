/*
 * Scope annotation tying bindings to one ThreeTrialsComponent instance's lifetime.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ThreeTrialsScope
