/*
 * Marks bindings cached once per MainSettingsComponent instance and shared by all its injections.
 */
package com.alnetor.ewaapp.settings.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainSettingsScope
