/*
 * Dagger scope that caches bindings once per DevSettingsComponent instance.
 */
package com.alnetor.ewaapp.devsettings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class DevSettingsScope
