/*
 * Works as a binder connector that turns onboarding feature states into the sync fragment's view
 * state. Each incoming state is mapped on its own through createItems into a list of at most one
 * item, so every emitted state yields exactly one view state. The class has no fields, and the
 * sync scope keeps one instance per component.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment
import com.alnetor.ewaapp.onboarding.chat.ui.sync.adapter.ProgressTitleAdapterItem
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.ChatOnboardingSyncScope
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@ChatOnboardingSyncScope
class SyncTransformer @Inject constructor(
) : Connector<OnboardingFeature.State, ChatOnboardingSyncFragment.ViewState> {

    override fun invoke(
        states: ObservableSource<out OnboardingFeature.State>
    ): ObservableSource<ChatOnboardingSyncFragment.ViewState> {
        return states
            .wrap()
            .map { state ->  ChatOnboardingSyncFragment.ViewState(items = createItems(state)) }
    }

    private fun createItems(state: OnboardingFeature.State): List<IListItem> {
        val context = arrayListOf<IListItem>()

        // Progress and synced share one item and take priority over the failure flag. A state with
        // isResultSynchronized and failedToSyncResult both true yields only
        // ProgressTitleAdapterItem. A state with none of the three flags set yields an empty list.
        when {
            state.isResultSynchronizingInProgress || state.isResultSynchronized -> {
                context.add(ProgressTitleAdapterItem)
            }
            state.failedToSyncResult -> {
                context.add(PlaceholderAdapterItem.PlaceholderNetworkError())
            }
        }

        return context
    }
}
