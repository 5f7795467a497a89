/*
 * Gson request body whose single field is serialized under the key coursesView.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.data.repository

import com.google.gson.annotations.SerializedName

data class CoursesViewBody(
    @SerializedName("coursesView")
    val coursesView: String
)
