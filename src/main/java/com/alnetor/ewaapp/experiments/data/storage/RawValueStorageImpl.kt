/*
 * Reads and replaces the key-to-value table of raw strings through the DAO, with all database work
 * on the IO scheduler.
 */
package com.alnetor.ewaapp.experiments.data.storage

import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao
import com.alnetor.ewaapp.experiments.data.database.model.RawValueDbModel
import com.alnetor.ewaapp.experiments.domain.storage.RawValueStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RawValueStorageImpl @Inject constructor(
    private val rawValuesDao: RawValuesDao,
): RawValueStorage {

    override fun rawValues(): Single<Map<String, String>> {
        // Only the first emission of the DAO stream is used, and if the stream completes without
        // emitting, the result is an empty map. Where two rows share a key, the later one wins.
        return rawValuesDao.getAllRawValues()
            .first(listOf())
            .map { rawDbValues ->
                rawDbValues.associateBy(RawValueDbModel::key, RawValueDbModel::value)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun saveValues(rawValues: Map<String, String>): Completable {
        return Single.fromCallable {
                rawValues.map { RawValueDbModel(key = it.key, value = it.value) }
            }
            .flatMapCompletable { rawDbValues ->
                Completable.fromAction {
                    // The mapped list goes to replaceAll in a single call, and any exception
                    // thrown there becomes the Completable's error.
                    rawValuesDao.replaceAll(rawDbValues)
                }
            }
            .subscribeOn(Schedulers.io())
    }

}
