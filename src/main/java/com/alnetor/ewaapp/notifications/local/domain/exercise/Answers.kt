/*
 * Holds one answer set for a dialog message: the question, the correct answer, a hint and the
 * incorrect choices. Gson fills it from the JSON keys named in @SerializedName, and Realm stores
 * it as a RealmObject.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class Answers(
        @SerializedName("correct") private var correct: String? = null,
        @SerializedName("hint") private var hint: String? = null,
        @SerializedName("incorrect") private var incorrect: RealmList<RealmString>? = null,
        @SerializedName("question") private var question: String? = null
) : RealmObject() {

    /**
     * ExerciseItemConverter puts an empty string in place of a null result.
     */
    fun getCorrect(): String? {
        return correct
    }

    fun setCorrect(correct: String?) {
        this.correct = correct
    }

    fun getHint(): String? {
        return hint
    }

    fun setHint(hint: String?) {
        this.hint = hint
    }

    /**
     * ExerciseItemConverter reduces each RealmString to its text. A null list stays null there.
     */
    fun getIncorrect(): RealmList<RealmString>? {
        return incorrect
    }

    fun setIncorrect(incorrect: RealmList<RealmString>?) {
        this.incorrect = incorrect
    }

    fun getQuestion(): String? {
        return question
    }

    fun setQuestion(question: String?) {
        this.question = question
    }

}
