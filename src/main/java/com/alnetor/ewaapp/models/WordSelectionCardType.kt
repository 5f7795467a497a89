/*
 * Card kinds; Gson maps the JSON strings word, purchase and sharing to these constants.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

enum class WordSelectionCardType {
    @SerializedName("word")
    TYPE_WORD,
    @SerializedName("purchase")
    TYPE_PURCHASE,
    @SerializedName("sharing")
    TYPE_SHARING
}
