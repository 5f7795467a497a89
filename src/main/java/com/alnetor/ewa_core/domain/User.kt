/*
 * Parcelable user profile in which every field has a default. User() therefore builds a
 * placeholder, which isDefault recognises by its blank id.
 */
package com.alnetor.ewa_core.domain

import android.os.Parcelable
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.utils.SupportedLanguages
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val id: String = "",
    val login: String = "",
    val role: String = "",
    val wordStat: UserWordsStats = UserWordsStats(),
    val languageCode: String = "",
    val settings: UserSettings = UserSettings(),
    val registerBySocNet: Boolean = false,
    val subscription: SubscriptionType = SubscriptionType.BLOCK,
    val learnedToday: Int = 0,
    val hasAcceptedAccounts: Boolean = false,
    val activeProfile: String = SupportedLanguages.EN.code,
    val params: Map<String, String> = emptyMap(),
    val coursesView: CoursesView = CoursesView.TREE
) : Parcelable {

    /**
     * Checks only the id: empty or whitespace-only counts as default, and any other id counts as a
     * real user whatever the other fields hold.
     */
    fun isDefault(): Boolean = this.id.isBlank()

    enum class CoursesView {
        TREE,
        ROADMAP
    }

    companion object {
        const val ONBOARDING_LANG_LEVEL = "custom_onboarding_lang_level"

        /**
         * Holds only the onboarding language-level key for now. New keys for the params map need
         * adding here too.
         */
        val ALL_PARAM_NAMES = listOf(
            User.ONBOARDING_LANG_LEVEL
        )
    }

}
