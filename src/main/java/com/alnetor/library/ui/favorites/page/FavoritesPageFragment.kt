/*
 * Shows a paged list of favorite materials of one book type and connects it to an MVI pipeline.
 * onCreate builds a Dagger component from the fragment arguments and the parent container's
 * component, then injects the bindings provider and the coordinator. The ModelWatcher pushes each
 * new item list into a diffing adapter. Book, article and placeholder clicks, and swipes, become
 * UiEvents through emitUiEvent. OpenMaterialPreview commands are handed to the coordinator.
 * Instances must come from newInstance, because onCreate casts both arguments and requires the
 * parent to be a FavoritesContainerFragment.
 */
package com.alnetor.library.ui.favorites.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.library.R
import com.alnetor.library.ui.common.adapter.LibraryDiffCallback
import com.alnetor.library.ui.common.adapter.delegates.ArticlesAdapterDelegate
import com.alnetor.library.ui.common.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment
import com.alnetor.library.ui.favorites.page.di.DaggerFavoritesPageComponent
import com.alnetor.library.ui.favorites.page.di.FavoritesPageDependencies
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.PagingListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.LoadMoreAdapterDelegate
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import com.alnetor.recyclerview.R as RecyclerViewR

class FavoritesPageFragment : MviFragment<FavoritesPageFragment.UiEvent, FavoritesPageFragment.ViewModel, FavoritesPageFragment.Command>(R.layout.fragment_library_favorites_page) {
    /**
     * Each call creates a new bindings object through the Provider. It needs the injection in
     * onCreate to have run, otherwise the lateinit field throws.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> = bindingsProvider.get()

    @Inject
    lateinit var bindingsProvider: Provider<FavoritesPageBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * The adapter is built once per fragment instance, so it outlives view recreation and is
     * reattached in every onViewCreated. The no-favorites placeholder gets a null handler, so
     * tapping its button does nothing.
     */
    private val adapter = PagingListDifferAdapter(
        LibraryDiffCallback(),
        setOf(
            BookAdapterDelegate { emitUiEvent(UiEvent.MaterialClicked(it)) },
            ArticlesAdapterDelegate { emitUiEvent(UiEvent.MaterialClicked(it)) },
            ProgressAdapterDelegate(),
            LoadMoreAdapterDelegate(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.Retry) },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.Retry) },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNoFavorites>(null)
        )
    )

    /**
     * The when is the receiver of exhaustive, which makes it an expression. Kotlin therefore
     * requires a branch for every Command subclass.
     */
    override val commandsConsumer = Consumer<Command> { command ->
        when(command) {
            is Command.OpenMaterialPreview -> openMaterialPreview(command.id, command.type, command.librarySourcePage)
        }.exhaustive
    }

    override fun getModelWatcher(): ModelWatcher<ViewModel> = ModelWatcher.Builder<ViewModel>().apply {
        // setItems runs only when the new list is not equal to the previous one, so an unchanged
        // model causes no adapter diff.
        watch(ViewModel::items, { a, b -> b != a }, adapter::setItems)
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the injected fields are set before the base
        // class's onCreate runs. A missing argument or a different parent fragment makes these
        // casts throw.
        DaggerFavoritesPageComponent.factory()
            .create(
                arguments?.get(BOOK_TYPE) as BookType,
                arguments?.get(LIBRARY_SOURCE_PAGE) as String,
                (requireParentFragment() as FavoritesContainerFragment).component as FavoritesPageDependencies
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter

        // Paddings are given in dp and converted to pixels for the current screen density.
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).addItemDecoration(
            RelativePaddingDecorator(
                topPadding = 16.dpToPx,
                startPadding = 12.dpToPx,
                endPadding = 16.dpToPx,
                bottomPadding = 12.dpToPx
            )
        )

        // The callback draws the delete icon and colors while a row is swiped, and ItemTouchHelper
        // attaches it to the same RecyclerView.
        FavoritesRemoveHelperCallback(
            requireContext(),
            R.drawable.ic_favorites_delete,
            R.color.library_red,
            R.color.white
        )
            .apply {
                // The id is read from the item bound to the swiped holder. Holders that are not
                // AdapterDelegateLayoutContainerViewHolder emit nothing.
                onSwiped {
                    (it as? AdapterDelegateLayoutContainerViewHolder<*>)
                        ?.let { holder ->
                            emitUiEvent(UiEvent.RemoveFromFavorites((holder.item as LibraryAdapterItem).id))
                        }
                }
            }
            .let { ItemTouchHelper(it) }
            .attachToRecyclerView(
                requireView().findViewById(R.id.content_recycler_view)
            )
    }

    private fun openMaterialPreview(id: String, type: BookType, librarySourcePage: String) {
        coordinator.openMaterialPreview(id, type, librarySourcePage)
    }

    companion object {
        /**
         * bundleOf can only store a BookType that a Bundle accepts, such as a Serializable or
         * Parcelable value. Otherwise it throws IllegalArgumentException.
         */
        fun newInstance(type: BookType, librarySourcePage: String): FavoritesPageFragment =
            FavoritesPageFragment().apply {
                arguments = bundleOf(
                    BOOK_TYPE to type,
                    LIBRARY_SOURCE_PAGE to librarySourcePage
                )
            }

        private const val BOOK_TYPE = "BOOK_TYPE"
        private const val LIBRARY_SOURCE_PAGE = "LIBRARY_SOURCE_PAGE"
    }

    sealed class UiEvent {
        object Retry: UiEvent()
        /**
         * Carries only the id; the book type and source page for the preview are added downstream
         * in Command.OpenMaterialPreview.
         */
        class MaterialClicked(val id: String): UiEvent()
        class RemoveFromFavorites(val id: String): UiEvent()
    }

    /**
     * items mixes material rows with progress, load-more and placeholder items, and each is drawn
     * by the matching delegate.
     */
    data class ViewModel(
        val items: List<IListItem>
    )

    sealed class Command {
        data class OpenMaterialPreview(val id: String, val type: BookType, val librarySourcePage: String): Command()
    }
}

// Placeholder item with icon, text and an optional button; the button is hidden when the item has no button text.
private inline fun <reified T : PlaceholderAdapterItem> placeholderAdapterDelegate(
    noinline onClick: (() -> Unit)?
): AdapterDelegate<List<IListItem>> = adapterDelegate<T, IListItem>(RecyclerViewR.layout.item_placeholder_template) {
        val button = findViewById<AppCompatTextView>(RecyclerViewR.id.button)
        // The listener is set once per holder. A null handler turns a tap into a no-op.
        button.setOnClickListener { onClick?.invoke() }
        val icon = findViewById<AppCompatImageView>(RecyclerViewR.id.icon)
        val text = findViewById<AppCompatTextView>(RecyclerViewR.id.text)
        // The views are looked up once when the holder is created, and bind reuses them for every
        // item shown in it.
        bind {
            icon.setImageResource(item.iconRes)
            text.setText(item.textRes)
            // setText returns Unit, which is non-null, so the run branch is reached only when
            // buttonTextRes is null.
            item.buttonTextRes?.let { button.setText(it) } ?: run { button.visibility = View.GONE }
        }
    }
