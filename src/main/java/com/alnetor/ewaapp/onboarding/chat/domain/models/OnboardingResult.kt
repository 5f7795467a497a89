package com.alnetor.ewaapp.onboarding.chat.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The chat answers, e-mails and saved values by key ("language", "activeProfile", "languageLevel",
 * "ageRange", "learningDirection", "email"), synced when the chat ends.
 */
data class OnboardingResult(
    val data: Map<String, String>
) : Parcelable {

    operator fun get(key: String): String? = data[key]

    override fun describeContents(): Int = 0

    /**
     * The size first, then each key and value; createFromParcel reads them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingResult> {
        override fun createFromParcel(parcel: Parcel): OnboardingResult =
            OnboardingResult((0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readString()!! })

        override fun newArray(size: Int): Array<OnboardingResult?> = arrayOfNulls(size)
    }
}
