/*
 * Request body that sends one content age rating string under the JSON key contentAgeRating.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UpdateUserAgeRatingRequest(
    @SerializedName("contentAgeRating") val contentAgeRating: String
)
