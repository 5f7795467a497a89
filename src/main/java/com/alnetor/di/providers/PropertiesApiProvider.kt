/*
 * Contract through which CommonApiComponent hands out its PropertiesApi to dependent code.
 */
package com.alnetor.di.providers

import com.alnetor.data.properties.PropertiesApi

interface PropertiesApiProvider {
    fun providePropertiesApi(): PropertiesApi
}
