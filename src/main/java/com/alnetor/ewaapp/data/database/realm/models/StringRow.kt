package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

/**
 * One string kept in a Realm list (examples, meanings).
 */
open class StringRow(var value: String? = null) : RealmObject()
