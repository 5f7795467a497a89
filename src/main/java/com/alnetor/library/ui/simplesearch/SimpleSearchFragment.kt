/*
 * Drives a search screen for library materials using a one-way event, model and command loop.
 * Typed queries, item clicks, paging requests and retry taps are sent as UiEvent values, and the
 * injected bindings connect them to the rest of the MVI machinery. Each ViewModel is rendered into
 * a paging list and the toolbar title. Each Command is handled by hiding the keyboard and asking
 * the coordinator to open a material preview. Dagger injection must run in onCreate, using the
 * filter and language taken from the fragment's Args, before anything uses the injected fields.
 */
package com.alnetor.library.ui.simplesearch

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.empty
import com.alnetor.extensions.exhaustive
import com.alnetor.extensions.hideKeyboard
import com.alnetor.library.R
import com.alnetor.library.ui.common.adapter.LibraryDiffCallback
import com.alnetor.library.ui.common.adapter.delegates.ArticlesAdapterDelegate
import com.alnetor.library.ui.common.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.simplesearch.di.DaggerSimpleSearchComponent
import com.alnetor.library.ui.simplesearch.di.SimpleSearchDependencies
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.PagingListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.LoadMoreAdapterDelegate
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject
import javax.inject.Provider

class SimpleSearchFragment(
    private val dependencies: SimpleSearchDependencies,
) : MviFragment<SimpleSearchFragment.UiEvent, SimpleSearchFragment.ViewModel, SimpleSearchFragment.Command>(R.layout.fragment_simple_search) {

    /**
     * provideBindings calls get on this provider each time the base class asks for bindings.
     */
    @Inject
    lateinit var bindingsProvider: Provider<SimpleSearchBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * Book and article rows emit MaterialClicked with the row's id. Network-error and
     * preventive-work placeholders emit Retry, while the nothing-here and not-found placeholders
     * get no click action.
     */
    private val adapter = PagingListDifferAdapter(
        LibraryDiffCallback(),
        setOf(
            ArticlesAdapterDelegate { emitUiEvent(UiEvent.MaterialClicked(it)) },
            BookAdapterDelegate  { emitUiEvent(UiEvent.MaterialClicked(it)) },
            ProgressAdapterDelegate(),
            LoadMoreAdapterDelegate(),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.Retry) },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.Retry) },
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNothingIsHere>(null),
            placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNotFound>(null)
        )
    )

    /**
     * The when is used as a value through exhaustive, so adding a Command subtype without a branch
     * here stops compilation.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.OpenMaterialPreview -> openMaterialPreview(it.id, it.filter.type, it.librarySourcePage)
        }.exhaustive
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> {
        return bindingsProvider.get()
    }

    /**
     * Uses requireView, so it only works once the view exists; the toolbar is looked up once and
     * captured by the title callback.
     */
    override fun getModelWatcher(): ModelWatcher<ViewModel> {
        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        return modelWatcher {
            // Each callback fires only when its own field changes, so a new title alone does not
            // resubmit the list.
            watch(ViewModel::items, callback = adapter::setItems)

            watch(ViewModel::title, callback = { title: String -> toolbar.title = title })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both Args values are read from the arguments key named after the Args class, and the !!
        // throws if that entry is absent. Injection comes before super.onCreate so the lateinit
        // fields are set by the time the base class runs.
        DaggerSimpleSearchComponent.factory()
            .create(
                requireArguments().getParcelable<Args>(Args::class.java.name)!!.filter,
                requireArguments().getParcelable<Args>(Args::class.java.name)!!.userLang,
                dependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)

        // Forward transitions (enter and exit) slide along Z with forward set to true; reenter and
        // return use the backward direction.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { coordinator.back() }

        (requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.getItem(0).actionView as? SearchView)?.apply {
            // The query is reset before the listener is attached, so this reset does not emit a
            // SearchQueryChanged event.
            setQuery(String.empty, true)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour; searching is driven only by text changes.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every text change is forwarded, including a null value, with no debouncing
                    // in this class.
                    emitUiEvent(UiEvent.SearchQueryChanged(newText))
                    return true
                }
            })
        }

        // Whenever the adapter signals that the next page is needed, the signal becomes a LoadMore
        // event in the UI event stream.
        adapter.onNewPageRequiredObservable.map { UiEvent.LoadMore }.bindToUiEvents()
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
        // Every row gets 16 dp of horizontal padding and 12 dp of vertical padding.
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view)
            .addItemDecoration(
                RelativePaddingDecorator(
                    startPadding = 16.dpToPx,
                    topPadding = 12.dpToPx,
                    endPadding = 16.dpToPx,
                    bottomPadding = 12.dpToPx
                )
            )
    }

    /**
     * The keyboard is hidden and toolbar focus is cleared before navigating, so the search field
     * does not keep the keyboard open over the preview.
     */
    private fun openMaterialPreview(id: String, type: BookType, librarySourcePage: String) {
        requireView().hideKeyboard()
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).clearFocus()
        coordinator.openMaterialPreview(id, type, librarySourcePage)
    }

    /**
     * Put into the arguments under Args::class.java.name, which is the key onCreate reads back.
     */
    @Parcelize
    data class Args(
        val filter: Filter,
        val userLang: String,
    ) : FragmentArgs

    data class ViewModel(
        val title: String,
        val items: List<IListItem>
    )

    /**
     * SearchQueryChanged carries a nullable query because the SearchView listener may pass null.
     */
    sealed class UiEvent {
        class SearchQueryChanged(val query: String?) : UiEvent()
        class MaterialClicked(val id: String) : UiEvent()
        object LoadMore : UiEvent()
        object Retry : UiEvent()
    }

    sealed class Command {
        /**
         * Carries the filter whole; only its type is passed on when the preview opens.
         */
        data class OpenMaterialPreview(val id: String, val filter: Filter, val librarySourcePage: String) : Command()
    }
}

// Placeholder row: icon, text and an optional button; the button is hidden when the item has no button text.
private inline fun <reified T : PlaceholderAdapterItem> placeholderAdapterDelegate(noinline onClick: (() -> Unit)?) =
    adapterDelegate<T, IListItem>(com.alnetor.recyclerview.R.layout.item_placeholder_template) {
        val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
        // With a null onClick the button is still clickable but does nothing.
        button.setOnClickListener { onClick?.invoke() }
        val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
        val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
        // The views above are found once per view holder, and this block rebinds them for each
        // item shown.
        bind {
            icon.setImageResource(item.iconRes)
            text.setText(item.textRes)
            item.buttonTextRes?.let { button.setText(it) } ?: run { button.visibility = View.GONE }
        }
    }
