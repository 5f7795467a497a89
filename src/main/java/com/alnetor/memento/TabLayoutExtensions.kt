/*
 * Lets Kotlin code react to tab selection with one lambda, while unselection and reselection are
 * ignored.
 */
package com.alnetor.memento

import com.google.android.material.tabs.TabLayout

/**
 * Adds a tab listener built with the given block; callbacks not set do nothing.
 */
fun TabLayout.addOnTabSelectedListener(init: OnTabSelectedListenerBuilder.() -> Unit) {
    addOnTabSelectedListener(OnTabSelectedListenerBuilder().apply(init) as TabLayout.OnTabSelectedListener)
}

class OnTabSelectedListenerBuilder : TabLayout.OnTabSelectedListener {

    /**
     * Starts as a no-op, so selecting a tab before tabSelected is set does nothing; a later
     * tabSelected call replaces the earlier action.
     */
    private var onSelected: (TabLayout.Tab?) -> Unit = {}

    fun tabSelected(action: (TabLayout.Tab?) -> Unit) {
        onSelected = action
    }

    override fun onTabSelected(tab: TabLayout.Tab?) = onSelected(tab)

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
