package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

/**
 * Image urls by size: s (icon), m (preview), l (fullscreen), xl (max).
 */
open class ImageRow(
    var s: String? = null,
    var m: String? = null,
    var l: String? = null,
    var xl: String? = null
) : RealmObject()
