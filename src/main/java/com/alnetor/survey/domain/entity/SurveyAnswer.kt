/*
 * Models a survey answer as a Parcelable sealed type with two cases, a graded question and
 * free-text feedback. Both cases compare and hash by id and npsId alone.
 */
package com.alnetor.survey.domain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SurveyAnswer : Parcelable {

    /**
     * Declared nullable here, but both subclasses narrow id and npsId to non-null String.
     */
    abstract val id: String?
    abstract val npsId: String?

    @Parcelize
    data class QuestionWithGrade(
        override val id: String,
        override val npsId: String,
        val questionGrade: QuestionGrade
    ) : SurveyAnswer() {

        // Answers are identified by id and npsId only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Feedback with the same id and npsId never matches, because of this type check.
            if (other !is QuestionWithGrade) return false
            if (id != other.id) return false
            if (npsId != other.npsId) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals. For example, grades ONE and FIVE with matching
            // ids compare equal and hash alike, so a HashSet keeps only the first one added.
            return id.hashCode() * 31 + npsId.hashCode()
        }
    }

    @Parcelize
    data class Feedback(override val id: String, override val npsId: String, val feedback: String) : SurveyAnswer() {

        // Answers are identified by id and npsId only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Feedback) return false
            if (id != other.id) return false
            if (npsId != other.npsId) return false
            return true
        }

        override fun hashCode(): Int {
            // Mirrors QuestionWithGrade, so the feedback text plays no part in equality or
            // hashing.
            return id.hashCode() * 31 + npsId.hashCode()
        }
    }
}
