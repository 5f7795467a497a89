/*
 * Holds one word record parsed from JSON under Gson's SerializedName keys and lets it cross
 * Android Parcels. writeToParcel writes the seven fields in constructor order and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.api.models.FileModel
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class Word(
    @SerializedName("_id")
    val wordId: String = "",

    @SerializedName("origin")
    val origin: String = "",

    @SerializedName("transcription")
    val transcription: String = "",

    @SerializedName("audio")
    var audio: FileModel? = null,

    @SerializedName("meanings")
    val meanings: List<String> = emptyList(),

    @SerializedName("status")
    val status: String = "",

    @SerializedName("state")
    val state: String = ""
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Word> = object : Parcelable.Creator<Word> {
            override fun createFromParcel(source: Parcel): Word {
                // Reads must follow writeToParcel's order exactly. The !! on each string throws if
                // a null string was written. The audio field is read with this class's class
                // loader and may come back null, matching its nullable type.
                return Word(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable(Word::class.java.classLoader),
                    source.createStringArrayList() as List<String>,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Word?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The write order here is the parcel format: wordId, origin, transcription, audio, meanings,
     * status, state.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(wordId)
        out.writeString(origin)
        out.writeString(transcription)
        out.writeParcelable(audio, flags)
        out.writeStringList(meanings)
        out.writeString(status)
        out.writeString(state)
    }
}
