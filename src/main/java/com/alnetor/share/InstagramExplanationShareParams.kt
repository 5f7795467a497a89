/*
 * Carries the image URI, description, original text and translation for an Instagram explanation
 * share, plus a mutable in-progress flag, and writes them to a Parcel by hand.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

data class InstagramExplanationShareParams(
    override var uriImage: String,
    val description: String,
    val originalText: String,
    val translation: String,
    override var isInProgress: Boolean = false
) : InstagramShareContent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uriImage)
        parcel.writeString(description)
        parcel.writeString(originalText)
        parcel.writeString(translation)
        // The flag is written as 1 or 0 because it is read back with readInt() != 0.
        parcel.writeInt(if (isInProgress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InstagramExplanationShareParams> {
        override fun createFromParcel(parcel: Parcel): InstagramExplanationShareParams {
            // Reads fields in exactly the order writeToParcel wrote them; swapping two strings
            // would silently mix them up rather than fail.
            return InstagramExplanationShareParams(
                uriImage = parcel.readString()!!,
                description = parcel.readString()!!,
                originalText = parcel.readString()!!,
                translation = parcel.readString()!!,
                isInProgress = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InstagramExplanationShareParams?> {
            return arrayOfNulls(size)
        }
    }
}
