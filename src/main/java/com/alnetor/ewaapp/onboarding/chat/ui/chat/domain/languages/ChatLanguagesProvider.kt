/*
 * Reads the onboarding language and active profile from the story progress held in the chat
 * onboarding feature's state, both on demand and as a stream; a missing story or progress yields
 * null or false.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages

import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.activeProfile
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.isLangsExists
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.onboardingLang
import com.alnetor.extensions.wrap
import io.reactivex.Observable
import javax.inject.Inject

@ChatOnboardingScope
class ChatLanguagesProvider @Inject constructor(
    private val chatOnboardingFeature: ChatOnboardingFeature
) {

    // Emits only the states that carry both languages
    val chatLanguagesObservable: Observable<ChatLanguages> =
        chatOnboardingFeature.wrap().flatMap { state ->
            chatLanguages(state)?.let { chatLanguages -> Observable.just(chatLanguages) }
                ?: Observable.empty()
        }

    /**
     * Read again from the feature's current state on each access, and null when there is no story
     * or progress.
     */
    val onboardingLang: String?
        get() = chatOnboardingFeature.state.story
            ?.progress?.onboardingLang()

    val activeProfile: String?
        get() = chatOnboardingFeature.state.story
            ?.progress?.activeProfile()

    /**
     * Builds the same ChatLanguages as the observable, but only from the current state.
     */
    val chatLanguages: ChatLanguages?
        get() = chatLanguages(chatOnboardingFeature.state)

    /**
     * Returns false when there is no story or progress.
     */
    fun isLangsExists(): Boolean =
        chatOnboardingFeature.state.story
            ?.progress?.isLangsExists() ?: false

    /**
     * Relies on isLangsExists() being true only when both helpers return non-null; otherwise the
     * !! calls throw.
     */
    private fun chatLanguages(state: ChatOnboardingFeature.State): ChatLanguages? =
        state.story?.progress
            ?.takeIf { it.isLangsExists() }
            ?.let { progress ->
                ChatLanguages(progress.onboardingLang()!!, progress.activeProfile()!!)
            }
}
