/*
 * Defines the bottom navigation tabs as Parcelable subclasses of Tab, each binding a fragment
 * class, a title string and an icon. No tab carries state of its own, so writeToParcel writes one
 * int marker, and createFromParcel reads it back and returns a fresh instance. Because any two
 * instances of one tab are interchangeable, TabsFactory tells tabs apart by runtime class rather
 * than by identity. The five tab classes repeat the same parcel code, so a change to one usually
 * needs the same change in all five.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain

import android.os.Parcel
import android.os.Parcelable

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity.Tab
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.games.GamesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import com.alnetor.library.ui.container.LibraryMainContainerFragment

/**
 * Only a namespace: callers build a new tab object each time, e.g. Tabs.Courses() in TabsFactory.
 */
object Tabs {
    /**
     * Also the result for any TAB value that TabsFactory does not map to another tab.
     */
    class Courses : Tab(
            fragmentClass = CoursesBottomTabFragment::class.java,
            titleRes = R.string.llcDashboardVC_tabTitle_course,
            iconRes = R.drawable.ic_nav_bar_courses_active,
    ) {
        override fun describeContents() = 0
        /**
         * The written 1 only marks the tab; its value is never checked on read, but the read in
         * createFromParcel must stay in step with this write.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        companion object {

            // JvmField exposes CREATOR as a static field, which Android's Parcelable unmarshalling
            // requires; without it, restoring the tab from a Bundle fails.
            @JvmField
            val CREATOR: Parcelable.Creator<Courses> = object : Parcelable.Creator<Courses> {
                override fun createFromParcel(parcel: Parcel): Courses {
                    // Consumes the marker so the parcel's read position matches what writeToParcel
                    // wrote; the value is discarded.
                    parcel.readInt()
                    return Courses()
                }

                // Returns an array of nulls of the given length, as the Parcelable.Creator
                // contract expects.
                override fun newArray(size: Int): Array<Courses?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Picked for the BOOKS config entry and for every library and book deeplink type.
     */
    class Library : Tab(
            fragmentClass = LibraryMainContainerFragment::class.java,
            titleRes = R.string.library_books_title,
            iconRes = R.drawable.ic_nav_bar_books_active,
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Library> = object : Parcelable.Creator<Library> {
                override fun createFromParcel(parcel: Parcel): Library {
                    parcel.readInt()
                    return Library()
                }

                override fun newArray(size: Int): Array<Library?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Picked for the words, progress, repeat-words and learn-or-add-words deeplinks; config keeps
     * it only when the language offers VOCABULARY.
     */
    class Words : Tab(
            fragmentClass = WordsBottomTabFragment::class.java,
            titleRes = R.string.bottom_bar_words,
            iconRes = R.drawable.ic_nav_bar_words_active,
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Words> = object : Parcelable.Creator<Words> {
                override fun createFromParcel(parcel: Parcel): Words {
                    parcel.readInt()
                    return Words()
                }

                override fun newArray(size: Int): Array<Words?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Always passes the language filter, so it shows whenever the remote config lists it.
     */
    class Games : Tab(
            fragmentClass = GamesBottomTabFragment::class.java,
            titleRes = R.string.bottom_bar_games,
            iconRes = R.drawable.ic_nav_bar_games_active,
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Games> = object : Parcelable.Creator<Games> {
                override fun createFromParcel(parcel: Parcel): Games {
                    parcel.readInt()
                    return Games()
                }

                override fun newArray(size: Int): Array<Games?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Like Games, it always passes the language filter.
     */
    class Settings : Tab(
            fragmentClass = SettingsBottomTabFragment::class.java,
            titleRes = R.string.bottom_bar_settings,
            iconRes = R.drawable.ic_nav_bar_settings_active,
    ) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    parcel.readInt()
                    return Settings()
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
