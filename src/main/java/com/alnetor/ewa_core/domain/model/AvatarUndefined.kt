package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * No avatar chosen yet: it has no picture (0 = no resource). Callers test for it with
 * `!= AvatarUndefined()`, so every instance equals every other.
 */
class AvatarUndefined() : Avatar("avatar_undefined", 0, 0) {
    override fun equals(other: Any?): Boolean = other is AvatarUndefined

    override fun hashCode(): Int = name.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarUndefined> = object : Parcelable.Creator<AvatarUndefined> {

            override fun createFromParcel(parcel: Parcel): AvatarUndefined {
                parcel.readInt()
                return AvatarUndefined()
            }
            override fun newArray(size: Int): Array<AvatarUndefined?> {
                return arrayOfNulls(size)
            }
        }
    }
}
