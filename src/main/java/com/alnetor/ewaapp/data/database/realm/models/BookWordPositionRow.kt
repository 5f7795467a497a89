package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

/**
 * A place of a word in a book; only referenced as the element type of BookWordRow.wordPositions.
 */
open class BookWordPositionRow : RealmObject()
