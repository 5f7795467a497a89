/*
 * Coordinates navigation in the library flow. It turns incoming deeplinks into a root chain of
 * screens and opens child screens on request. It also keeps an ordered map from each screen key to
 * the deeplink that screen stands for. The map is saved through the time capsule, rebuilt from
 * scratch whenever a deeplink chain is built, and read to save the current deeplink back to the
 * deeplink manager on navigation and on back. Chains are resolved with subscribeOn(io) and applied
 * on the main thread; onDestroy clears those subscriptions and unregisters the deeplink callback
 * that init registered.
 */
package com.alnetor.library.ui.container

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultLauncher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.dagger2.PerScreen
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.OnNewDeeplinkCallback
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryBookDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryCollectionDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.LibraryReadBookDeepLinkUrl
import com.alnetor.ewa_core.utils.SerializableWrapper
import com.alnetor.extensions.toSingle
import com.alnetor.library.Screens
import com.alnetor.library.analytics.LibrarySourcePage
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.LibrarySourcePageStore
import com.alnetor.library_domain.entity.Filter
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.library_domain.interop.ReaderScreenProvider
import com.alnetor.navigation.Deeplink
import com.alnetor.navigation.FlowRouter
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@PerScreen
class LibraryCoordinator @Inject constructor(
        timeCapsule: AndroidTimeCapsule,
        private val router: FlowRouter,
        private val deeplinkManager: DeeplinkManager,
        private val surveyManager: SurveyManager,
        private val libraryRateController: LibraryRateController,
        private val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen,
        private val librarySourcePageStore: LibrarySourcePageStore,
        private val readerScreenProvider: ReaderScreenProvider
) : DefaultLifecycleObserver {

    companion object {
        private const val LOCAL_NAVIGATION_STACK = "LOCAL_NAVIGATION_STACK"
        /**
         * Uses the fully qualified class name, so each time capsule holds one coordinator state
         * slot.
         */
        private val STATE_KEY : String = LibraryCoordinator::class.java.name
    }

    private val disposable = CompositeDisposable()

    /**
     * Runs for new deeplinks of the three library types registered in init. Each one rebuilds the
     * whole chain and replaces the router's root chain, so any screens already open in the flow
     * are dropped.
     */
    private val callback = OnNewDeeplinkCallback { urlScheme ->
        disposable.add(createChainByDeeplink(urlScheme)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ screens -> router.newRootChain(*screens.toTypedArray()) }, Timber::e))
    }

    /**
     * Restores the stack saved under STATE_KEY. If nothing was saved, or the stored value is not
     * the expected wrapper, it starts empty. Insertion order is the screen order, so the last
     * entry is the top screen.
     */
    @Suppress("UNCHECKED_CAST")
    private val localNavigationStack: LinkedHashMap<String, Deeplink?> =
        timeCapsule.get<Bundle>(STATE_KEY)?.getSerializable(LOCAL_NAVIGATION_STACK).let { it as? SerializableWrapper<LinkedHashMap<String, Deeplink?>> }?.wrapped ?: linkedMapOf()

    private val pendingScreens = mutableListOf<Screen>()

    var subscriptionFlowLauncher : ActivityResultLauncher<BookType>? = null

    init {
        deeplinkManager.registerCallback(callback,
            LibraryBookDeepLinkUrl::class.java,
            LibraryCollectionDeepLinkUrl::class.java,
            LibraryReadBookDeepLinkUrl::class.java)

        // The lambda reads localNavigationStack when the capsule saves, so the snapshot reflects
        // the stack at save time, not at registration.
        timeCapsule.register(STATE_KEY) {
            bundleOf(LOCAL_NAVIGATION_STACK to SerializableWrapper(localNavigationStack))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable.clear()
        deeplinkManager.unregisterCallback(callback)
    }

    fun start() {
        disposable.add(createChainByDeeplink(deeplinkManager.urlScheme)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ screens -> router.newRootChain(*screens.toTypedArray()) }, Timber::e))
    }

    fun openMaterialPreview(id: String,
                            type : BookType,
                            librarySourcePage: String) {
        // last() throws on an empty stack, so this relies on a chain having been built first. It
        // is read before the new entry is put, so it describes the screen being navigated from.
        val lastDeeplinkBeforeNavigation = localNavigationStack.values.last()
        val nextDeeplink = "ewa://books/$id"
        val materialPreviewScreen = Screens.MaterialPreviewScreen(id, type, librarySourcePage)
        // If this screen key is already in the LinkedHashMap, only its value is replaced; the
        // entry keeps its old position and does not move to the end.
        localNavigationStack[materialPreviewScreen.screenKey] = Deeplink(nextDeeplink)

        if (lastDeeplinkBeforeNavigation?.deeplink?.equals("ewa://books", true) == true)
            deeplinkManager.saveDeeplink(nextDeeplink)

        router.navigateTo(materialPreviewScreen)
    }

    fun openFavorites(userLang: String,
                      activeProfile : String) {
        val favoritesScreen = Screens.FavoritesScreen(userLang, activeProfile, LibrarySourcePage.FAVORITE.source)
        // Screens without their own deeplink are stored with a null value. They still count as
        // stack entries for back(), but saveDeeplink skips them and falls back to the nearest
        // entry below that has a deeplink.
        localNavigationStack[favoritesScreen.screenKey] = null
        router.navigateTo(favoritesScreen)
    }

    fun openFilters(type: FilterType,
                    userLang: String) {
        val filtersScreen = Screens.FiltersScreen(type, userLang)
        localNavigationStack[filtersScreen.screenKey] = null
        router.navigateTo(filtersScreen)
    }

    fun openSearch(type: BookType,
                   userLang: String) {
        val searchScreen = Screens.SearchFragment(type, userLang)
        localNavigationStack[searchScreen.screenKey] = null
        router.navigateTo(searchScreen)
    }

    fun openSimpleSearch(filter: Filter,
                         userLang: String) {
        val simpleSearchScreen = Screens.SimpleSearchScreen(filter, userLang)
        localNavigationStack[simpleSearchScreen.screenKey] = null
        router.navigateTo(simpleSearchScreen)
    }

    fun openHistory(lang: String) {
        val historyScreen = Screens.HistoryScreen(lang)
        localNavigationStack[historyScreen.screenKey] = null
        router.navigateTo(historyScreen)
    }

    fun openCollection(id: String) {
        val nextDeepLink = "ewa://collections/$id"
        val collectionScreen = Screens.CollectionScreen(id)
        localNavigationStack[collectionScreen.screenKey] = Deeplink(nextDeepLink)
        // Unlike openMaterialPreview, the collection deeplink is saved regardless of which screen
        // is on top.
        deeplinkManager.saveDeeplink(nextDeepLink)
        router.navigateTo(collectionScreen)
    }

    fun openBookReader(id: String,
                       type: BookType,
                       needStartAudio: Boolean,
                       librarySourcePage: String) {
        // The reader is not added to localNavigationStack. The fourth argument is false here,
        // while the read-book deeplink chain passes true.
        router.navigateTo(readerScreenProvider.provideReaderScreen(id, type, needStartAudio, false, librarySourcePage))
    }

    fun back() {
        val wasDialog: Boolean? = if (localNavigationStack.size > 1) {
            val isDialog = localNavigationStack.keys.last().startsWith("dialog")
            localNavigationStack.remove(localNavigationStack.keys.last())
            isDialog
        } else null
        // Runs after the pop so that the saved deeplink belongs to the screen now on top.
        saveDeeplink()

        // A dialog on top only drops its stack entry; the router is not exited
        if (wasDialog == true) return
        router.exit()
    }

    fun saveDeeplink() {
        val deeplink = localNavigationStack.values.lastOrNull { it?.deeplink?.startsWith("ewa://") == true }
        deeplink?.deeplink?.let { deeplinkManager.saveDeeplink(it) }
    }

    private fun createChainByDeeplink(deeplink: UrlScheme) : Single<List<Screen>> {
        localNavigationStack.clear()

        val mainScreen = Screens.LibraryMainScreen()
        val chain = mutableListOf<Screen>(mainScreen)
        localNavigationStack[mainScreen.screenKey] = Deeplink("ewa://books")

        // On a deeplink route the source page is the DEEP_LINK constant; otherwise it is restored
        // asynchronously from the store.
        val librarySourcePageSingle = if (deeplinkManager.isDeeplinkRoute)
            LibrarySourcePage.DEEP_LINK.source.toSingle()
        else librarySourcePageStore.restoreSourcePage()

        // Because of observeOn(mainThread), the stack changes and deeplink manager calls below run
        // on the main thread, even though the caller subscribes on io. Any other UrlScheme adds
        // nothing, so the chain is just the main screen.
        return librarySourcePageSingle.observeOn(AndroidSchedulers.mainThread()).flatMap { librarySourcePage ->
            when(deeplink) {
                is LibraryBookDeepLinkUrl -> {
                    val materialPreviewScreen = Screens.MaterialPreviewScreen(deeplink.materialId, BookType.BOOK, librarySourcePage)
                    chain.add(materialPreviewScreen)
                    localNavigationStack[materialPreviewScreen.screenKey] = Deeplink("ewa://books/${deeplink.materialId}")
                }
                is LibraryCollectionDeepLinkUrl -> {
                    val collectionScreen = Screens.CollectionScreen(deeplink.collectionId)
                    chain.add(collectionScreen)
                    localNavigationStack[collectionScreen.screenKey] = Deeplink("ewa://collections/${deeplink.collectionId}")
                }
                is LibraryReadBookDeepLinkUrl -> {
                    val simpleBookPreviewScreen = Screens.MaterialPreviewScreen(deeplink.bookId, BookType.BOOK, librarySourcePage)
                    chain.add(simpleBookPreviewScreen)
                    // For a read-book deeplink the chain is main, preview, reader. Only the
                    // preview gets a stack entry, so back from the reader pops the preview's
                    // entry.
                    chain.add(readerScreenProvider.provideReaderScreen(deeplink.bookId, BookType.BOOK, false, true, librarySourcePage))
                    localNavigationStack[simpleBookPreviewScreen.screenKey] = Deeplink("ewa://books/${deeplink.bookId}")
                }
            }
            deeplinkManager.clear()
            localNavigationStack.values.last()?.deeplink?.let { lastDeeplink -> deeplinkManager.saveDeeplink(lastDeeplink) }
            chain.toSingle<List<Screen>>()
        }
    }

    fun showRating() {
        libraryRateController.showRateDialog(router)
    }

    /**
     * Navigates to the survey only when canShowSurvey emits true; false completes without
     * navigating. onErrorComplete swallows errors, so callers never see a failure.
     */
    fun showSurvey(): Completable = surveyManager
        .canShowSurvey(SurveyInPlace.SHOW_AFTER_READER)
        .filter { canShow -> canShow }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { router.navigateToInRoot(surveyScreenFactory.invoke(SurveyInPlace.SHOW_AFTER_READER)) }
        .ignoreElement()
        .onErrorComplete()

    /**
     * Passes the pending screens, in list order, to the router as a new chain and then empties the
     * list. A second call with nothing added passes an empty chain.
     */
    fun executePendingCommands() {
        router.newChain(*pendingScreens.toTypedArray())
        pendingScreens.clear()
    }

    /**
     * Drops queued screens without navigating.
     */
    fun resetPendingCommands() {
        pendingScreens.clear()
    }
}
