package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A dictionary word met in a book, with the places it occurs.
 */
open class BookWordRow(
    @PrimaryKey
    var _id: String? = null,
    var bookId: String? = null,
    var word: WordRow? = null,
    var wordPositions: RealmList<BookWordPositionRow>? = RealmList()
) : RealmObject()
