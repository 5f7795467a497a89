/*
 * A stateless Avatar with the stored name avatar_woman_5 and two drawables given to Avatar, the
 * icon and the _bitmap one; its parcel form is one int, so a restored copy is a new instance.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.R

class AvatarWoman5() : Avatar("avatar_woman_5", R.drawable.ic_avatar_woman_5, R.drawable.ic_avatar_woman_5_bitmap) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarWoman5> = object : Parcelable.Creator<AvatarWoman5> {

            // Consumes the one int from writeToParcel before building a new instance; leaving it
            // unread would shift every later read from this parcel.
            override fun createFromParcel(parcel: Parcel): AvatarWoman5 {
                parcel.readInt()
                return AvatarWoman5()
            }
            override fun newArray(size: Int): Array<AvatarWoman5?> {
                return arrayOfNulls(size)
            }
        }
    }
}
