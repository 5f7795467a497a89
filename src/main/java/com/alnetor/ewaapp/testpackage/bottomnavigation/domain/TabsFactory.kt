/*
 * Builds the bottom bar for a user: the list of tabs and the tab that starts selected. The tab
 * list is the remote config's main tabs for the user's language and active profile, kept only when
 * the language offers the matching feature. A pending deeplink picks the initial tab if its tab
 * survived filtering; otherwise the deeplink is cleared and its saved copy removed. The result is
 * a Single of (selected tab or null, tabs).
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.BooksDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseLessonDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CoursesDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.GamesDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LearnOrAddWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryBookDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryCollectionDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryReadBookDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.RepeatWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.SettingsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.WordsDeepLinkUrl
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity.Tab
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.TAB

import io.reactivex.Single

import javax.inject.Inject

class TabsFactory @Inject constructor(
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val languageUseCase: LanguageUseCase,
        private val deeplinkManager: DeeplinkManager,
) {

    fun createTabsForUser(user: User): Single<Pair<Tab?, List<Tab>>> {
        // Read at call time, not on subscription; only the feature list below is reactive.
        val mainTabs = remoteConfigUseCase.config()
                .getMainTabs(user.languageCode, user.activeProfile)
        // Takes just the first emission; if the stream completes without one, the Single fails
        // with NoSuchElementException.
        return languageUseCase.getAvailableFunctional()
            .firstOrError()
            .map { list ->
                val availableFunctionalForLanguage = list.find { it.language == user.languageCode }?.functional ?: emptyList()

                val bottomTabs = mainTabs
                    .filter { availableFunctionalForLanguage.isTabAvailable(it) }
                    .map { it.toBottomTab() }

                // A deeplink mapping to no tab yields null here without clearing anything.
                val savedSelection = deeplinkManager.urlScheme
                        ?.toBottomTab()
                        ?.let { saved ->
                            if (bottomTabs.any { tab -> tab::class.java == saved::class.java }) {
                                saved
                            } else {
                                // the deeplinked tab is not available for this language, so the deeplink is dropped
                                deeplinkManager.clear()
                                deeplinkManager.removeSavedDeeplink()
                                null
                            }
                        }

                // With no usable deeplink and an empty tab list, the selected tab is null.
                val selectedTab = savedSelection ?: bottomTabs.firstOrNull()
                selectedTab to bottomTabs
            }
    }

    /**
     * Maps each deeplink type to the tab that hosts its screen; other types give null.
     */
    private fun UrlScheme.toBottomTab(): Tab? {
        return when (this) {
            is CourseDeepLinkUrl,
            is CourseLessonDeepLinkUrl,
            is CoursesDeepLinkUrl,
            -> Tabs.Courses()

            is LibraryBookDeepLinkUrl,
            is LibraryCollectionDeepLinkUrl,
            is LibraryReadBookDeepLinkUrl,
            is BooksDeepLinkUrl,
            -> Tabs.Library()

            is GamesDeepLinkUrl,
            -> Tabs.Games()

            is LearnOrAddWordsDeepLinkUrl,
            is ProgressDeepLinkUrl,
            is RepeatWordsDeepLinkUrl,
            is WordsDeepLinkUrl,
            -> Tabs.Words()

            is SettingsDeepLinkUrl,
            -> Tabs.Settings()

            else -> null
        }
    }

    /**
     * Since isTabAvailable's when has no else, TAB has exactly these five values, so else here
     * covers only COURSES.
     */
    private fun TAB.toBottomTab(): Tab = when (this) {
        TAB.BOOKS -> Tabs.Library()
        TAB.WORDS -> Tabs.Words()
        TAB.GAMES -> Tabs.Games()
        TAB.SETTINGS -> Tabs.Settings()
        else -> Tabs.Courses()
    }

    /**
     * A TAB value added later breaks compilation here until it is handled, because this when has
     * no else.
     */
    private fun List<AvailableFunctional.Functional>.isTabAvailable(tab: TAB) = when (tab) {
        TAB.BOOKS -> contains(AvailableFunctional.Functional.BOOKS)
        TAB.WORDS -> contains(AvailableFunctional.Functional.VOCABULARY)
        TAB.GAMES, TAB.SETTINGS -> true
        TAB.COURSES -> contains(AvailableFunctional.Functional.COURSES)
    }
}
