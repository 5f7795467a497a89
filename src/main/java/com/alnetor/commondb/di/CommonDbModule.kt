/*
 * Dagger module that builds one Room database, named COMMON_DATABASE, per component and exposes
 * its LanguageDao. Dagger builds the database before the DAO because the DAO provider takes it as
 * a parameter.
 */
package com.alnetor.commondb.di

import android.content.Context
import androidx.room.Room
import com.alnetor.commondb.CommonDatabase
import com.alnetor.commondb.language.LanguageDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonDbModule {

    @Provides @Singleton fun provideDatabase(context: Context): CommonDatabase =
        Room
            .databaseBuilder(context, CommonDatabase::class.java, "COMMON_DATABASE")
            .build()

    @Provides @Singleton fun provideLanguageDao(database: CommonDatabase): LanguageDao =
        database.getLanguageDao()

}
