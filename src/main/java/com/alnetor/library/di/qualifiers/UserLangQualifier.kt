package com.alnetor.library.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the user's language.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserLangQualifier
