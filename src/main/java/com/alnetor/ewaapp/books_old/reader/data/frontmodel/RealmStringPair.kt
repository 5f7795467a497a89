/*
 * Realm object holding one nullable string key with a nullable value.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel

import io.realm.RealmObject

open class RealmStringPair(var key: String? = null, var value: String? = null) : RealmObject()
