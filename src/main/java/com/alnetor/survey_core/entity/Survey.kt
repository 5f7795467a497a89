/*
 * Holds one survey's display rules and question texts, and implements Parcelable by hand so that
 * it can be passed through a Parcel.
 */
package com.alnetor.survey_core.entity

import android.os.Parcel
import android.os.Parcelable

data class Survey(
    val id: String,
    val dayToShow: Int,
    val displayFeedbackField: Boolean,
    val feedbackFieldPlaceholder:String?,
    val premiumOnly: Boolean,
    val questions: List<String>
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as the ints 1 and 0. createFromParcel must read the fields in exactly
     * this order, or every later value is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(dayToShow)
        parcel.writeInt(if (displayFeedbackField) 1 else 0)
        parcel.writeString(feedbackFieldPlaceholder)
        parcel.writeInt(if (premiumOnly) 1 else 0)
        parcel.writeStringList(questions)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<Survey> {
        /**
         * The id and the question list are force-unwrapped, so a parcel holding null there throws.
         * The placeholder is left nullable.
         */
        override fun createFromParcel(parcel: Parcel) = Survey(
            id = parcel.readString()!!,
            dayToShow = parcel.readInt(),
            displayFeedbackField = parcel.readInt() != 0,
            feedbackFieldPlaceholder = parcel.readString(),
            premiumOnly = parcel.readInt() != 0,
            questions = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Survey?>(size)
    }
}
