/*
 * Defines the closed set of avatars, each with a name key and two drawable resource ids, and
 * resolves a stored name back to an avatar. Every read of values builds a new list of 30 new
 * instances, so callers get fresh objects each time. Lookups therefore match on name, not on
 * object identity.
 */
package com.alnetor.ewa_core.domain.model

import android.os.Parcelable

/**
 * Subclasses supply the Parcelable methods themselves; name is the only field that getAvatarByName
 * compares.
 */
sealed class Avatar(
    val name: String,
    val drawRes: Int,
    val bitmapRes: Int
) : Parcelable {

    companion object {
        val values: List<Avatar>
            get() {
                // List order decides which avatar wins if two share a name, since the lookup takes
                // the first match.
                return listOf(
                    AvatarMan1(),
                    AvatarMan2(),
                    AvatarMan3(),
                    AvatarMan4(),
                    AvatarMan5(),
                    AvatarMan6(),
                    AvatarMan7(),
                    AvatarMan8(),
                    AvatarMan9(),
                    AvatarMan10(),
                    AvatarMan11(),
                    AvatarMan12(),

                    AvatarWoman1(),
                    AvatarWoman2(),
                    AvatarWoman3(),
                    AvatarWoman4(),
                    AvatarWoman5(),
                    AvatarWoman6(),
                    AvatarWoman7(),
                    AvatarWoman8(),
                    AvatarWoman9(),
                    AvatarWoman10(),
                    AvatarWoman11(),
                    AvatarWoman12(),

                    AvatarCreature1(),
                    AvatarCreature2(),
                    AvatarCreature3(),
                    AvatarCreature4(),
                    AvatarCreature5(),
                    AvatarCreature6()
                )
            }

        /**
         * A null or unknown name, for example "avatar_man_99", matches nothing and falls back to a
         * new AvatarUndefined.
         */
        fun getAvatarByName(name: String?): Avatar {
            return values.firstOrNull { it.name == name } ?: AvatarUndefined()
        }
    }
}
