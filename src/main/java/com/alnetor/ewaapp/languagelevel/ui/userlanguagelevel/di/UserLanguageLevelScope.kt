/*
 * Scope that keeps a single instance per UserLanguageLevelComponent.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserLanguageLevelScope
