/*
 * Marks bindings that are created once per language-level component instance and reused within it.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class LanguageLevelScope
