package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The meanings of a word in one language.
 */
open class LangListRow(var values: RealmList<StringRow>? = null) : RealmObject()
