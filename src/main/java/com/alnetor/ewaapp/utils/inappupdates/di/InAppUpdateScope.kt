/*
 * Custom Dagger scope annotation applied to the in-app update component.
 */
package com.alnetor.ewaapp.utils.inappupdates.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InAppUpdateScope
