package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * A page of items; totalCount counts all of them, not only this page.
 */
data class ItemsResponseWrapper<T>(
    @SerializedName("items")
    val items: List<T>,
    @SerializedName("totalCount")
    val totalCount: Int
)
