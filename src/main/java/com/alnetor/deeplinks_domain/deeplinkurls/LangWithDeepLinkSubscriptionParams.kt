/*
 * Wraps a map keyed by a pair of a string and a nullable string, with DeepLinkSubscriptionParam
 * values. All Map reads delegate to that map, and the class adds Parcelable support. writeToParcel
 * stores the entry count, then the key and the value for each entry. createFromParcel reads the
 * entries back in the same order into a LinkedHashMap, which keeps that order.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import android.os.Parcel
import android.os.Parcelable

data class LangWithDeepLinkSubscriptionParams(
    private val params: Map<Pair<String, String?>, DeepLinkSubscriptionParam>
) : Map<Pair<String, String?>, DeepLinkSubscriptionParam> by params, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(params.size)
        params.entries.forEach {
            // Pair is Serializable, so the whole key is written in one call. The value is written
            // inline, not as a nested Parcelable, so the reader must call
            // DeepLinkSubscriptionParam.createFromParcel itself.
            dest.writeSerializable(it.key)
            it.value.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LangWithDeepLinkSubscriptionParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LangWithDeepLinkSubscriptionParams {
            val size = parcel.readInt()
            val map = LinkedHashMap<Pair<String, String?>, DeepLinkSubscriptionParam>(size)
            for (x in 0 until size) {
                // The cast is unchecked because readSerializable only returns a Serializable.
                map[parcel.readSerializable() as Pair<String, String?>] =
                    DeepLinkSubscriptionParam.createFromParcel(parcel)
            }
            return LangWithDeepLinkSubscriptionParams(map)
        }
        override fun newArray(size: Int): Array<LangWithDeepLinkSubscriptionParams?> = arrayOfNulls(size)
    }
}
