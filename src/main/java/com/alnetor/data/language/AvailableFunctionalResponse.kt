/*
 * Gson model of feature-availability flags nested in a language entry; absent keys stay null.
 */
package com.alnetor.data.language

import com.google.gson.annotations.SerializedName

data class AvailableFunctionalResponse(
    @SerializedName("vocabulary") val vocabulary: Boolean?,
    @SerializedName("courses") val courses: Boolean?,
    @SerializedName("books") val books: Boolean?
)
