/*
 * Holds a link and its accompanying text, and parcels them as two strings.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

data class LinkShareable(
        val link: String,
        val text: String
) : ShareableContent() {

    companion object CREATOR : Parcelable.Creator<LinkShareable> {
        override fun createFromParcel(parcel: Parcel): LinkShareable {
            // Order must match writeToParcel, with link first and then text. Swapping either side
            // would exchange the two values on restore.
            return LinkShareable(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LinkShareable?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(text)
    }

}
