/*
 * Room access to the toggleConfigSource table, which keeps one enable flag per source type.
 * Clearing and inserting return Completables, and reads are a live list.
 */
package com.alnetor.ewaapp.experiments.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.experiments.data.database.model.ToggleConfigSourceDbModel
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface ToggleConfigSourceDao {

    @Query("DELETE FROM `toggleConfigSource`")
    fun clearAll(): Completable

    /**
     * sourceType is the primary key, so inserting a source type again replaces its enable flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToggles(vararg toggles: ToggleConfigSourceDbModel): Completable

    @Query("SELECT * FROM `toggleConfigSource`")
    fun getAllTogglesValues(): Observable<List<ToggleConfigSourceDbModel>>

}
