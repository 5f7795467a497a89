/*
 * A stateless Avatar stored as avatar_woman_11, handing Avatar both an icon and its _bitmap
 * drawable; the class alone identifies it in a parcel, which carries one int, so restored copies
 * are new instances.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarWoman11() : Avatar("avatar_woman_11", R.drawable.ic_avatar_woman_11, R.drawable.ic_avatar_woman_11_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // One int is written and createFromParcel reads one back; the write and read counts must
        // stay equal for later values in the parcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarWoman11> = object : Parcelable.Creator<AvatarWoman11> {

            override fun createFromParcel(parcel: Parcel): AvatarWoman11 {
                parcel.readInt()
                return AvatarWoman11()
            }
            override fun newArray(size: Int): Array<AvatarWoman11?> {
                return arrayOfNulls(size)
            }
        }
    }
}
