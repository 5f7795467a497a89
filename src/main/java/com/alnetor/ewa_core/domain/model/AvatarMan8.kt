/*
 * A stateless Avatar under the stored name avatar_man_8, giving Avatar both its icon and the
 * _bitmap drawable; a parcel holds just one int for it, and restoring builds a fresh instance from
 * the class.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarMan8() : Avatar("avatar_man_8", R.drawable.ic_avatar_man_8, R.drawable.ic_avatar_man_8_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarMan8> = object : Parcelable.Creator<AvatarMan8> {

            // Consumes the one int from writeToParcel before returning; skipping this read would
            // leave the parcel one int behind for later values.
            override fun createFromParcel(parcel: Parcel): AvatarMan8 {
                parcel.readInt()
                return AvatarMan8()
            }
            override fun newArray(size: Int): Array<AvatarMan8?> {
                return arrayOfNulls(size)
            }
        }
    }
}
