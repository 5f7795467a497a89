/*
 * Holds a titled, optionally illustrated group of mixed library materials and writes it to a
 * Parcel in a fixed field order that createFromParcel mirrors. Unlike Bookshelf, each material
 * goes through writeParcelable, which records its class so that mixed subtypes can be restored.
 */
package com.alnetor.library_domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Collection(
    val id: String,
    val title: String,
    val imageUri: Uri?,
    val materials: List<LibraryMaterial>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            // A null imageUri is written as a null marker and read back as null.
            writeParcelable(imageUri, flags)
            materials.let { materials ->
                writeInt(materials.size)
                materials.forEach { material -> writeParcelable(material, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            val id = requireNotNull(parcel.readString())
            val title = requireNotNull(parcel.readString())
            val imageUri = parcel.readParcelable<Uri>(Collection::class.java.classLoader)
            val materialsSize = parcel.readInt()
            val materials = mutableListOf<LibraryMaterial>()
            for (i in 0 until materialsSize) {
                // Collection's class loader is used to find each material's creator; a null entry
                // throws NullPointerException.
                materials.add(parcel.readParcelable(Collection::class.java.classLoader)!!)
            }
            return Collection(
                id,
                title,
                imageUri,
                materials,
            )
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }
}
