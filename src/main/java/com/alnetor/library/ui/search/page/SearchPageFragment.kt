/*
 * Shows one page of search results as a paged list of books, articles, progress, load-more and
 * placeholder rows, run as an MVI fragment. In onCreate it builds its Dagger component from its
 * own arguments and the parent container's component, then injects itself. New item lists reach
 * the adapter through the model watcher. Taps, retries and page requests leave as UI events. The
 * one command that comes back, OpenMaterialPreview, drops keyboard and toolbar focus and then asks
 * the coordinator to open the preview.
 */
package com.alnetor.library.ui.search.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.hideKeyboard
import com.alnetor.library.R
import com.alnetor.library.analytics.LibrarySourcePage
import com.alnetor.library.ui.common.adapter.LibraryDiffCallback
import com.alnetor.library.ui.common.adapter.delegates.ArticlesAdapterDelegate
import com.alnetor.library.ui.common.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.search.container.SearchContainerFragment
import com.alnetor.library.ui.search.page.di.DaggerSearchPageComponent
import com.alnetor.library.ui.search.page.di.SearchPageDependencies
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.PagingListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.LoadMoreAdapterDelegate
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class SearchPageFragment : MviFragment<
        SearchPageFragment.UiEvent,
        SearchPageFragment.ViewModel,
        SearchPageFragment.Command>(R.layout.fragment_library_search_page) {

    companion object {
        private const val FILTER = "FILTER"
        private const val USER_LANG = "USER_LANG"

        /**
         * The filter and language are kept in the arguments bundle under the same keys that
         * onCreate reads back. bundleOf throws IllegalArgumentException for a value type a Bundle
         * cannot hold, so Filter must be storable there.
         */
        fun newInstance(userLang: String, filter: Filter) =
            SearchPageFragment().apply {
                arguments = bundleOf(
                    FILTER to filter,
                    USER_LANG to userLang,
                )
            }
    }

    sealed class UiEvent {
        class MaterialClicked(val id: String) : UiEvent()
        object Retry : UiEvent()
        object LoadNewPage : UiEvent()
    }

    data class ViewModel(
        val items: List<IListItem>
    )

    sealed class Command {
        data class OpenMaterialPreview(
            val id: String,
            val type: BookType,
        ) : Command()
    }

    @Inject
    lateinit var bindingsProvider: Provider<SearchPageBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * Each delegate turns taps into UI events. Book and article rows send the tapped material's
     * id. The network-error and preventive-work placeholders send Retry. The not-found and
     * nothing-is-here placeholders get no action.
     */
    private val adapter = PagingListDifferAdapter(
        LibraryDiffCallback(),
        setOf(
            BookAdapterDelegate {
                emitUiEvent(UiEvent.MaterialClicked(it))
            },
            ArticlesAdapterDelegate {
                emitUiEvent(UiEvent.MaterialClicked(it))
            },
            ProgressAdapterDelegate(),
            LoadMoreAdapterDelegate(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNotFound>(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNothingIsHere>(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> {
                emitUiEvent(UiEvent.Retry)
            },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> {
                emitUiEvent(UiEvent.Retry)
            }
        )
    )

    /**
     * The exhaustive call makes the when an expression, so a new Command subtype that is not
     * handled here fails to compile.
     */
    override val commandsConsumer = Consumer<Command> { command ->
        when (command) {
            is Command.OpenMaterialPreview -> openMaterialPreview(command.id, command.type)
        }.exhaustive
    }

    override fun provideBindings() = bindingsProvider.get()

    override fun getModelWatcher(): ModelWatcher<ViewModel> =
        ModelWatcher.Builder<ViewModel>()
            .apply {
                // The adapter receives the new list only when it differs by equals from the
                // previous one, so an unchanged list triggers no redraw.
                watch(ViewModel::items, { old, new -> new != old }, adapter::setItems)
            }
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so bindingsProvider and coordinator are already
        // set when the base class runs its own creation. If an argument is missing, or the parent
        // is not a SearchContainerFragment, one of the casts throws.
        DaggerSearchPageComponent
            .factory()
            .create(
                filter = arguments?.get(FILTER) as Filter,
                userLang = arguments?.get(USER_LANG) as String,
                dependencies = (parentFragment as SearchContainerFragment).component as SearchPageDependencies
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports when the next page is needed. Each report becomes a LoadNewPage
        // event, and this is bound again every time the view is recreated.
        adapter.onNewPageRequiredObservable
            .map { UiEvent.LoadNewPage }
            .bindToUiEvents()
        requireView().findViewById<RecyclerView>(R.id.search_recycler).adapter = adapter
        // A new view gets a new RecyclerView, so adding the decoration here attaches one copy per
        // view rather than piling up copies.
        requireView().findViewById<RecyclerView>(R.id.search_recycler).addItemDecoration(
            RelativePaddingDecorator(
                16.dpToPx,
                0,
                12.dpToPx,
                0,
                16.dpToPx,
                0,
                12.dpToPx
            )
        )
    }

    /**
     * The first parameter is the material id from the tapped row, forwarded unchanged to the
     * coordinator along with the search source page.
     */
    private fun openMaterialPreview(string: String, type: BookType) {
        // The keyboard is hidden and the parent's toolbar loses focus before navigating, so the
        // search input does not stay active behind the preview.
        requireView().hideKeyboard()
        requireParentFragment().requireView().findViewById<View>(R.id.toolbar).clearFocus()
        coordinator.openMaterialPreview(string, type, LibrarySourcePage.SEARCH.source)
    }

    // Placeholder item with an optional action button; the button is hidden when the item has no button text.
    private inline fun <reified T : PlaceholderAdapterItem> placeholderAdapterDelegate(
        noinline onClick: (() -> Unit)? = null
    ) = adapterDelegate<T, IListItem>(com.alnetor.recyclerview.R.layout.item_placeholder_template) {
        val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
        // The listener is set once per view holder. When onClick is null, a tap on the button does
        // nothing.
        button.setOnClickListener { onClick?.invoke() }
        val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
        val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
        bind {
            icon.setImageResource(item.iconRes)
            text.setText(item.textRes)
            item.buttonTextRes?.let { button.setText(it) } ?: run { button.visibility = View.GONE }
        }
    }
}
