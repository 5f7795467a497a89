/*
 * A stateless Avatar saved as avatar_woman_10, passing Avatar the icon drawable and the matching
 * _bitmap drawable; since it keeps no fields, parcelling writes a single int and restoring creates
 * a new instance.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarWoman10() : Avatar("avatar_woman_10", R.drawable.ic_avatar_woman_10, R.drawable.ic_avatar_woman_10_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarWoman10> = object : Parcelable.Creator<AvatarWoman10> {

            // Reads the one int writeToParcel stored, discarding it so the parcel is positioned
            // for the next value, then builds a new avatar.
            override fun createFromParcel(parcel: Parcel): AvatarWoman10 {
                parcel.readInt()
                return AvatarWoman10()
            }
            override fun newArray(size: Int): Array<AvatarWoman10?> {
                return arrayOfNulls(size)
            }
        }
    }
}
