/*
 * Wires the bottom navigation fragment to its features and side effects. A deeplink callback maps
 * hosted URL types to a sub-session type. Profile or courses-view changes clear course data, and
 * the cleaner's news restarts the coordinator. Navigation state reaches the view through the
 * transformer, and tab clicks go back as wishes. Selecting the words or courses tab pauses the
 * audiobook. clear() disposes the navigation feature.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.OnNewDeeplinkCallback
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
import com.alnetor.deeplinks_domain.deeplinkurls.RepeatWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.WordsDeepLinkUrl
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.session.subsession.SubSessionTypes
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationScope
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.DataCleanerFeature
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer.BottomNavigationTransformer
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment
import com.alnetor.ewaapp.testpackage.tabs.words.WordsBottomTabFragment
import com.alnetor.extensions.wrap
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

@BottomNavigationScope
class BottomNavigationBindings @Inject constructor(
    userInteractor: UserInteractor,
    private val coordinator: BottomNavigationCoordinator,
    private val transformer: BottomNavigationTransformer,
    private val bottomNavigationFeature: BottomNavigationFeature,
    private val audiobookControl: AudiobookControl,
    private val dataCleanerFeature: DataCleanerFeature,
    private val deeplinkManager: DeeplinkManager,
    private val subSessionFeature: SubSessionFeature
) : FragmentBindings<BottomNavigationFragment>() {
    // Emits only when the active profile or the courses view changes after the first non-default user.
    private val userObservable: Observable<User> =
        userInteractor.getCacheUser().filter { !it.isDefault() }.map { it.copy() }
            .distinctUntilChanged { oldUser, user ->
                oldUser.activeProfile == user.activeProfile && oldUser.coursesView == user.coursesView
            }.skip(1L).toObservable()

    /**
     * Sorts the incoming URL into one of four groups and sends the matching
     * ChangeSubSessionTypeByDeepLink wish to the sub-session feature.
     */
    private val onHandledHostedDeeplink: OnNewDeeplinkCallback = OnNewDeeplinkCallback { deeplinkUrl: UrlScheme ->
        val isLibrary = deeplinkUrl is LibraryCollectionDeepLinkUrl ||
                deeplinkUrl is LibraryReadBookDeepLinkUrl ||
                deeplinkUrl is LibraryBookDeepLinkUrl ||
                deeplinkUrl is BooksDeepLinkUrl

        // Course list, single course and course lesson links all map to the COURSE sub-session.
        val isCourse = deeplinkUrl is CoursesDeepLinkUrl || deeplinkUrl is CourseDeepLinkUrl ||
                deeplinkUrl is CourseLessonDeepLinkUrl
        // Both word learning and word repetition links count as WORDS, along with the plain words
        // link.
        val isWords = deeplinkUrl is LearnOrAddWordsDeepLinkUrl || deeplinkUrl is RepeatWordsDeepLinkUrl ||
                deeplinkUrl is WordsDeepLinkUrl
        // Branches are tried in order library, course, words, games, and the first match wins.
        // There is no else, so a URL outside these groups sends no wish.
        when {
            isLibrary -> subSessionFeature.accept(
                SubSessionFeature.Wish.ChangeSubSessionTypeByDeepLink(
                    SubSessionTypes.LIBRARY
                )
            )
            isCourse -> subSessionFeature.accept(
                SubSessionFeature.Wish.ChangeSubSessionTypeByDeepLink(
                    SubSessionTypes.COURSE
                )
            )
            isWords -> subSessionFeature.accept(
                SubSessionFeature.Wish.ChangeSubSessionTypeByDeepLink(
                    SubSessionTypes.WORDS
                )
            )
            deeplinkUrl is GamesDeepLinkUrl -> subSessionFeature.accept(
                SubSessionFeature.Wish.ChangeSubSessionTypeByDeepLink(
                    SubSessionTypes.GAMES
                )
            )
        }
    }

    override fun setupConnections(lifecycleOwner: BottomNavigationFragment) {
        // These are the same eleven classes the callback tests: four library, three course, three
        // words and one games. Every registered type therefore reaches a branch. Adding a type
        // here without adding a branch above would make it do nothing.
        deeplinkManager.registerCallback(
            onHandledHostedDeeplink,
            LibraryCollectionDeepLinkUrl::class.java,
            LibraryReadBookDeepLinkUrl::class.java,
            LibraryBookDeepLinkUrl::class.java,
            BooksDeepLinkUrl::class.java,
            CoursesDeepLinkUrl::class.java,
            CourseDeepLinkUrl::class.java,
            CourseLessonDeepLinkUrl::class.java,
            WordsDeepLinkUrl::class.java,
            RepeatWordsDeepLinkUrl::class.java,
            LearnOrAddWordsDeepLinkUrl::class.java,
            GamesDeepLinkUrl::class.java,
        )
        // The user value is discarded, and each emission becomes ClearCoursesData. Because of
        // skip(1), the first non-default user only sets the baseline. For example, if profile A
        // loads and then B is chosen, one clear is sent. A later change that keeps both the
        // profile and the courses view sends none.
        createDestroyBinder.bind(
            userObservable to dataCleanerFeature using { DataCleanerFeature.Wish.ClearCoursesData }
        )
        // The actor swallows cleanup errors, so DataCleaned always arrives and the coordinator
        // restarts even if a clear failed.
        createDestroyBinder.bind(dataCleanerFeature.news to Consumer<DataCleanerFeature.News> { news ->
            when (news) {
                is DataCleanerFeature.News.DataCleaned -> coordinator.restart()
            }
        })
        // The transformer converts navigation feature state into the model the fragment renders.
        viewBinder.bind(
            bottomNavigationFeature to lifecycleOwner using transformer
        )
        // TabClicked is the only UI event. It becomes SelectTab with the same tab.
        viewBinder.bind(lifecycleOwner to bottomNavigationFeature using { uiEvent ->
            when (uiEvent) {
                is BottomNavigationFragment.UiEvent.TabClicked ->
                    BottomNavigationFeature.Wish.SelectTab(uiEvent.tab)
            }
        })
        // wrap and ofType keep only TabSelected news. Other navigation news is dropped before
        // reaching the consumer.
        createDestroyBinder.bind(bottomNavigationFeature.news.wrap().ofType<BottomNavigationFeature.News.TabSelected>() to
                Consumer<BottomNavigationFeature.News.TabSelected> { news ->
                    when (news.tab.fragmentClass) {
                        // The check is on the tab's fragment class. Words and courses tabs pause
                        // the audiobook, and every other tab leaves playback as it is.
                        WordsBottomTabFragment::class.java,
                        CoursesBottomTabFragment::class.java -> audiobookControl.pause()
                        else -> Unit
                    }
                })
    }

    override fun clear() {
        // Only the navigation feature is disposed here. The bindings above end with their binders.
        bottomNavigationFeature.dispose()
    }
}
