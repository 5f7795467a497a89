/*
 * Carries the text and link of a Facebook share and writes them to a Parcel by hand, text first
 * and then link.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

data class FacebookShareContent(
    val text: String,
    val link: String
) : FacebookShareableContent() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<FacebookShareContent> {
        override fun createFromParcel(parcel: Parcel): FacebookShareContent {
            // Reads in the same order as writeToParcel; the non-null asserts throw if the parcel
            // holds a null string.
            return FacebookShareContent(
                text = parcel.readString()!!,
                link = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FacebookShareContent?> {
            return arrayOfNulls(size)
        }
    }
}
