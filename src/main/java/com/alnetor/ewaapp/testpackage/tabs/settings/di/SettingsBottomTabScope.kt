/*
 * Dagger scope: any binding annotated with it exists once per SettingsBottomTabComponent instance.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsBottomTabScope
