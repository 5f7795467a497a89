/*
 * Exposes the language cache's DAO to components that depend on it.
 */
package com.alnetor.commondb.di

import com.alnetor.commondb.language.LanguageDao

interface CommonDbProvider {
    fun provideLanguageDao(): LanguageDao
}
