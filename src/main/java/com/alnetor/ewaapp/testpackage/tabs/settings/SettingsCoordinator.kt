/*
 * Drives navigation inside the settings tab and mirrors it in a local stack of deeplink strings.
 * The stack is restored from the time capsule and registered with it at construction. start()
 * resets it to the settings root and builds the router chain, back() pops it, and saveDeeplink()
 * hands its top entry to the deeplink manager. The other methods only route to screens or to the
 * app coordinator and leave the stack alone.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.ewa_core.utils.SerializableWrapper
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.testpackage.tabs.settings.di.SettingsBottomTabScope
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Screen
import java.util.LinkedList
import javax.inject.Inject

@SettingsBottomTabScope
class SettingsCoordinator @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    private val router: FlowRouter,
    private val appCoordinator: AppCoordinator,
    private val deeplinkManager: DeeplinkManager
) {
    companion object {
        private val STATE_KEY = SettingsCoordinator::class.java.name
        private const val LOCAL_NAVIGATION_STACK = "LOCAL_NAVIGATION_STACK"
    }

    private val localNavigationStack: LinkedList<String>

    init {
        // Restore the local navigation stack kept in the time capsule, if any
        @Suppress("UNCHECKED_CAST")
        localNavigationStack = timeCapsule
            .get<Bundle>(STATE_KEY)
            ?.let {
                (it.getSerializable(LOCAL_NAVIGATION_STACK) as? SerializableWrapper<*>)?.wrapped as LinkedList<String>?
            }
            ?: LinkedList()
        // The registered lambda reads the live stack at save time, so entries added or removed
        // later are still saved.
        timeCapsule.register(STATE_KEY) {
            bundleOf(
                LOCAL_NAVIGATION_STACK to SerializableWrapper(localNavigationStack)
            )
        }
    }

    fun start() {
        router.newRootChain(*createChainByDeeplink(deeplinkManager.getUrlScheme())
            .toTypedArray())
    }

    fun back() {
        // The root entry is never popped: with one entry left, e.g. [settings], the stack stays as
        // it is while the router still exits.
        if (localNavigationStack.size > 1) {
            localNavigationStack.removeLast()
        }

        router.exit()
    }

    fun restartApplication() {
        appCoordinator.openSplash()
    }

    fun showFeedback(sourcePage: String, category: String) {
        router.navigateTo(Screens.NewFeedbackScreen(sourcePage, category))
    }

    fun startLanguageLevelTest() {
        router.navigateTo(Screens.LanguageLevelTestScreen(true))
    }

    fun startVocabularyTest() {
        router.navigateTo(Screens.VocabularyScreen())
    }

    fun openAvatarSelection() {
        router.showDialog(Screens.SelectAvatarScreen())
    }

    fun openPlayStore() {
        router.navigateTo(Screens.PlayStoreScreen())
    }

    fun saveDeeplink() {
        // Reading last throws NoSuchElementException on an empty stack, so start() or a restored
        // stack must come first.
        deeplinkManager.saveDeeplink(localNavigationStack.last)
    }

    private fun createChainByDeeplink(deeplink: UrlScheme): List<Screen> {
        // Clearing first makes the stack match the new root chain exactly; afterwards it holds one
        // entry.
        localNavigationStack.clear()

        val chain = mutableListOf<Screen>()

        chain.add(Screens.SettingsScreen())
        localNavigationStack.add("ewa://settings")

        deeplinkManager.clear()
        deeplinkManager.saveDeeplink(localNavigationStack.last)

        return chain
    }
}
