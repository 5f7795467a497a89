/*
 * Turns each combined chat-and-payment state into the onboarding fragment's view state, as a
 * stream connector. Every incoming TransformModel is mapped to one ViewState holding the list
 * items built by the chat items factory and a flag for the close button. Items exist only while
 * the chat state has a story. The close flag needs both the chat state and the remote subscription
 * params to allow closing.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory.ChatItemsFactory
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

class ChatOnboardingTransformer @Inject constructor(
    private val chatItemsFactory: ChatItemsFactory,
    private val subscriptionsParamsProvider: SubscriptionsParamsProvider
): Connector<ChatOnboardingTransformer.TransformModel, ChatOnboardingFragment.ViewState> {

    /**
     * Pairs both feature states so that a single emission carries everything needed to build one
     * view state.
     */
    data class TransformModel(
        val chatState: ChatOnboardingFeature.State,
        val paymentState: ChatPaymentFeature.State
    )

    override fun invoke(
        transformModel: ObservableSource<out TransformModel>
    ): ObservableSource<ChatOnboardingFragment.ViewState> {
        return transformModel.wrap()
            .map { model ->
                return@map ChatOnboardingFragment.ViewState(
                    sceneItems = createAdapterItems(model),
                    visibleButtonClose = checkVisibleButtonClose(model)
                )
            }
    }

    private fun createAdapterItems(model: TransformModel): List<IListItem> {
        // With no story yet, an empty list is returned, so the screen shows no chat items instead
        // of failing.
        return model.chatState.story?.let {
            chatItemsFactory.createChatAdapterItems(
                story = it,
                paymentState = model.paymentState
            )
        } ?: listOf()
    }

    private fun checkVisibleButtonClose(model: TransformModel): Boolean {
        // Both conditions must hold, so canCloseChat true with canSkip false still hides the
        // button. The remote params are read again on every emission.
        return model.chatState.canCloseChat && subscriptionsParamsProvider.provideRemoteSubscriptionParams().canSkip
    }
}
