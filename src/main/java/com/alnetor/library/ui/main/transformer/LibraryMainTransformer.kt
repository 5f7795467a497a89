/*
 * Turns the combined states of four features into the rows of the main library screen. invoke
 * takes a stream of Four tuples and builds one ViewState per emission on the io scheduler. It
 * delivers each ViewState on the Android main thread. createItems calls fillItems, which walks the
 * screen template for the user's language and active profile and hands books, articles,
 * collections, bookshelves and user books to the section builders. When nothing was added,
 * createItems falls back to a progress row or error rows.
 */
package com.alnetor.library.ui.main.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.ewa_core.utils.Four
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.wrap
import com.alnetor.library.R
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.main.LibraryMainFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.handleError
import com.alnetor.library.ui.main.LibraryMainFragment
import com.alnetor.library.ui.main.adapter.ScrollStateFeature
import com.alnetor.library.ui.main.adapter.models.AddUserBookAdapterItem
import com.alnetor.library.ui.main.adapter.models.CollectionAdapterItem
import com.alnetor.library.ui.main.adapter.models.DividerAdapterItem
import com.alnetor.library.ui.main.adapter.models.LibraryContainerAdapterItem
import com.alnetor.library.ui.main.adapter.models.NoUploadedBooksPlaceholderAdapterItem
import com.alnetor.library.ui.main.adapter.models.TitleWithIconAdapterItem
import com.alnetor.library.ui.main.adapter.models.UserBookAdapterItem
import com.alnetor.library.ui.main.di.LibraryMainScope
import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.library.utils.LibraryScreenTemplateCreator
import com.alnetor.library_domain.entity.LibraryUiElement
import com.alnetor.library_domain.entity.UserBookStatus
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Connector from the four feature states to the fragment's ViewState. Of the four, only
 * LibraryFeature.State is never read; it is discarded by the underscore in the destructuring
 * inside invoke.
 */
