/*
 * Lets an item expose the scroll position of an inner scrolling list, as a position plus an
 * offset. It defines a parcelable holder for that pair so the state can be saved and restored, and
 * a listener to report changes under a key.
 */
package com.alnetor.recyclerview

import android.os.Parcel
import android.os.Parcelable

interface InnerScrollStateHolder {
    val innerScrollState: ScrollState?

    data class ScrollState(
        val position: Int,
        val offset: Int
    ): Parcelable {
        // Reads position, then offset, in the same order writeToParcel writes them. Changing one
        // order without the other swaps the values.
        companion object CREATOR : Parcelable.Creator<ScrollState> {
            override fun createFromParcel(parcel: Parcel): ScrollState {
                return ScrollState(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ScrollState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(position)
            parcel.writeInt(offset)
        }
    }

    interface InnerScrollStateChangedListener {
        /**
         * The key is Any, so any object with a stable equals can identify whose state is saved.
         */
        fun saveInnerScrollState(key: Any, scrollState: ScrollState)
    }
}
