/*
 * Reads and rewrites the three tables of the language cache. Reads return each table sorted by
 * order, and insertAll swaps all three tables for new lists in one transaction.
 */
package com.alnetor.commondb.language

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
abstract class LanguageDao {

    /**
     * order is quoted because it is an SQL keyword; in SQLite, rows with a null order sort first,
     * and an empty table gives an empty list.
     */
    @Query("select * from LanguageDb order by `order`")
    abstract fun getLanguages(): Single<List<LanguageDb>>

    @Query("select * from AvailableAuthWaysDb order by `order`")
    abstract fun getAuthWays(): Single<List<AvailableAuthWaysDb>>

    @Query("select * from AvailableFunctionalDb order by `order`")
    abstract fun getFunctionals(): Single<List<AvailableFunctionalDb>>

    /**
     * A row whose primary key already exists is replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLanguages(languages: List<LanguageDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAuthWays(authWays: List<AvailableAuthWaysDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFunctionals(functionals: List<AvailableFunctionalDb>)

    @Query("DELETE FROM LanguageDb")
    abstract fun deleteAllLanguages()

    @Query("DELETE FROM AvailableAuthWaysDb")
    abstract fun deleteAllAuthWays()

    @Query("DELETE FROM AvailableFunctionalDb")
    abstract fun deleteAllFunctionals()

    @Transaction
    open fun deleteAll() {
        deleteAllLanguages()
        deleteAllAuthWays()
        deleteAllFunctionals()
    }

    /**
     * Replaces the whole cache: rows of languages no longer sent don't stay behind.
     */
    @Transaction
    open fun insertAll(
        languages: List<LanguageDb>,
        authWays: List<AvailableAuthWaysDb>,
        functionals: List<AvailableFunctionalDb>
    ) {
        // The delete and the three inserts share one transaction, so if any insert throws, the
        // earlier cache is kept.
        deleteAll()
        insertLanguages(languages)
        insertAuthWays(authWays)
        insertFunctionals(functionals)
    }
}
