/*
 * Scope annotation that ties provided objects to one result component.
 */
package com.alnetor.ewaapp.languagelevel.ui.result.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageLevelResultScope
