package com.alnetor.library.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the library page a screen was opened from.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SourcePageQualifier
