/*
 * Drives navigation inside the words tab and keeps a stack of strings: the root URL plus the keys
 * of statistics screens opened later. The stack's top is written to DeeplinkManager as the tab's
 * current deeplink. Both start and incoming deeplinks of the three registered types rebuild the
 * root chain through createChainByDeeplink; openUserStatistics pushes an entry and back pops one.
 * The stack survives recreation through the time capsule. The callback registered in init stays
 * registered until onDestroy is called.
 */
package com.alnetor.ewaapp.testpackage.tabs.words

import android.os.Bundle
import androidx.core.os.bundleOf
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.OnNewDeeplinkCallback
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.LearnOrAddWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.RepeatWordsDeepLinkUrl
import com.alnetor.ewa_core.utils.SerializableWrapper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.tabs.words.di.WordsBottomTabScope
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Screen
import java.util.LinkedList
import javax.inject.Inject

@WordsBottomTabScope
class WordsCoordinator @Inject constructor(
        timeCapsule: AndroidTimeCapsule,
        private val flowRouter: FlowRouter,
        private val deeplinkManager: DeeplinkManager,
        private val userInteractor: UserInteractor
) {

    /**
     * Each matching deeplink replaces the whole tab chain, which also resets the local stack.
     */
    private val callback = OnNewDeeplinkCallback { deeplink ->
        flowRouter.newRootChain(*createChainByDeeplink(deeplink).toTypedArray())
    }

    /**
     * Restored from the capsule when saved state exists. A missing bundle or key, or a value of
     * another type, falls back to an empty list that start then fills.
     */
    private val localNavigationStack = timeCapsule.get<Bundle>(STATE_KEY)
            ?.let {
                it.getSerializable(LOCAL_NAVIGATION_STACK)
                        ?.let { serializable ->
                            serializable as? SerializableWrapper<LinkedList<String>>
                        }?.wrapped
            }
            ?: LinkedList()

    init {
        deeplinkManager.registerCallback(
                callback,
                LearnOrAddWordsDeepLinkUrl::class.java,
                ProgressDeepLinkUrl::class.java,
                RepeatWordsDeepLinkUrl::class.java
        )

        // The capsule runs this lambda at save time, so the stack's contents at that moment are
        // stored, not those at registration.
        timeCapsule.register(STATE_KEY) {
            return@register bundleOf(LOCAL_NAVIGATION_STACK to SerializableWrapper(localNavigationStack))
        }
    }

    fun start() {
        flowRouter.newRootChain(*createChainByDeeplink(deeplinkManager.getUrlScheme()).toTypedArray())
    }

    fun openUserStatistics(wordsProgress: Int) {
        val screen = Screens.Words.UserStatisticsScreen(wordsProgress)
        localNavigationStack.add(screen.screenKey)
        flowRouter.navigateTo(screen)
    }

    fun back() {
        if (localNavigationStack.size > 1) localNavigationStack.removeLast()
        deeplinkManager.saveDeeplink(localNavigationStack.last)
        flowRouter.exit()
    }

    fun saveDeeplink() {
        deeplinkManager.saveDeeplink(localNavigationStack.last)
    }

    fun onDestroy() = deeplinkManager.unregisterCallback(callback)

    private fun createChainByDeeplink(deeplink: UrlScheme): List<Screen> {
        // Every chain starts at WordsScreen, and the stack is reset to the root URL alone. Screens
        // added by the branches below are not pushed, so the saved deeplink is always the words
        // root.
        localNavigationStack.clear()
        val screenChain = mutableListOf<Screen>()

        screenChain.add(Screens.Words.WordsScreen())
        localNavigationStack.add("ewa://words")

        when (deeplink) {
            is LearnOrAddWordsDeepLinkUrl -> {
                val user = userInteractor.getUser()
                // Example: learning 20 with setCount 20 gives LearningCardsScreen; learning 19
                // gives WordsSelectionScreen.
                val screen = if (user.wordStat.learning >= user.settings.setCount) {
                    Screens.Words.LearningCardsScreen()
                } else {
                    Screens.Words.WordsSelectionScreen()
                }
                screenChain.add(screen)
            }
            is ProgressDeepLinkUrl -> {
                val user = userInteractor.getUser()
                screenChain.add(Screens.Words.UserStatisticsScreen(user.wordStat.wordsProgress))
            }
            is RepeatWordsDeepLinkUrl -> {
                val user = userInteractor.getUser()
                // With fewer than 5 words to repeat, the chain stays at WordsScreen alone.
                if (user.wordStat.repeat >= 5) {
                    screenChain.add(Screens.Words.LearningTranslateScreen())
                }
            }
            else -> {}
        }

        deeplinkManager.clear()
        deeplinkManager.saveDeeplink(localNavigationStack.last)

        return screenChain
    }

    companion object {
        /**
         * Keyed by the class's full name, so this entry sits apart from other keys in the same
         * capsule.
         */
        private val STATE_KEY = WordsCoordinator::class.java.name
        private const val LOCAL_NAVIGATION_STACK = "LOCAL_NAVIGATION_STACK"
    }

}
