/*
 * Persists the onboarding version and entry route in a private SharedPreferences file. The version
 * is picked from remote config on first read and then read back from prefs. It stays fixed until
 * wayToOnboarding is set or clear runs.
 */
package com.alnetor.ewaapp.onboarding

import android.content.Context
import android.content.SharedPreferences

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.prelogin.onboardingwhite.WayToOnboarding
import com.alnetor.remoteconfig.RemoteConfigUseCase

class OnboardingVersionProviderImpl(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    context: Context,
) : OnboardingVersionProvider {

    private val prefs: SharedPreferences = context.getSharedPreferences("ONBOARDING_VERSIONS_PREFS", Context.MODE_PRIVATE)

    private var currentOnboardingVersionPref: String
        get() = prefs.getString(CURRENT_ONBOARDING_VERSION, "")!!
        set(currentOnboardingVersion) = prefs
            .edit()
            .putString(CURRENT_ONBOARDING_VERSION, currentOnboardingVersion)
            .apply()

    private var currentWayToOnboarding: String?
        get() = prefs.getString(CURRENT_WAY_TO_ONBOARDING, null)
        set(currentWayToOnboarding) = prefs
            .edit()
            .putString(CURRENT_WAY_TO_ONBOARDING, currentWayToOnboarding)
            .apply()

    /**
     * An empty or unknown stored name makes valueOf throw, so the remote config version is saved
     * and returned. Later reads return that saved value even if the config changes.
     */
    override val currentOnboardingVersion: OnboardingVersion
        get() {
            return try {
                OnboardingVersion.valueOf(currentOnboardingVersionPref)
            } catch (e: IllegalArgumentException) {
                val version = remoteConfigUseCase.config().onboardingVersion
                currentOnboardingVersionPref = version.name
                version
            }
        }

    override var wayToOnboarding: WayToOnboarding?
        get() {
            return try {
                // A stored name that is no longer in WayToOnboarding reads as null.
                currentWayToOnboarding?.let { WayToOnboarding.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        set(value) {
            currentWayToOnboarding = value?.name
            // Blanking the version makes the next currentOnboardingVersion read pick it again from
            // remote config.
            currentOnboardingVersionPref = ""
        }

    override fun clear() {
        // Removes both keys, so wayToOnboarding reads null and the version is re-picked from
        // remote config.
        prefs.edit().clear().apply()
    }

    companion object {

        private const val CURRENT_ONBOARDING_VERSION = "CURRENT_ONBOARDING_VERSION"
        private const val CURRENT_WAY_TO_ONBOARDING = "CURRENT_WAY_TO_ONBOARDING"
    }
}
