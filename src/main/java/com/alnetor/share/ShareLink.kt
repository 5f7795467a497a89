/*
 * Stateless singleton shareable that still implements Parcelable.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

object ShareLink : ShareableContent() {

    override fun describeContents(): Int {
        return 0
    }

    // Writes a marker value only; the object carries no state.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ShareLink> {

        override fun createFromParcel(parcel: Parcel): ShareLink {
            parcel.readInt()
            return ShareLink
        }

        override fun newArray(size: Int): Array<ShareLink?> {
            return arrayOfNulls(size)
        }
    }

}
