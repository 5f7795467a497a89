/*
 * Room access to the rawValue table. Writes here are blocking rather than Rx-wrapped, and reads
 * are an Observable list that Room re-emits after the table changes.
 */
package com.alnetor.ewaapp.experiments.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnetor.ewaapp.experiments.data.database.model.RawValueDbModel
import io.reactivex.Observable

@Dao
interface RawValuesDao {

    @Query("DELETE FROM rawValue")
    fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRawValues(rawValues: List<RawValueDbModel>)

    @Query("SELECT * FROM rawValue")
    fun getAllRawValues(): Observable<List<RawValueDbModel>>

    /**
     * The transaction keeps the clear and the insert atomic, so readers never see the emptied
     * table before the new rows arrive.
     */
    @Transaction
    fun replaceAll(rawValues: List<RawValueDbModel>) {
        clearAll()
        insertRawValues(rawValues)
    }

}
