package com.alnetor.library.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks fragment builders the app gives the library for its screens outside the library.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExternalFragmentBuilders
