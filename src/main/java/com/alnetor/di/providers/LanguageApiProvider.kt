/*
 * Contract through which CommonApiComponent hands out its LanguageApi to dependent code.
 */
package com.alnetor.di.providers

import com.alnetor.data.language.LanguageApi

interface LanguageApiProvider {
    fun provideLanguageApi(): LanguageApi
}
