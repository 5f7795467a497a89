/*
 * Request body for sendCoursesView, sent under the JSON key coursesView.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

data class CoursesViewBody(
        @SerializedName("coursesView")
        val coursesView: String
)
