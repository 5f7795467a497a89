/*
 * Holds one course with its display text, images, completion counters and an optional list of
 * nested child items, and writes itself to and rebuilds itself from an Android Parcel. The
 * companion CREATOR reads fields in exactly the order writeToParcel writes them, so both must
 * change together. Each child carries its own class on the wire so that mixed item types can be
 * restored.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class Course<T : NestingItem>(
    val id: String,
    val number: Int,
    val isAdult: Boolean,
    val origin: String,
    val title: String,
    val description: String,
    val imageUri: Uri?,
    val backgroundImageUri: Uri?,
    val isCompleted: Boolean,
    val lessonsCount: Int,
    val starsEarned: Int,
    val children: List<T>?
) : NestingItem {

    /**
     * A null children list counts as zero.
     */
    fun getChildCount() = children?.size ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(number)
            ParcelCompat.writeBoolean(this, isAdult)
            writeString(origin)
            writeString(title)
            writeString(description)
            writeParcelable(imageUri, flags)
            writeParcelable(backgroundImageUri, flags)
            ParcelCompat.writeBoolean(this, isCompleted)
            writeInt(lessonsCount)
            writeInt(starsEarned)
            // A null list is written as count 0, so after a round trip children comes back as an
            // empty list rather than null.
            val items = children ?: listOf()
            writeInt(items.size)
            // Each item is preceded by its class so it can be read back with the right class loader
            items.forEach {
                writeSerializable(it::class.java)
                writeParcelable(it, 0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Course<*>> {
        override fun createFromParcel(parcel: Parcel): Course<*> {
            return with(parcel) {
                // The !! relies on these strings having been written from non-null properties.
                val id = readString()!!
                val number = readInt()
                val isAdult = ParcelCompat.readBoolean(this)
                val origin = readString()!!
                val title = readString()!!
                val description = readString()!!
                // A null image written by writeParcelable reads back as null here.
                val imageUri = readParcelable<Uri>(Uri::class.java.classLoader)
                val backgroundImageUri = readParcelable<Uri>(Uri::class.java.classLoader)
                val isCompleted = ParcelCompat.readBoolean(this)
                val lessonsCount = readInt()
                val starsEarned = readInt()
                // Each of these items is stored as its Class followed by its parcel.
                val nestingItemsCount = readInt()

                val nestingItems = mutableListOf<NestingItem>()
                if (nestingItemsCount > 0) {
                    repeat(nestingItemsCount) {
                        // The stored Class provides the class loader needed to unparcel that
                        // item's concrete type.
                        val className = readSerializable() as Class<*>
                        val item = readParcelable<NestingItem>(className.classLoader)!!
                        nestingItems.add(item)
                    }
                }

                // The original type argument cannot be recovered from the parcel, so the result is
                // a Course<*> holding plain NestingItem children.
                Course(
                    id,
                    number,
                    isAdult,
                    origin,
                    title,
                    description,
                    imageUri,
                    backgroundImageUri,
                    isCompleted,
                    lessonsCount,
                    starsEarned,
                    nestingItems
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Course<*>?>(size)
    }
}
