/*
 * Maps the shared onboarding state to the loading page's list. The list holds one progress row
 * while registering or fetching config, one network-error placeholder after either fails, and
 * nothing otherwise. LoadingBindings feeds it the onboarding feature's states.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.LoadingScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingFragment
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@LoadingScope
class LoadingTransformer @Inject constructor() :
    Connector<OnboardingFeature.State, LoadingFragment.ViewState> {

    override fun invoke(states: ObservableSource<out OnboardingFeature.State>): ObservableSource<LoadingFragment.ViewState> =
        states.wrap().map { state ->
            LoadingFragment.ViewState(items = createItems(state))
        }

    private fun createItems(
        state: OnboardingFeature.State,
    ): List<IListItem> =
        mutableListOf<IListItem>().apply {
            // Branch order matters because an in-progress flag wins over a failure flag. A state
            // with isFetchingConfigInProgress and failedToRegisterAccount both true shows only the
            // progress row, and a state with no flag set leaves the list empty.
            when {
                state.isRegisteringInProgress || state.isFetchingConfigInProgress -> {
                    add(ProgressAdapterItem)
                }
                state.failedToRegisterAccount || state.failedToFetchConfig -> {
                    add(PlaceholderAdapterItem.PlaceholderNetworkError())
                }
            }
        }
}
