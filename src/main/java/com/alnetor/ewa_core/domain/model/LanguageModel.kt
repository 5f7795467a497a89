/*
 * Holds one language's id, code, names and supported profiles, and passes between Android
 * components as a Parcelable. writeToParcel and the CREATOR companion must keep the same field
 * order, because Parcel data is read back by position.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class LanguageModel(
    val id: String,
    val code: String = "",
    val name: String = "",
    val label: String = "",
    val nativeName: String = "",
    val supportedProfiles: List<String> = listOf()
) : Parcelable {


    // Case-insensitive match against the label, names or code of this language
    fun equalsWithLanguage(language: String): Boolean {
        // Both sides are lowercased with the default locale, so "EN" matches a code of "en"; a
        // match on any one of the four fields is enough.
        return listOf(label, name, nativeName, code).map { it.lowercase(Locale.getDefault()) }
            .contains(language.lowercase(Locale.getDefault()))
    }

    /**
     * Unlike equalsWithLanguage, this is an exact, case-sensitive list lookup.
     */
    fun containsSupportedProfile(language: String): Boolean {
        return supportedProfiles.contains(language)
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            // A null string read here throws through !!, so every field must have been written
            // non-null.
            return LanguageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(nativeName)
        parcel.writeStringList(supportedProfiles)
    }
}
