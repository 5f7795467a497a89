/*
 * Holds the Gson-mapped reply to a feedback submission, which is only a success flag.
 */
package com.alnetor.ewaapp.feedback.data.dto

import com.google.gson.annotations.SerializedName

data class NewFeedBackResponseDTO(

    @SerializedName("success")
    val success: Boolean,

    )
