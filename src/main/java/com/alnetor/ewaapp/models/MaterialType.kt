/*
 * Material kinds Gson reads from lowercase JSON names; Gson yields null for an unrecognised name.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

enum class MaterialType {
    @SerializedName("movie")
    MOVIE,
    @SerializedName("episode")
    EPISODE,
    @SerializedName("book")
    BOOK,
    @SerializedName("season")
    SEASON,
    @SerializedName("serial")
    SERIAL
}
