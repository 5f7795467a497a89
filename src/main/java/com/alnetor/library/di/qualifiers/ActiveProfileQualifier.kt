package com.alnetor.library.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the active profile (the language being learned).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActiveProfileQualifier
