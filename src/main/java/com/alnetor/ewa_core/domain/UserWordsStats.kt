/*
 * Counts a user's words by learning state and parcels the four counts as ints in declaration
 * order.
 */
package com.alnetor.ewa_core.domain

import android.os.Parcel
import android.os.Parcelable

data class UserWordsStats(
    val learning: Int = 0,
    val learned: Int = 0,
    val known: Int = 0,
    val repeat: Int = 0
) : Parcelable {
    /**
     * Declared in the body, so it is fixed at construction and left out of equals, hashCode,
     * toString and copy. For example, known 5 and learned 3 give 8.
     */
    val wordsProgress: Int = known + learned

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(learning)
        parcel.writeInt(learned)
        parcel.writeInt(known)
        parcel.writeInt(repeat)
    }

    companion object CREATOR : Parcelable.Creator<UserWordsStats> {
        /**
         * Reads in the same order as writeToParcel, and wordsProgress is recomputed rather than
         * stored.
         */
        override fun createFromParcel(parcel: Parcel): UserWordsStats {
            return UserWordsStats(
                    learning = parcel.readInt(),
                    learned = parcel.readInt(),
                    known = parcel.readInt(),
                    repeat = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserWordsStats?> {
            return arrayOfNulls(size)
        }
    }
}
