/*
 * Scope under which each binding is created once per interop component.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageLevelInteropScope
