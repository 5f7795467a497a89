/*
 * Stores on/off toggles for remote config source types through the DAO. Each toggle is saved under
 * the name of its enum constant and rebuilt from that name when read. The read side is a stream
 * that maps every list the DAO emits, so observers get the current toggles of recognised source
 * types. All DAO work is subscribed on the IO scheduler.
 */
package com.alnetor.ewaapp.experiments.data.storage

import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao
import com.alnetor.ewaapp.experiments.data.database.model.ToggleConfigSourceDbModel
import com.alnetor.ewaapp.experiments.domain.configsource.ToggleConfigSourceStorage
import com.alnetor.remoteconfig.SourceType
import com.alnetor.remoteconfig.ToggleConfigSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class ToggleConfigSourceStorageImpl @Inject constructor(
    private val dao: ToggleConfigSourceDao,
) : ToggleConfigSourceStorage {

    override fun toggles(): Observable<List<ToggleConfigSource>> {
        return dao.getAllTogglesValues()
            .map { togglesDb ->
                togglesDb.mapNotNull { dbModel ->
                    sourceTypeByName(dbModel.sourceType)
                        ?.let { sourceType ->
                            ToggleConfigSource(
                                sourceType = sourceType,
                                enable = dbModel.enable
                            )
                        }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun saveToggle(toggle: ToggleConfigSource): Completable {
        // fromCallable delays the conversion until subscription, so it runs on the IO thread.
        return Single.fromCallable { toggle.toDbModel() }
            .flatMapCompletable { dao.insertToggles(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The stored string is the enum's name, which valueOf in sourceTypeByName parses back exactly,
     * case included.
     */
    private fun ToggleConfigSource.toDbModel(): ToggleConfigSourceDbModel =
        ToggleConfigSourceDbModel(
            sourceType = this.sourceType.name,
            enable = this.enable
        )

    // Unknown source type names are skipped instead of failing
    private fun sourceTypeByName(name: String): SourceType? {
        return try {
            SourceType.valueOf(name)
        } catch (error: IllegalArgumentException) {
            null
        }
    }

}
