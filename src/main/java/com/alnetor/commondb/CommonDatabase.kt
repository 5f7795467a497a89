/*
 * Room database that caches languages, with their sign-in ways and sections, in three tables;
 * getLanguageDao gives access to all three.
 */
package com.alnetor.commondb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnetor.commondb.converters.ListStringConverter
import com.alnetor.commondb.language.AvailableAuthWaysDb
import com.alnetor.commondb.language.AvailableFunctionalDb
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.commondb.language.LanguageDb

@Database(
    entities = [LanguageDb::class, AvailableAuthWaysDb::class, AvailableFunctionalDb::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets the List<String> columns of LanguageDb and AvailableAuthWaysDb be stored.
 */
@TypeConverters(ListStringConverter::class)
abstract class CommonDatabase : RoomDatabase() {
    abstract fun getLanguageDao(): LanguageDao
}
