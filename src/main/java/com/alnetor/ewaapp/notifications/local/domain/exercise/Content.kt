/*
 * Holds an exercise's label and its ordered Message list, filled by Gson and persisted by Realm.
 * ExerciseItemConverter copies the label and maps each message into a MessageItem.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class Content(
        @SerializedName("label") private var label: String? = null,
        @SerializedName("messages") private var messages: RealmList<Message>? = null
) : RealmObject() {
    fun getLabel(): String? {
        return label
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    /**
     * A null list gives the ContentItem a null message list, not an empty one.
     */
    fun getMessages(): RealmList<Message>? {
        return messages
    }

    fun setMessages(messages: RealmList<Message>?) {
        this.messages = messages
    }

}