@LibraryMainScope
class LibraryMainTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesOverall,
    private val libraryItemFactory: LibraryAdapterItemFactory,
    private val libraryScreenTemplateCreator: LibraryScreenTemplateCreator,
    private val bookshelvesParametersProvider: BookshelvesParametersProvider,
) : Connector<Four<
        LibraryMainFeature.State,
        RecommendationsFeature.State,
        ScrollStateFeature.State,
        LibraryFeature.State>,
        LibraryMainFragment.ViewState
        > {

    // Row heights are converted from dp to pixels once, when the companion is initialised. For
    // books and articles, DEFAULT_ERROR_ROW_HEIGHT replaces the normal height whenever the
    // recommendations state carries an error. Articles and errors are both 140dp, so that swap
    // changes nothing for article rows and bookshelves.
    companion object {
        private val DEFAULT_BOOK_ROW_HEIGHT = 280.dpToPx
        private val DEFAULT_ARTICLES_ROW_HEIGHT = 140.dpToPx
        private val DEFAULT_ERROR_ROW_HEIGHT = 140.dpToPx
        private val DEFAULT_COLLECTION_ROW_HEIGHT = 160.dpToPx
    }

    override fun invoke(
        state: ObservableSource<
                out Four<LibraryMainFeature.State,
                        RecommendationsFeature.State,
                        ScrollStateFeature.State,
                        LibraryFeature.State>
                >
    ): ObservableSource<LibraryMainFragment.ViewState> {
        // String lookups and the mapping of every material happen on the io scheduler. The switch
        // back to the main thread means the fragment only receives ViewState there. Each emission
        // rebuilds the whole list from scratch.
        return state.wrap()
            .observeOn(Schedulers.io())
            .map { (screenState, recommendationsState, scrollState, _) ->
                LibraryMainFragment.ViewState(
                    items = createItems(
                        state = screenState,
                        recommendationsState = recommendationsState,
                        scrollState = scrollState,
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createItems(
        state: LibraryMainFeature.State,
        recommendationsState: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ): List<IListItem> {
        // The fallback below runs only when fillItems added nothing. Loading wins over any error,
        // and the main feature's error wins over the recommendations error. Example: neither is
        // loading, state.error is null and recommendationsState.error is set, so the list holds
        // whatever handleError adds for that error. With no loading and no error, an empty list is
        // returned.
        val items = mutableListOf<IListItem>()
        fillItems(items, state, recommendationsState, scrollState)
        if (items.isEmpty()) {
            if (state.isLoading || recommendationsState.isLoading) {
                items.add(ProgressAdapterItem)
            } else if (state.error != null) {
                items.handleError(state.error)
            } else if (recommendationsState.error != null) {
                items.handleError(recommendationsState.error)
            }
        }
        return items
    }

    private fun fillItems(
        items: MutableList<IListItem>,
        state: LibraryMainFeature.State,
        recommendationsState: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ) {
        // Until the recommendations state has a language, a profile and recommendations, no rows
        // are produced, which is what lets createItems show progress or an error. This check also
        // guarantees the non-null language and profile that createBookshelfSection asserts with
        // !!, since it is only called from below.
        if (
            recommendationsState.userLang == null ||
            recommendationsState.activeProfile == null ||
            recommendationsState.recommendations == null
        ) return
        // The template's order is the order of rows on screen. An element can yield zero, one or
        // several items, and a repeated element yields repeated rows.
        libraryScreenTemplateCreator
            .createLibraryScreenTemplate(recommendationsState.userLang, recommendationsState.activeProfile)
            .forEach {
                // Using the when as an expression with exhaustive makes the compiler reject the
                // code until every LibraryUiElement value has a branch.
                when (it) {
                    LibraryUiElement.RECOMMENDED_BOOKS -> createBooksSection(items, recommendationsState, scrollState)
                    LibraryUiElement.RECOMMENDED_ARTICLES -> createArticlesSection(items, recommendationsState, scrollState)
                    // This and the other title rows below each add a single item: an icon, a
                    // localized label and the LibrarySection that identifies the row.
                    LibraryUiElement.HISTORY -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_history_gray,
                            l10nResourcesProvider.getString(R.string.books_tab_history),
                            LibrarySection.HISTORY
                        )
                    )
                    LibraryUiElement.FAVORITES -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_bookmark_gray,
                            l10nResourcesProvider.getString(R.string.books_tab_favorite),
                            LibrarySection.FAVORITES
                        )
                    )
                    LibraryUiElement.DIFFICULTY -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_rating,
                            l10nResourcesProvider.getString(R.string.books_tab_difficulty),
                            LibrarySection.DIFFICULTIES
                        )
                    )
                    LibraryUiElement.BOOKS_GENRES -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_genres,
                            l10nResourcesProvider.getString(R.string.books_tab_genre),
                            LibrarySection.BOOKS_GENRES
                        )
                    )
                    LibraryUiElement.AUDIOBOOKS -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_audiobook,
                            l10nResourcesProvider.getString(R.string.books_tab_audiobooks),
                            LibrarySection.AUDIOBOOKS
                        )
                    )
                    LibraryUiElement.SEPARATOR -> items.add(DividerAdapterItem)
                    // Downloads contribute no row at all.
                    LibraryUiElement.DOWNLOADS -> Unit
                    LibraryUiElement.COLLECTIONS -> createCollectionsSection(items, recommendationsState, scrollState)
                    LibraryUiElement.ARTICLES_BY_GENRES -> items.add(
                        TitleWithIconAdapterItem(
                            R.drawable.ic_icon_categories,
                            l10nResourcesProvider.getString(R.string.label_categories),
                            LibrarySection.ARTICLE_CATEGORIES
                        )
                    )

                    // This is the only section built from LibraryMainFeature.State; every other
                    // section reads the recommendations state.
                    LibraryUiElement.USER_BOOKS -> createUserBooksSection(items, state, scrollState)
                    LibraryUiElement.BOOKSHELVES -> createBookshelfSection(items, recommendationsState, scrollState)
                }.exhaustive
            }
    }

    // Unlike the other sections, this container is always added, even with no books. It is 280dp
    // tall when books exist and 84dp when only the placeholder is shown.
    private fun createUserBooksSection(items: MutableList<IListItem>, state: LibraryMainFeature.State, scrollState: ScrollStateFeature.State) {
        val title = l10nResourcesProvider.getString(R.string.user_books_title)
        val rowHeight = if (state.userBooks.isNotEmpty()) {
            DEFAULT_BOOK_ROW_HEIGHT
        } else 84.dpToPx

        // Inner scroll positions are looked up by the localized title, so a horizontal position
        // survives re-emissions. Two containers with the same title would share one position.
        val containerScrollState = scrollState.getScrollState(title)

        items.add(
            LibraryContainerAdapterItem(
                title = title,
                buttonText = null,
                innerRecyclerHeight = rowHeight,
                innerItems = state.userBooks.takeUnless { it.isEmpty() }?.map {
                    // A book without a title falls back to its file name. The last argument is
                    // true only while the book's status is PROCESSING.
                    UserBookAdapterItem(
                        it.id,
                        it.imageUri?.toString(),
                        it.title ?: it.fileName,
                        it.author,
                        it.status == UserBookStatus.PROCESSING
                    )
                }
                    ?: listOf(NoUploadedBooksPlaceholderAdapterItem),
                section = LibrarySection.UPLOADED_BOOKS,
                innerScrollState = containerScrollState
            )
        )

        // The add-book row appears only next to at least one book; with none, the placeholder
        // inside the container stands in its place.
        if (state.userBooks.isNotEmpty()) {
            items.add(AddUserBookAdapterItem)
        }
    }

    // Adds nothing when collections are null or empty. Otherwise it adds one container at a fixed
    // 160dp, whatever the error state.
    private fun createCollectionsSection(
        items: MutableList<IListItem>,
        state: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ) {
        state.recommendations?.collections
            ?.takeUnless { it.isEmpty() }
            ?.let {
                val title = l10nResourcesProvider.getString(R.string.compilations_title)

                items.add(
                    LibraryContainerAdapterItem(
                        title = title,
                        buttonText = null,
                        innerRecyclerHeight = DEFAULT_COLLECTION_ROW_HEIGHT,
                        innerItems = it.map {
                            CollectionAdapterItem(
                                id = it.id,
                                coverUrl = it.imageUri?.toString(),
                                title = it.title,
                            )
                        },
                        section = LibrarySection.CATALOGUES,
                        innerScrollState = scrollState.getScrollState(title),
                    )
                )
            }
    }

    // Skipped when books are null or empty, so an error alone never adds this container. When
    // books exist alongside an error, the row shrinks from 280dp to 140dp. Unlike collections,
    // this container carries a localized more button.
    private fun createBooksSection(
        items: MutableList<IListItem>,
        state: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ) {
        state.recommendations?.books
            ?.takeUnless { it.isEmpty() }
            ?.let {
                val title = l10nResourcesProvider.getString(R.string.tab_books)
                items.add(
                    LibraryContainerAdapterItem(
                        title = title,
                        buttonText = l10nResourcesProvider.getString(R.string.library_more),
                        innerRecyclerHeight = if (state.error == null) DEFAULT_BOOK_ROW_HEIGHT else DEFAULT_ERROR_ROW_HEIGHT,
                        innerItems = it.map(libraryItemFactory::createLibraryAdapterItem),
                        section = LibrarySection.BOOKS,
                        innerScrollState = scrollState.getScrollState(title),
                    )
                )
            }
    }

    // Mirrors createBooksSection with article data and a 140dp row. Because the error height is
    // also 140dp, an error does not change this row's height.
    private fun createArticlesSection(
        items: MutableList<IListItem>,
        state: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ) {
        state.recommendations?.articles
            ?.takeUnless { it.isEmpty() }
            ?.let {
                val title = l10nResourcesProvider.getString(R.string.label_short_stories)
                items.add(
                    LibraryContainerAdapterItem(
                        title = title,
                        buttonText = l10nResourcesProvider.getString(R.string.library_more),
                        innerRecyclerHeight = if (state.error == null) DEFAULT_ARTICLES_ROW_HEIGHT else DEFAULT_ERROR_ROW_HEIGHT,
                        innerItems = it.map(libraryItemFactory::createLibraryAdapterItem),
                        section = LibrarySection.ARTICLES,
                        innerScrollState = scrollState.getScrollState(title),
                    )
                )
            }
    }

    // Requires a non-empty shelf list and bookshelves enabled for the language and profile; the !!
    // rely on the null check in fillItems. Each surviving shelf becomes its own container, keyed
    // for scrolling by the shelf's title. Example: shelves A, B and C with ids [B] give one
    // container for B. Ids [] give all three. Ids that match no shelf give nothing. A shelf with
    // no materials still adds a container with an empty inner list.
    private fun createBookshelfSection(
        items: MutableList<IListItem>,
        state: RecommendationsFeature.State,
        scrollState: ScrollStateFeature.State,
    ) {
        state.recommendations?.bookshelves
            ?.takeIf { shelves ->
                shelves.isNotEmpty()
                        && bookshelvesParametersProvider.isBookshelvesEnabled(
                    languageCode = state.userLang!!,
                    activeProfile = state.activeProfile!!
                )
            }
            ?.let { shelves ->
                val shelvesIds = bookshelvesParametersProvider.provideBookshelvesIds(
                    languageCode = state.userLang!!,
                    activeProfile = state.activeProfile!!
                )
                // An empty id list means every shelf is shown
                shelves.filter { shelvesIds.isEmpty() || it.id in shelvesIds }
                    .forEach { shelf ->
                        items.add(
                            LibraryContainerAdapterItem(
                                title = shelf.title,
                                buttonText = null,
                                innerRecyclerHeight = if (state.error == null) DEFAULT_ARTICLES_ROW_HEIGHT else DEFAULT_ERROR_ROW_HEIGHT,
                                innerItems = shelf.materials.map(libraryItemFactory::createLibraryAdapterItem),
                                section = LibrarySection.BOOKSHELF,
                                innerScrollState = scrollState.getScrollState(shelf.title),
                            )
                        )
                    }
            }
    }
}
