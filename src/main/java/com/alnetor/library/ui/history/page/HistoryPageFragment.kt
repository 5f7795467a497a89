/*
 * Shows one page of reading history as a list of books, articles, progress and placeholder rows.
 * The book type and user language are put in the arguments by newInstance, read back in onCreate
 * and passed with the parent container's component into a Dagger component that injects the
 * bindings provider and coordinator. The base MVI class gets its wiring from provideBindings; each
 * new ViewModel goes through the model watcher into the adapter, and row taps go out as UiEvents.
 * Incoming Commands are handled by commandsConsumer, which opens a material preview through the
 * coordinator.
 */
package com.alnetor.library.ui.history.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.library.R
import com.alnetor.library.analytics.LibrarySourcePage
import com.alnetor.library.ui.common.adapter.LibraryDiffCallback
import com.alnetor.library.ui.common.adapter.delegates.ArticlesAdapterDelegate
import com.alnetor.library.ui.common.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.history.container.HistoryContainerFragment
import com.alnetor.library.ui.history.page.di.DaggerHistoryPageComponent
import com.alnetor.library.ui.history.page.di.HistoryPageDependencies
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class HistoryPageFragment :
    MviFragment<HistoryPageFragment.UiEvent, HistoryPageFragment.ViewModel, HistoryPageFragment.Command>(R.layout.fragment_library_history_page) {

    companion object {
        private const val BOOK_TYPE = "BOOK_TYPE"
        private const val USER_LANG = "USER_LANG"
        /**
         * The argument keys written here are the ones onCreate reads back, so this factory is the
         * expected way to build the fragment.
         */
        fun newInstance(type: BookType, userLang: String) = HistoryPageFragment().apply {
            arguments = bundleOf(BOOK_TYPE to type, USER_LANG to userLang)
        }
    }

    @Inject
    lateinit var bindingsProvider: Provider<HistoryPageBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * Reads the injected provider, so it only works after the injection in onCreate has run.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> = bindingsProvider.get()

    /**
     * Lazy and held in a field, so the same adapter outlives view recreation and is reattached in
     * each onViewCreated. The nothing-is-here placeholder gets a null handler, so tapping its
     * button does nothing, while both error placeholders send RetryClicked.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            diffCallback = LibraryDiffCallback(),
            delegates =  setOf(
                BookAdapterDelegate { emitUiEvent(UiEvent.MaterialClicked(it)) },
                ArticlesAdapterDelegate { emitUiEvent(UiEvent.MaterialClicked(it)) },
                ProgressAdapterDelegate(),
                placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNothingIsHere>(null),
                placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.RetryClicked) },
                placeholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.RetryClicked) },
            )
        )
    }

    override fun getModelWatcher(): ModelWatcher<ViewModel> = ModelWatcher.Builder<ViewModel>().apply {
        // The list is pushed to the adapter only when the new one is not equal to the old one, so
        // an unchanged model does not trigger a diff.
        watch(ViewModel::items, { old, new -> new != old }, adapter::setItems)
    }.build()

    override val commandsConsumer = Consumer<Command> {
        when (it) {
            is Command.OpenMaterialPreview -> openMaterialPreview(it.id, it.type)
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class starts. The casts throw if the arguments are missing or the parent fragment is not
        // a HistoryContainerFragment, so this page must be hosted by that container.
        DaggerHistoryPageComponent.factory()
            .create(
                type = arguments?.get(BOOK_TYPE) as BookType,
                userLang = arguments?.get(USER_LANG) as String,
                dependencies = (requireParentFragment() as HistoryContainerFragment).component as HistoryPageDependencies
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
        // The list gets 16 dp of padding at the start and end and 12 dp at the top and bottom.
        val offset12 = 12.dpToPx
        val offset16 = 16.dpToPx
        // The decoration is added to the freshly inflated RecyclerView, so recreating the view
        // does not stack decorations on one list.
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).addItemDecoration(
            RelativePaddingDecorator(
                startPadding = offset16,
                topPadding = offset12,
                endPadding = offset16,
                bottomPadding = offset12
            )
        )
    }

    override fun onDestroyView() {
        // The adapter is kept by the fragment longer than the view, so it is detached here so that
        // it does not keep a reference to the destroyed RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = null
        super.onDestroyView()
    }

    private fun openMaterialPreview(id: String, type: BookType) {
        // Tags the preview with the history source page.
        coordinator.openMaterialPreview(id, type, LibrarySourcePage.HISTORY.source)
    }

    data class ViewModel(
        val items: List<IListItem>
    )

    sealed class UiEvent {
        object RetryClicked : UiEvent()
        /**
         * Carries only the id; the book type in OpenMaterialPreview is added outside this class.
         */
        class MaterialClicked(val id: String) : UiEvent()
    }

    sealed class Command {
        data class OpenMaterialPreview(val id: String, val type: BookType) : Command()
    }
}

// Placeholder item with icon, text and an optional button; the button is hidden when the item has no button text.
private inline fun <reified T : PlaceholderAdapterItem> placeholderAdapterDelegate(noinline onClick: (() -> Unit)?) =
    adapterDelegate<T, IListItem>(com.alnetor.recyclerview.R.layout.item_placeholder_template) {
        // The views are looked up once per view holder, and the click listener calls the handler
        // given to the delegate.
        val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
        button.setOnClickListener { onClick?.invoke() }
        val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
        val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
        // Runs for each bound item and sets the icon and text from its resource ids.
        bind {
            icon.setImageResource(item.iconRes)
            text.setText(item.textRes)
            // The button is shown when the item has button text and hidden otherwise.
            item.buttonTextRes?.let { button.setText(it); button.visibility = View.VISIBLE } ?: run { button.visibility = View.GONE }
        }
    }
