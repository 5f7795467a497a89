/*
 * Realm record pairing a start/end range with times for a bookId.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BookAudioHitmap (
    @PrimaryKey private var uniqueId: String? = null,
    var bookId: String = "",
    var start: Long = 0,
    var end: Long = 0,
    var length: Long = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var duration: Long = 0

) : RealmObject() {
    /**
     * Call after setting bookId, start and end; for example b, 5 and 9 give the id b59.
     */
    fun createUniqueId(){
        this.uniqueId = bookId + start + end
    }
}
