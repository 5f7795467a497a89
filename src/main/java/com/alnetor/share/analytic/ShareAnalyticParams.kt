/*
 * Carries a content id and a type string that can travel between Android components through a
 * Parcel. Writing and reading must keep the same field order, contentId first and then type, or
 * the values come back swapped.
 */
package com.alnetor.share.analytic

import android.os.Parcel
import android.os.Parcelable

data class ShareAnalyticParams(
        val contentId: String,
        val type: String
) : Parcelable {
    /**
     * Parcelable creator that the platform calls to rebuild instances. It delegates to the Parcel
     * constructor below.
     */
    companion object CREATOR : Parcelable.Creator<ShareAnalyticParams> {
        override fun createFromParcel(parcel: Parcel): ShareAnalyticParams {
            return ShareAnalyticParams(parcel)
        }

        override fun newArray(size: Int): Array<ShareAnalyticParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The !! throws if a null string was
     * read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(type)
    }

    /**
     * Zero, because neither field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
