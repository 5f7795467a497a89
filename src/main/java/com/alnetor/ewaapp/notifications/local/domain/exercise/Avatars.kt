/*
 * Pairs the mate and user Speaker records from the media JSON keys mate and user, stored by Realm.
 * Only the mate is read by ExerciseItemConverter, which drops it when its id is null.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Avatars(
        @SerializedName("mate") private var mate: Speaker? = null,
        @SerializedName("user") private var user: Speaker? = null
) : RealmObject() {
    fun getMate(): Speaker? {
        return mate
    }

    fun setMate(mate: Speaker?) {
        this.mate = mate
    }

    fun getUser(): Speaker? {
        return user
    }

    fun setUser(user: Speaker?) {
        this.user = user
    }

}
