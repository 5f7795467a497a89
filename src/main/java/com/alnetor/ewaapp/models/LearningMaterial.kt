/*
 * Gson model pairing a material id with its kind; type defaults to MOVIE.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class LearningMaterial(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("materialId")
    val materialId: String = "",
    @SerializedName("type")
    val type: MaterialType = MaterialType.MOVIE
)
