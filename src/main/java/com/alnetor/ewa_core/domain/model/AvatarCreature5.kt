/*
 * Avatar named "avatar_creature_5" with its two drawables. It has no fields to save, so the parcel
 * holds one int that the creator reads and ignores before constructing a new instance.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarCreature5() : Avatar("avatar_creature_5", R.drawable.ic_avatar_creature_5, R.drawable.ic_avatar_creature_5_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * Static CREATOR, required by Parcelable, lets Android rebuild this type and arrays of it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarCreature5> = object : Parcelable.Creator<AvatarCreature5> {

            override fun createFromParcel(parcel: Parcel): AvatarCreature5 {
                parcel.readInt()
                return AvatarCreature5()
            }
            override fun newArray(size: Int): Array<AvatarCreature5?> {
                return arrayOfNulls(size)
            }
        }
    }
}
