/*
 * Stores a cached exercise list in Realm, together with its load time and the user settings.
 */
package com.alnetor.ewaapp.notifications.local.data.exercise

import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every property has a default, so Realm can subclass it and create it
 * without arguments.
 */
open class ExercisesCacheDb(
    var exercises: RealmList<Exercise>? = null,
    var loadedDate: Long? =null,
    var userId: String? = null,
    var userLang: String? = null,
    var userLangToLearn: String? = null,
    var userAdultContent :Boolean? = null
) : RealmObject()
