/*
 * Holds a titled shelf of books and writes it into a Parcel by hand, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package com.alnetor.library_domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Bookshelf(
    val id: String,
    val title: String,
    val materials: List<LibraryMaterial.Book>,
) : Parcelable {
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            materials.let { bookshelf ->
                writeInt(bookshelf.size)
                // Each book is written inline without a type marker, so the reader must rebuild
                // exactly Book instances.
                bookshelf.forEach { book -> book.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Bookshelf> {
        override fun createFromParcel(parcel: Parcel): Bookshelf {
            val id = requireNotNull(parcel.readString())
            val title = requireNotNull(parcel.readString())
            // The count written before the books tells the loop how many to read; a count of 0
            // gives an empty shelf.
            val booksSize = parcel.readInt()
            val books = mutableListOf<LibraryMaterial.Book>()
            for (i in 0 until booksSize) {
                books.add(LibraryMaterial.Book.CREATOR.createFromParcel(parcel))
            }
            return Bookshelf(id, title, books)
        }

        override fun newArray(size: Int): Array<Bookshelf?> {
            return arrayOfNulls(size)
        }
    }
}
