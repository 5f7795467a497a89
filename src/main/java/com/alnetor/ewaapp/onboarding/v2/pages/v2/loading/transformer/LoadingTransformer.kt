/*
 * Turns the onboarding feature state into the loading screen's list: a progress item while
 * registering or fetching config, a network-error placeholder after either of them fails, and
 * otherwise an empty list. Each state arriving in invoke is mapped to a new ViewState.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.LoadingScope
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingFragment
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@LoadingScope
class LoadingTransformer @Inject constructor(

) : Connector<OnboardingFeature.State, LoadingFragment.ViewState> {
    override fun invoke(
        states: ObservableSource<out OnboardingFeature.State>
    ): ObservableSource<LoadingFragment.ViewState> {
        return states
            .wrap()
            .map { state ->
                LoadingFragment.ViewState(
                    items = createItems(state),
                )
            }
    }

    private fun createItems(state: OnboardingFeature.State): List<IListItem> {
        return buildList {
            // Progress takes precedence over failure, so a retry in flight while a failure flag is
            // still set shows only the progress item. When no flag is set, for example after
            // success, the list is empty.
            if (state.isRegisteringInProgress || state.isFetchingConfigInProgress) {
                add(ProgressAdapterItem)
            } else if (state.failedToRegisterAccount || state.failedToFetchConfig) {
                add(PlaceholderAdapterItem.PlaceholderNetworkError())
            }
        }
    }
}
