/*
 * The Dagger scope for the choose-language component. RUNTIME retention keeps the annotation
 * visible through reflection.
 */
package com.alnetor.ewaapp.chooselanguage.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChooseLanguageScope
