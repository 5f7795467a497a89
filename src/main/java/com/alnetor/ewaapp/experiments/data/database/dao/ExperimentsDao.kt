/*
 * Room access to the metaExperiment table, which holds one stored experiment state per key, with
 * RxJava return types so that callers subscribe on their own schedulers. Rows are written and
 * cleared in bulk. They are read as a live list, by key or by type, and a row can be checked
 * against an expected active option.
 */
package com.alnetor.ewaapp.experiments.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.experiments.data.database.model.MetaExperimentDbModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ExperimentsDao {

    /**
     * Because key is the primary key, inserting a row whose key already exists overwrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMetaExperiments(meta: List<MetaExperimentDbModel>): Completable

    @Query("SELECT * FROM `metaExperiment`")
    fun getAllMetaExperiments(): Observable<List<MetaExperimentDbModel>>

    @Query("SELECT * FROM `metaExperiment` WHERE `key` = :key")
    fun getMetaExperimentsByKey(key: String): Maybe<MetaExperimentDbModel>

    @Query("DELETE FROM `metaExperiment`")
    fun clearMetaExperiments(): Completable

    /**
     * Only matches rows holding an active option, so ignored experiments of that type are skipped
     * and the Maybe completes empty.
     */
    @Query("SELECT * FROM `metaExperiment` WHERE `type` = :type AND `activeOptionId` IS NOT NULL LIMIT 1")
    fun getFirstActiveByType(type: String): Maybe<MetaExperimentDbModel>

    @Query("DELETE FROM `metaExperiment` WHERE `key` IN (:keys)")
    fun removeMetaByKeys(keys: List<String>): Completable

    /**
     * Key is the primary key, so at most one row can match; EXISTS yields 0 or 1, which Room maps
     * to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM `metaExperiment` WHERE `key` = :key AND `activeOptionId` = :activeOptionId LIMIT 1)")
    fun checkActive(key: String, activeOptionId: String): Single<Boolean>

    /**
     * A row survives if either its key or its experimentId is listed; it is deleted only when both
     * are absent from the lists.
     */
    @Query("DELETE FROM metaExperiment WHERE `key` NOT IN (:excludeKeys) AND `experimentId` NOT IN (:excludeExperimentsIds)")
    fun clearOutdatedMetaExperiments(
        excludeKeys: List<String>,
        excludeExperimentsIds: List<String>
    ): Completable

}
