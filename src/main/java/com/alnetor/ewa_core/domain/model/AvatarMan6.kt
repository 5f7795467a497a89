/*
 * A stateless Avatar named avatar_man_6 that hands Avatar two drawables, the icon and its _bitmap
 * counterpart; because it has no fields, parcelling keeps only its class and a single int marker.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarMan6() : Avatar("avatar_man_6", R.drawable.ic_avatar_man_6, R.drawable.ic_avatar_man_6_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarMan6> = object : Parcelable.Creator<AvatarMan6> {

            // Reads and drops the one int writeToParcel wrote, so the parcel position is right for
            // the next value, then returns a new instance.
            override fun createFromParcel(parcel: Parcel): AvatarMan6 {
                parcel.readInt()
                return AvatarMan6()
            }
            override fun newArray(size: Int): Array<AvatarMan6?> {
                return arrayOfNulls(size)
            }
        }
    }
}
