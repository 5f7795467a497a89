/*
 * Persists one lesson exercise in Realm, keyed by its _id primary key. Gson fills the server
 * fields: content, course and lesson ids, media, type and completion. Beside them sit
 * notificationId, title and isNotificationShown, which have no @SerializedName.
 * ExerciseItemConverter reads id, lessonId, content and media to build a DialogExercise. The class
 * is open and every constructor parameter has a default, giving the no-argument constructor Realm
 * needs.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Exercise(
        @SerializedName("content") private var content: Content? = null,
        @SerializedName("courseId") private var courseId: String? = null,
        @PrimaryKey @SerializedName("_id") private var id: String? = null,
        @SerializedName("isComplete") private var isComplete: Boolean? = false,
        @SerializedName("lessonId") private var lessonId: String? = null,
        @SerializedName("media") private var media: Media? = null,
        @SerializedName("type") private var type: String? = null,
        private var notificationId: Int? = null,
        private var title: String? = null,
        private var isNotificationShown: Boolean? = false
) : RealmObject() {
    fun getContent(): Content? {
        return content
    }

    fun setContent(content: Content?) {
        this.content = content
    }

    fun getCourseId(): String? {
        return courseId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun isComplete(): Boolean? {
        return isComplete
    }

    fun setComplete(complete: Boolean?) {
        isComplete = complete
    }

    fun getLessonId(): String? {
        return lessonId
    }

    fun setLessonId(lessonId: String?) {
        this.lessonId = lessonId
    }

    fun getMedia(): Media? {
        return media
    }

    fun setMedia(media: Media?) {
        this.media = media
    }

    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun getNotificationId(): Int? {
        return notificationId
    }

    fun setNotificationId(notificationId: Int?) {
        this.notificationId = notificationId
    }

    /**
     * This stored title is not the one ExerciseItemConverter uses. The converter takes its title
     * as a separate argument.
     */
    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun isNotificationShown(): Boolean? {
        return isNotificationShown
    }

    fun setNotificationShown(notificationShown: Boolean?) {
        isNotificationShown = notificationShown
    }

}
