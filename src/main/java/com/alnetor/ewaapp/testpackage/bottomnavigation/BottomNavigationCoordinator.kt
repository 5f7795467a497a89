/*
 * Routes deeplinks for the bottom-navigation screen. Subscription links store a matching push-sale
 * plan and open the sale screen, while content links switch the selected tab. At construction the
 * coordinator registers one callback with the deeplink manager for fourteen link types. start()
 * handles a link that is already pending when the screen opens, and toTab maps link classes onto
 * tabs. restart() hands control back to the app coordinator to open bottom navigation again.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation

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
import com.alnetor.deeplinks_domain.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.RepeatWordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.SettingsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.SubscriptionsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.WordsDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.getSalePlan
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationScope
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.Tabs
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.entity.Tab
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature
import com.alnetor.navigation.EwaRouter
import com.alnetor.sales_domain.SaleType
import javax.inject.Inject

@BottomNavigationScope
class BottomNavigationCoordinator @Inject constructor(
    private val router: EwaRouter,
    private val appCoordinator: AppCoordinator,
    private val userInteractor: UserInteractor,
    private val preferenceManager: PreferencesManager,
    private val saleInteractor: SaleInteractor,
    private val deeplinkManager: DeeplinkManager,
    private val bottomNavigationFeature: BottomNavigationFeature
) {
    /**
     * Runs for each registered link type the deeplink manager delivers. Its subscription branch
     * repeats the same steps as start(), so a change to one branch usually needs the same change
     * in the other.
     */
    private val callback = OnNewDeeplinkCallback { urlScheme ->
        val user = userInteractor.getUser()
        if (urlScheme is SubscriptionsDeepLinkUrl) {
            // When plans is null, no plan is saved but the sale screen still opens. When
            // getSalePlan finds nothing for the user's language code and active profile, the
            // stored sale plan is left as it was.
            urlScheme.plans?.let {
                val salePlan = it.getSalePlan(user.languageCode, user.activeProfile, SaleType.PUSH_SALE)
                if (salePlan != null) saleInteractor.saveSalePlan(salePlan)
            }
            // The pending link is cleared before the sale screen is pushed. start() does the same.
            deeplinkManager.clear()
            router.navigateTo(Screens.SaleScreen("DeepLink"))
        } else {
            // A link type with no tab makes toTab return null, and the callback then ends without
            // touching the tab state. Subscription links never get here because the branch above
            // handles them.
            val tab = toTab(urlScheme) ?: return@OnNewDeeplinkCallback
            // The tab changes through a wish to the feature, not through the router. For example,
            // a WordsDeepLinkUrl selects Tabs.Words.
            bottomNavigationFeature.accept(BottomNavigationFeature.Wish.SelectTab(tab))
        }
    }
    init {
        deeplinkManager.registerCallback(
            callback,
            CourseDeepLinkUrl::class.java,
            CourseLessonDeepLinkUrl::class.java,
            CoursesDeepLinkUrl::class.java,
            LibraryBookDeepLinkUrl::class.java,
            LibraryCollectionDeepLinkUrl::class.java,
            LibraryReadBookDeepLinkUrl::class.java,
            BooksDeepLinkUrl::class.java,
            GamesDeepLinkUrl::class.java,
            LearnOrAddWordsDeepLinkUrl::class.java,
            ProgressDeepLinkUrl::class.java,
            RepeatWordsDeepLinkUrl::class.java,
            WordsDeepLinkUrl::class.java,
            SettingsDeepLinkUrl::class.java,
            SubscriptionsDeepLinkUrl::class.java
        )
    }

    /**
     * Reads the pending link once. Only a subscription link is acted on here. Any other pending
     * link, or no link at all, just sets the main-screen-opened preference and does not select a
     * tab.
     */
    fun start() {
        val user = userInteractor.getUser()
        val deeplinkUrl = deeplinkManager.getUrlScheme()
        if (deeplinkUrl is SubscriptionsDeepLinkUrl) {
            deeplinkUrl.plans?.let {
                val salePlan = it.getSalePlan(user.languageCode, user.activeProfile, SaleType.PUSH_SALE)
                if (salePlan != null) saleInteractor.saveSalePlan(salePlan)
            }
            deeplinkManager.clear()
            router.navigateTo(Screens.SaleScreen("DeepLink"))
        } else {
            preferenceManager.setupMainScreenWasOpened()
        }
    }

    /**
     * Rebuilds the whole bottom-navigation flow through the app coordinator rather than this
     * router.
     */
    fun restart() {
        appCoordinator.openBottomNavigation()
    }

    /**
     * Several link types share one tab. The three course links map to Courses, the four library
     * and book links to Library, and the four word-related links to Words, while Games and
     * Settings each have one. Any other UrlScheme yields null.
     */
    private fun toTab(urlScheme: UrlScheme): Tab? {
        return when(urlScheme) {
            is CourseDeepLinkUrl,
            is CourseLessonDeepLinkUrl,
            is CoursesDeepLinkUrl -> Tabs.Courses()
            is LibraryBookDeepLinkUrl,
            is LibraryCollectionDeepLinkUrl,
            is LibraryReadBookDeepLinkUrl,
            is BooksDeepLinkUrl -> Tabs.Library()
            is GamesDeepLinkUrl -> Tabs.Games()
            is LearnOrAddWordsDeepLinkUrl,
            is ProgressDeepLinkUrl,
            is RepeatWordsDeepLinkUrl,
            is WordsDeepLinkUrl -> Tabs.Words()
            is SettingsDeepLinkUrl -> Tabs.Settings()
            else -> null
        }
    }
}
