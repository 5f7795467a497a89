/*
 * Declares what the avatar screen can be told. The four display calls default to
 * AddToEndSingleStrategy, so a reattached view gets their latest state back.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewa_core.domain.model.Avatar

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectAvatarView : MvpView {
    fun showUserName(userName: String)
    fun showAvatars(avatars: List<Avatar>)
    fun toggleButton(enable: Boolean)
    fun selectAvatar(avatar: Avatar)

    /**
     * Errors, opening the duel game and closing the dialog are one-shot events, delivered once and
     * never replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDuelGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeDialog()
}
