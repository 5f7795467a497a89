/*
 * Describes one dialog course as parsed by Gson: its ids, number, title, origin, completion,
 * free-access and adult-content flags, progress, and the nested Exercise list. It is a plain class
 * rather than a RealmObject, but the Exercise objects it holds are RealmObjects, so they can be
 * saved on their own. Every constructor parameter defaults to null, which gives the class a
 * no-argument constructor. A key missing from the JSON therefore stays null rather than becoming
 * false or 0.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName

open class DialogCourseExercise(
        @SerializedName("courseId")  private var courseId: String? = null,
        @SerializedName("exercises") private var exercises: List<Exercise>? = null,
        @SerializedName("hasAdultContent")  private var hasAdultContent: Boolean? = null,
        @SerializedName("_id") private var id: String? = null,
        @SerializedName("isComplete") private var isComplete: Boolean? = null,
        @SerializedName("isFree") private var isFree: Boolean? = null,
        @SerializedName("number") private var number: Int? = null,
        @SerializedName("origin") private var origin: String? = null,
        @SerializedName("progress")  private var progress: Int? = null,
        @SerializedName("promoAction")  private var promoAction: String? = null,
        @SerializedName("provenance") private var provenance: String? = null,
        @SerializedName("title")  private var title: String? = null
) {

    fun getCourseId(): String? {
        return courseId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    fun getExercises(): List<Exercise>? {
        return exercises
    }

    fun setExercises(exercises: List<Exercise>?) {
        this.exercises = exercises
    }

    fun getHasAdultContent(): Boolean? {
        return hasAdultContent
    }

    fun setHasAdultContent(hasAdultContent: Boolean?) {
        this.hasAdultContent = hasAdultContent
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    /**
     * The property is read through isComplete() and written through setComplete(), not through
     * getIsComplete or setIsComplete. The Boolean? is returned as is.
     */
    fun isComplete(): Boolean? {
        return isComplete
    }

    fun setComplete(complete: Boolean?) {
        isComplete = complete
    }

    /**
     * Like isComplete(), this passes null through, so a course whose JSON lacks isFree gives
     * neither true nor false.
     */
    fun isFree(): Boolean? {
        return isFree
    }

    fun setFree(free: Boolean?) {
        isFree = free
    }

    fun getNumber(): Int? {
        return number
    }

    fun setNumber(number: Int?) {
        this.number = number
    }

    fun getOrigin(): String? {
        return origin
    }

    fun setOrigin(origin: String?) {
        this.origin = origin
    }

    fun getProgress(): Int? {
        return progress
    }

    fun setProgress(progress: Int?) {
        this.progress = progress
    }

    fun getPromoAction(): String? {
        return promoAction
    }

    fun setPromoAction(promoAction: String?) {
        this.promoAction = promoAction
    }

    fun getProvenance(): String? {
        return provenance
    }

    fun setProvenance(provenance: String?) {
        this.provenance = provenance
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

}
