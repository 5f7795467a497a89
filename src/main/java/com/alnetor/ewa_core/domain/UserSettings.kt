/*
 * Carries a user's profile settings and passes them between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.alnetor.ewa_core.domain

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.domain.model.AvatarUndefined

data class UserSettings(
        val setCount: Int = 0,
        val name: String = "",
        val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
        val adultContent: Boolean = false,
        val dailyActivityGoalTime: Long = 0L,
        val avatar: Avatar = AvatarUndefined()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(setCount)
        parcel.writeString(name)
        // Stored by enum name, so the valueOf call in createFromParcel throws if that name no
        // longer exists.
        parcel.writeString(languageLevel.name)
        // Encoded as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (adultContent) 1 else 0)
        parcel.writeLong(dailyActivityGoalTime)
        parcel.writeParcelable(avatar, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings {
            return UserSettings(
                    setCount = parcel.readInt(),
                    name = parcel.readString()!!,
                    languageLevel = SettingsLanguageLevel.valueOf(parcel.readString()!!),
                    adultContent = parcel.readInt() != 0,
                    dailyActivityGoalTime = parcel.readLong(),
                    avatar = parcel.readParcelable<Parcelable>(UserSettings::class.java.classLoader) as Avatar
            )
        }

        /**
         * Required by Parcelable.Creator, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }
    }

}
