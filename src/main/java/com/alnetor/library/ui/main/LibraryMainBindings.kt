/*
 * Wires LibraryMainFragment to its features with the binder when setupConnections runs. One
 * combined stream of four feature states becomes the fragment's view model through
 * LibraryMainTransformer, and the fragment's UI events are split by type into navigation commands
 * or into wishes for the recommendations, scroll state, user books and book chooser features.
 * Navigation commands are rate-limited and need the language and profile read from recommendations
 * state. clear() disposes libraryMainFeature.
 */
package com.alnetor.library.ui.main

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewa_core.utils.Four
import com.alnetor.extensions.wrap
import com.alnetor.library.analytics.LibrarySourcePage
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.main.LibraryMainFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature
import com.alnetor.library.ui.container.feature.BookChooserFeature
import com.alnetor.library.ui.main.LibraryMainFragment.Command
import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent
import com.alnetor.library.ui.main.adapter.ScrollStateFeature
import com.alnetor.library.ui.main.di.LibraryMainScope
import com.alnetor.library.ui.main.middleware.LibraryFeatureMiddleware
import com.alnetor.library.ui.main.middleware.OpenUserBookMiddleware
import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.library.ui.main.transformer.LibraryMainTransformer
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.badoo.binder.using
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Connects the library home to its features: the screen is built from the user books,
 * recommendations, scroll and library states; clicks open the other library screens (in the
 * user's language and profile), upload or remove a user book, or reload.
 */
@LibraryMainScope
class LibraryMainBindings @Inject constructor(
    private val bookChooserFeature: BookChooserFeature,
    private val libraryMainFeature: LibraryMainFeature,
    private val transformer: LibraryMainTransformer,
    private val libraryFeature: LibraryFeature,
    private val scrollStateFeature: ScrollStateFeature,
    private val userBooksFeature: UserBooksFeature,
    private val recommendationsFeature: RecommendationsFeature
) : FragmentBindings<LibraryMainFragment>() {

    override fun setupConnections(lifecycleOwner: LibraryMainFragment) {
        // Commands pass through OpenUserBookMiddleware, which is also given libraryFeature, before
        // they reach the fragment's own commandsConsumer.
        val commandsConsumer = OpenUserBookMiddleware(lifecycleOwner.commandsConsumer, libraryFeature)
        viewBinder.apply {
            // combineLatest emits nothing until all four sources have emitted once, then re-emits
            // the latest four states whenever any one of them changes.
            bind(Observables.combineLatest(
                libraryMainFeature.wrap(),
                recommendationsFeature.wrap(),
                scrollStateFeature.wrap(),
                libraryFeature.wrap().distinctUntilChanged { old, new -> old.isUserPremium == new.isUserPremium }
            ) { main, recommendations, scroll, library -> Four(main, recommendations, scroll, library) } to lifecycleOwner using transformer)
            // throttleFirst passes one event and drops the rest for 500 ms: taps at 0, 300 and 600
            // ms send the first and the third. It runs before toCommand, so an event that maps to
            // no command still opens a window.
            bind(lifecycleOwner.wrap()
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) to commandsConsumer using ::toCommand)
            // Only Retry reaches recommendations; every other event maps to null here.
            bind(lifecycleOwner to recommendationsFeature using {
                if (it is UiEvent.Retry) RecommendationsFeature.Wish.LoadRecommendations else null
            })
            bind(lifecycleOwner to scrollStateFeature using {
                if (it is UiEvent.InnerScrollStateChanged) ScrollStateFeature.Wish.PutScrollState(it.key, it.state) else null
            })
            bind(lifecycleOwner to userBooksFeature using {
                if (it is UiEvent.RemoveUserMaterialClicked) UserBooksFeature.Wish.RemoveUserBook(it.id) else null
            })
            // The upload wish goes through LibraryFeatureMiddleware, which is given
            // libraryFeature, rather than straight to bookChooserFeature.
            bind(lifecycleOwner to LibraryFeatureMiddleware(bookChooserFeature, libraryFeature) using {
                if (it is UiEvent.UploadBookClicked) BookChooserFeature.Wish.ChooseBook else null
            })
        }
    }

    /**
     * Null (nothing to open) until the user's language and profile are known.
     */
    private fun toCommand(event: UiEvent): Command? {
        // Reads the current recommendations state once per event rather than subscribing to it;
        // since every event needs both values, even a search tap gives no command while
        // activeProfile is null.
        val userLang = recommendationsFeature.state.userLang ?: return null
        val activeProfile = recommendationsFeature.state.activeProfile ?: return null
        return when (event) {
            is UiEvent.MaterialClicked -> Command.OpenMaterialPreview(event.id, event.type, LibrarySourcePage.LIBRARY.source)
            is UiEvent.CatalogueClicked -> Command.OpenCollection(event.id)
            is UiEvent.UserMaterialClicked -> Command.OpenReader(event.id, LibrarySourcePage.LIBRARY.source)
            is UiEvent.ShowPopupMenuClicked -> Command.ShowPopupMenu(event.id, event.anchor)
            UiEvent.ShowSearchClicked -> Command.OpenSearch(null, userLang)
            is UiEvent.ShowMoreClicked -> when (event.section) {
                LibrarySection.ARTICLES -> Command.OpenSearch(BookType.ARTICLE, userLang)
                else -> Command.OpenSearch(BookType.BOOK, userLang)
            }
            is UiEvent.SectionClicked -> when (event.section) {
                // Favorites is the only command that uses activeProfile.
                LibrarySection.FAVORITES -> Command.OpenFavorites(userLang, activeProfile)
                LibrarySection.HISTORY -> Command.OpenHistory(userLang)
                LibrarySection.DIFFICULTIES -> Command.OpenFilters(FilterType.DIFFICULTIES, userLang)
                LibrarySection.BOOKS_GENRES -> Command.OpenFilters(FilterType.GENRES, userLang)
                LibrarySection.ARTICLE_CATEGORIES -> Command.OpenFilters(FilterType.CATEGORIES, userLang)
                // Filter.Audio() takes BookType.BOOK as its type by default.
                LibrarySection.AUDIOBOOKS -> Command.OpenSimpleSearch(Filter.Audio(), userLang)
                LibrarySection.ARTICLES -> Command.OpenSearch(BookType.ARTICLE, userLang)
                else -> Command.OpenSearch(BookType.BOOK, userLang)
            }
            else -> null
        }
    }

    override fun clear() {
        libraryMainFeature.dispose()
    }
}
