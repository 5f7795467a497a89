/*
 * Realm-persisted exercise media whose avatars and voice string pairs Gson fills from the
 * same-named JSON keys.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmStringPair
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm needs an open class, and the defaults give the no-argument constructor it uses.
 */
open class Media(
    @SerializedName("avatars")
    var avatars: Avatars? = null,
    @SerializedName("voice")
    var voice: RealmList<RealmStringPair>? = null
) : RealmObject() {
}
