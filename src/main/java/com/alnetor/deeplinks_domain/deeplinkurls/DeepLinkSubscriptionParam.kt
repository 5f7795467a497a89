/*
 * Holds one subscription offer as four fields and makes it Parcelable with hand-written code.
 * writeToParcel and createFromParcel must agree on the field order id, plan, validityDuration,
 * discount. LangWithDeepLinkSubscriptionParams calls both directly for each map value.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkSubscriptionParam(
    val id: String,
    val plan: String,
    val validityDuration: Long,
    val discount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel is read back by position, so changing this order without changing createFromParcel
     * breaks every read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(plan)
        dest.writeLong(validityDuration)
        dest.writeInt(discount)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkSubscriptionParam> {
        /**
         * The !! throws NullPointerException if the parcel holds null where id or plan was
         * expected.
         */
        override fun createFromParcel(parcel: Parcel) = DeepLinkSubscriptionParam(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<DeepLinkSubscriptionParam?> = arrayOfNulls(size)
    }

}
