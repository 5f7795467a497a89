/*
 * Gson wrapper whose result key carries the list of courses. It is not a RealmObject, so Realm
 * cannot store it directly.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName

open class DialogCourse(
        @SerializedName("result") private var result: List<DialogCourseExercise>? = null
) {

    fun getResult(): List<DialogCourseExercise>? {
        return result
    }

    fun setResult(result: List<DialogCourseExercise>?) {
        this.result = result
    }

}
