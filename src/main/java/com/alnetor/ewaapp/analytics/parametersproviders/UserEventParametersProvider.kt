/*
 * Builds the extra attributes attached to analytic events: native language and active profile,
 * plus paid status and customer user id. During onboarding the language pair comes from
 * preferences, and the last non-null values are cached in two fields so a later call can reuse
 * them. Outside onboarding those caches are cleared and the pair comes from the current user
 * instead. A key is added only when its value exists, so the returned map can be empty.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.extensions.empty
import javax.inject.Inject

class UserEventParametersProvider @Inject constructor(
    private val userInteractor: UserInteractor,
    private val preferencesManager: PreferencesManager,
    private val appStateManager: AppStateManager,
) : EventParametersProvider {
    /**
     * Kept across calls so onboarding events still carry a language after the preference reads
     * null; empty until a value has been seen.
     */
    private var lastOnboardingLang = String.empty
    private var lastOnboardingLangToLearn = String.empty

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        val attributes = mutableMapOf<String, Any>()

        var nativeAndActiveLanguage: Pair<String, String>? = null
        if (appStateManager.appState == AppState.ONBOARDING) {
            val nativeAndActiveLang =
                preferencesManager.onboardingLanguage?.also {
                    // Use new values if possible
                    lastOnboardingLang = it
                } ?: lastOnboardingLang
            val nativeAndActiveLangToLearn =
                preferencesManager.onboardingLanguageToLearn?.also {
                    // Use new values if possible
                    lastOnboardingLangToLearn = it
                } ?: lastOnboardingLangToLearn
            nativeAndActiveLanguage = nativeAndActiveLang to nativeAndActiveLangToLearn
        } else {
            // Reset cached onboarding languages outside of onboarding
            lastOnboardingLang = String.empty
            lastOnboardingLangToLearn = String.empty
            // A default user gives null here, so no language keys are written.
            nativeAndActiveLanguage =
                userInteractor.getUser().takeUnless { it.isDefault() }?.let {
                    Pair(it.languageCode, it.activeProfile)
                }
        }

        nativeAndActiveLanguage?.let {
            val (nativeLang, activeLang) = it
            attributes["native_language"] = nativeLang
            attributes["active_profile"] = activeLang
        }

        // The user is read a second time, separately from the language branch, so these keys
        // appear in every app state as long as the user is not default.
        userInteractor.getUser()
            .takeUnless { it.isDefault() }
            ?.let { user ->
                attributes[PAID] = user.subscription == SubscriptionType.PREMIUM
                attributes[CUSTOMER_USER_ID] = user.id
            }

        return attributes
    }

    companion object {
        private const val CUSTOMER_USER_ID = "customer_user_id"
        private const val PAID = "paid"
    }
}
