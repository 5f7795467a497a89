/*
 * Avatar named "avatar_creature_3" with its two drawables. Parceling stores only one int, because
 * every instance is the same, and restoring discards that int and constructs a new object.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarCreature3() : Avatar("avatar_creature_3", R.drawable.ic_avatar_creature_3, R.drawable.ic_avatar_creature_3_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value is never interpreted; it must still match the single readInt in
        // createFromParcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarCreature3> = object : Parcelable.Creator<AvatarCreature3> {

            override fun createFromParcel(parcel: Parcel): AvatarCreature3 {
                parcel.readInt()
                return AvatarCreature3()
            }
            override fun newArray(size: Int): Array<AvatarCreature3?> {
                return arrayOfNulls(size)
            }
        }
    }
}
