/*
 * Holds three optional identifiers of a push and lets them travel in Android Parcels, written by
 * writeToParcel and rebuilt by CREATOR.
 */
package com.alnetor.ewaapp.notifications.analytics

import android.os.Parcel
import android.os.Parcelable

data class PushAnalyticParams(
    val pushBatchId: String?,
    val pushName: String?,
    val pushSource: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The write order must match createFromParcel, because Parcel strings carry no names and
        // are read back by position; null fields come back as null.
        with(out) {
            writeString(pushBatchId)
            writeString(pushName)
            writeString(pushSource)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushAnalyticParams> {
            override fun createFromParcel(parcel: Parcel): PushAnalyticParams = with(parcel) {
                PushAnalyticParams(
                    pushBatchId = readString(),
                    pushName = readString(),
                    pushSource = readString()
                )
            }

            override fun newArray(size: Int): Array<PushAnalyticParams?> = arrayOfNulls(size)
        }
    }
}
