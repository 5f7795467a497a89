package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A dictionary word cached locally. searchDate is set when the word was searched (0 otherwise);
 * synced is false while a status change has not reached the server.
 */
open class WordRow(
    @PrimaryKey
    var _id: String? = null,
    var origin: String? = null,
    var transcription: String? = null,
    var audio: String? = null,
    var examples: RealmList<StringRow>? = RealmList(),
    var meanings: LangListRow? = null,
    var searchDate: Long = 0,
    var status: String? = null,
    var synced: Boolean = true
) : RealmObject()
