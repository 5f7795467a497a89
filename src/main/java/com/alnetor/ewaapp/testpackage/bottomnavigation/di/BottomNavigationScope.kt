/*
 * Dagger scope: bindings marked with it live once per component.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BottomNavigationScope
