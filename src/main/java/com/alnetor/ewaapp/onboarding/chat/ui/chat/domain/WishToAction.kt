/*
 * Maps each Wish to an Action by wrapping it unchanged in Action.Execute, as one shared function
 * object.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.Action
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.Wish

internal object WishToAction : (Wish) -> Action {
    override operator fun invoke(it: Wish): Action = Action.Execute(it)
}
