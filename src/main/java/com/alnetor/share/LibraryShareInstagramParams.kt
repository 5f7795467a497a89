/*
 * Carries an image URI, author and title for an Instagram share of library content, plus a
 * progress flag, and flattens them into a Parcel. writeToParcel and createFromParcel must agree on
 * field order: three strings, then the flag as an int.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

data class LibraryShareInstagramParams(
        override var uriImage: String,
        val author: String,
        val title: String,
        override var isInProgress: Boolean = false
) : InstagramShareContent() {

    companion object CREATOR : Parcelable.Creator<LibraryShareInstagramParams> {
        override fun createFromParcel(parcel: Parcel): LibraryShareInstagramParams {
            // Reads fields in the order writeToParcel wrote them. Any nonzero int restores the
            // flag as true.
            return LibraryShareInstagramParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LibraryShareInstagramParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uriImage)
        parcel.writeString(author)
        parcel.writeString(title)
        parcel.writeInt(if (isInProgress) 1 else 0)
    }
}
