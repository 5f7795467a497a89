/*
 * Bundles the reader screen's launch arguments: a book id, its BookType, two flags and an optional
 * collection id. They can be rebuilt from a Bundle keyed by fixed extra names, or written to and
 * read back from a Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.alnetor.library_domain.BookType
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class BookReaderActivityArgs(
    val bookId: String,
    val bookType: BookType,
    val needStartAudio: Boolean,
    val fromDeeplink: Boolean,
    val collectionId: String?
) : Parcelable {

    /**
     * Booleans come back as nonzero ints. A null bookId or type name throws, and a name that
     * matches no BookType constant makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BookType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        // The enum goes in by name so that the constructor can restore it with valueOf.
        parcel.writeString(bookType.name)
        parcel.writeInt(if (needStartAudio) 1 else 0)
        parcel.writeInt(if (fromDeeplink) 1 else 0)
        parcel.writeString(collectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookReaderActivityArgs =
            BookReaderActivityArgs(
                bookId = bundle.getString("extra_book_id")!!,
                bookType = bundle.getSerializable("extra_book_type_name")!! as BookType,
                needStartAudio = bundle.getBoolean("extra_need_start_audio"),
                fromDeeplink = bundle.getBoolean("extra_from_deeplink"),
                collectionId = bundle.getString("extra_collection_id")
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookReaderActivityArgs> {
            override fun createFromParcel(parcel: Parcel): BookReaderActivityArgs = BookReaderActivityArgs(parcel)
            override fun newArray(size: Int): Array<BookReaderActivityArgs?> = arrayOfNulls(size)
        }
    }
}
