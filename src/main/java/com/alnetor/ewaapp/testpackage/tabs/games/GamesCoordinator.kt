/*
 * Keeps the games tab's local stack of deeplink strings, persists it in the time capsule across
 * recreation, and copies its top entry into the DeeplinkManager. start() roots the flow at the
 * games screen and pushes that entry. back() pops an entry and exits the router, and
 * saveDeeplink() publishes the top entry again.
 */
package com.alnetor.ewaapp.testpackage.tabs.games

import android.os.Bundle
import androidx.core.os.bundleOf
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.ewa_core.utils.SerializableWrapper
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.tabs.games.di.GamesBottomTabScope
import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Screen
import java.util.LinkedList
import javax.inject.Inject

@GamesBottomTabScope
class GamesCoordinator @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    private val flowRouter: FlowRouter,
    private val deeplinkManager: DeeplinkManager
) {

    companion object {
        private val STATE_KEY = GamesCoordinator::class.java.name
        private const val LOCAL_NAVIGATION_STACK = "LOCAL_NAVIGATION_STACK"
    }

    /**
     * Restored from the bundle registered under STATE_KEY. With no saved state the stack starts
     * empty, so last throws until start() adds an entry.
     */
    @Suppress("UNCHECKED_CAST")
    private val localNavigationStack: LinkedList<String> =
        (timeCapsule.get<Bundle>(STATE_KEY)?.getSerializable(LOCAL_NAVIGATION_STACK)
            as? SerializableWrapper<*>)?.wrapped as LinkedList<String>?
                ?: LinkedList()

    /**
     * Provides the stack's current contents whenever the capsule saves state, for example from the
     * fragment's onSaveInstanceState.
     */
    init {
        timeCapsule.register(STATE_KEY) { bundleOf(
            LOCAL_NAVIGATION_STACK to SerializableWrapper(localNavigationStack)
        ) }
    }

    /**
     * The cast requires flowRouter to be an EwaRouter at runtime.
     */
    fun start() {
        (flowRouter as EwaRouter).newRootChain(
            *createChainByDeeplink(deeplinkManager.getUrlScheme())
                .toTypedArray()
        )
    }

    fun back() {
        if (localNavigationStack.size > 1) {
            localNavigationStack.removeLast()
        }
        flowRouter.exit()
    }

    private fun createChainByDeeplink(deeplink: UrlScheme): ArrayList<Screen> {
        val screens = arrayListOf<Screen>()
        screens.add(Screens.Games.GamesScreen())

        localNavigationStack.add("ewa://games")

        deeplinkManager.clear()
        deeplinkManager.saveDeeplink(localNavigationStack.last)
        return screens
    }

    fun saveDeeplink() {
        deeplinkManager.saveDeeplink(localNavigationStack.last)
    }

}
