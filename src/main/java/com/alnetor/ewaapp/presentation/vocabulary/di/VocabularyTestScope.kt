/*
 * Dagger scope tying provided objects to one VocabularyTestComponent's lifetime.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class VocabularyTestScope
