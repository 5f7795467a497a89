package com.alnetor.ewaapp.testpackage.tabs.words.di

import javax.inject.Scope

/**
 * Scoped bindings live as long as one WordsBottomTabComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WordsBottomTabScope
