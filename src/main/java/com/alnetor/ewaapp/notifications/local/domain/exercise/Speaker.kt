/*
 * Realm-persisted speaker record whose nullable String fields Gson fills from same-named JSON
 * keys, except id, which reads "_id".
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Every parameter defaults to null, so an instance can be built with no arguments.
 */
open class Speaker(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("l")
    var l: String? = null,

    @SerializedName("m")
    var m: String? = null,

    @SerializedName("s")
    var s: String? = null,

    @SerializedName("ss")
    var ss: String? = null,

    @SerializedName("xl")
    var xl: String? = null
) : RealmObject()
