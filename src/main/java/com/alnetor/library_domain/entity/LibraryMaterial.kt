/*
 * Holds library books and articles and flattens them into a Parcel by hand. Each subclass writes
 * the shared fields through writeCommon and then its own fields, and its CREATOR reads them back
 * in exactly that order. Any field added, removed or reordered must change the writer and the
 * matching reader together, or every later value is read from the wrong slot. Booleans travel as 1
 * or 0, and a null id, title or level name on read makes requireNotNull throw.
 */
package com.alnetor.library_domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel

/**
 * A book or an article of the library.
 */
sealed class LibraryMaterial : Parcelable {
    abstract val id: String
    abstract val title: String
    abstract val imageUri: Uri?
    abstract val author: String?
    abstract val description: String?
    abstract val isFavorite: Boolean
    abstract val hasAudio: Boolean
    abstract val isFree: Boolean

    /**
     * Returns 0 because no field needs special Parcel handling.
     */
    override fun describeContents(): Int = 0

    /**
     * Only books have a level; isOriginal books are read in their original text.
     */
    data class Book(
        override val id: String,
        override val title: String,
        override val imageUri: Uri?,
        override val author: String?,
        override val description: String?,
        override val isFavorite: Boolean,
        override val hasAudio: Boolean,
        override val isFree: Boolean,
        val languageLevel: SettingsLanguageLevel,
        val isOriginal: Boolean,
    ) : LibraryMaterial() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeCommon(this, flags)
            // The level travels by its enum name, and valueOf on read throws for a name the
            // reading side does not know.
            parcel.writeString(languageLevel.name)
            // Only 1 reads back as true.
            parcel.writeInt(if (isOriginal) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives Book the static CREATOR field that Parcelable needs
         * to rebuild it.
         */
        companion object CREATOR : Parcelable.Creator<Book> {
            /**
             * Reads the eight writeCommon fields first and then languageLevel and isOriginal,
             * matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Book = Book(
                id = requireNotNull(parcel.readString()),
                title = requireNotNull(parcel.readString()),
                imageUri = parcel.readParcelable(Uri::class.java.classLoader),
                author = parcel.readString(),
                description = parcel.readString(),
                isFavorite = parcel.readInt() == 1,
                hasAudio = parcel.readInt() == 1,
                isFree = parcel.readInt() == 1,
                languageLevel = SettingsLanguageLevel.valueOf(requireNotNull(parcel.readString())),
                isOriginal = parcel.readInt() == 1,
            )

            override fun newArray(size: Int): Array<Book?> = arrayOfNulls(size)
        }
    }

    /**
     * duration: reading time in milliseconds, when known.
     */
    data class Article(
        override val id: String,
        override val title: String,
        override val imageUri: Uri?,
        override val author: String?,
        override val description: String?,
        override val isFavorite: Boolean,
        override val hasAudio: Boolean,
        override val isFree: Boolean,
        val duration: Long?,
    ) : LibraryMaterial() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeCommon(this, flags)
            // writeValue puts a type tag before the value, so a null duration survives and
            // readValue returns null rather than 0.
            parcel.writeValue(duration)
        }

        companion object CREATOR : Parcelable.Creator<Article> {
            /**
             * Reads the eight shared fields in writeCommon order and then the tagged duration,
             * which may come back as null.
             */
            override fun createFromParcel(parcel: Parcel): Article = Article(
                id = requireNotNull(parcel.readString()),
                title = requireNotNull(parcel.readString()),
                imageUri = parcel.readParcelable(Uri::class.java.classLoader),
                author = parcel.readString(),
                description = parcel.readString(),
                isFavorite = parcel.readInt() == 1,
                hasAudio = parcel.readInt() == 1,
                isFree = parcel.readInt() == 1,
                duration = parcel.readValue(Long::class.java.classLoader) as Long?,
            )

            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }
}

// The fields both kinds share, in the order both CREATORs read them.
private fun Parcel.writeCommon(material: LibraryMaterial, flags: Int) {
    writeString(material.id)
    writeString(material.title)
    // A null imageUri is written as a null marker, and readParcelable turns it back into null.
    writeParcelable(material.imageUri, flags)
    writeString(material.author)
    writeString(material.description)
    // Each flag is written as 1 or 0, and the readers compare with 1.
    writeInt(if (material.isFavorite) 1 else 0)
    writeInt(if (material.hasAudio) 1 else 0)
    writeInt(if (material.isFree) 1 else 0)
}
