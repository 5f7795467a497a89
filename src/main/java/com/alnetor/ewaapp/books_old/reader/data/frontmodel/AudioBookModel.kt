/*
 * Realm object storing one audiobook's audio and playlist URLs and duration, keyed by bookId.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioBookModel (
    @PrimaryKey var bookId: String? =null,
    var audioBlobUrl: String? = null,
    var playlistUrl: String? = null,
    var duration: Long = 0

) : RealmObject()
