/*
 * Realm-persisted exercise message whose nullable answers, hint and question Gson fills from
 * same-named JSON keys.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Message (
    @SerializedName("answers")
    var answers: Answers? = null,

    @SerializedName("hint")
    var hint: String? = null,

    @SerializedName("question")
    var question: String? = null
) : RealmObject()
