/*
 * Sealed WhatsApp family of shareable content. Its GamesOrLibraryWhatsApp case carries text and a
 * link and parcels them as two strings.
 */
package com.alnetor.share

import android.os.Parcel
import android.os.Parcelable

sealed class WhatsApp : ShareableContent() {
    data class GamesOrLibraryWhatsApp(
            val text: String,
            val link: String
    ) : WhatsApp() {

        companion object CREATOR : Parcelable.Creator<GamesOrLibraryWhatsApp> {

            override fun createFromParcel(parcel: Parcel): GamesOrLibraryWhatsApp {
                // Reads text and then link, the same order writeToParcel uses. LinkShareable
                // writes link first, so each creator must stay paired with its own class.
                return GamesOrLibraryWhatsApp(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GamesOrLibraryWhatsApp?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(link)
        }
    }
}
