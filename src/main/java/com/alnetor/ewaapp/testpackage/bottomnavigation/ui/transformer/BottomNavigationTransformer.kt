/*
 * Turns the bottom navigation feature's state stream into view states for its fragment. Each state
 * becomes a view state holding only the selected tab and the tab list. As a binder Connector, it
 * is invoked with the states source and returns the mapped source.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationScope
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.alnetor.extensions.wrap
import io.reactivex.ObservableSource
import javax.inject.Inject

@BottomNavigationScope
class BottomNavigationTransformer @Inject constructor() :
    Connector<BottomNavigationFeature.State, BottomNavigationFragment.ViewState> {

    override fun invoke(states: ObservableSource<out BottomNavigationFeature.State>): ObservableSource<BottomNavigationFragment.ViewState> {
        // Each emitted state yields exactly one view state, built from selectedTab and tabs.
        return states.wrap()
            .map { BottomNavigationFragment.ViewState(selectedTab = it.selectedTab, tabs = it.tabs) }
    }
}
