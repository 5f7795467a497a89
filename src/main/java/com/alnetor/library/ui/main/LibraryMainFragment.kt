/*
 * Shows the library's main screen as one list in an MVI loop, and turns its clicks into
 * navigation. Each adapter delegate and the toolbar search item report taps by passing a UiEvent
 * to emitUiEvent. The injected bindings connect the fragment to the model. The model returns a
 * ViewState whose items the model watcher hands to the adapter, plus Commands that
 * commandsConsumer forwards to LibraryCoordinator or answers with a popup menu. Injection must
 * finish in onCreate before any view setup, because the adapter, toolbar delegate and command
 * handlers all read injected fields.
 */
package com.alnetor.library.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.langtoolbar.ui.LangToolbar
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.langtoolbar.ui.LangToolbarDelegateCallback
import com.alnetor.library.R
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.main.adapter.LibraryMainDiffCallback
import com.alnetor.library.ui.main.adapter.delegates.AddUserBookAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.ArticleAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.CollectionAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.DividerAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.LibraryContainerAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.NoUploadedBooksPlaceholderDelegate
import com.alnetor.library.ui.main.adapter.delegates.TitleWithIconAdapterDelegate
import com.alnetor.library.ui.main.adapter.delegates.UserBookAdapterDelegate
import com.alnetor.library.ui.main.adapter.models.LibraryContainerAdapterItem
import com.alnetor.library.ui.main.di.DaggerLibraryMainComponent
import com.alnetor.library.ui.main.di.LibraryMainDependencies
import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.InnerScrollStateHolder
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.PlaceholderAdapterDelegate
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.CorrectMarginDecorator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

/**
 * The dependencies arrive through the constructor because onCreate builds the Dagger component
 * from them.
 */
class LibraryMainFragment(
    private val dependencies: LibraryMainDependencies
) : MviFragment<LibraryMainFragment.UiEvent, LibraryMainFragment.ViewState, LibraryMainFragment.Command>(
    R.layout.fragment_library_main
) {

    /**
     * Held as a Provider, so the bindings are fetched only when the base class calls
     * provideBindings, not when the fields are injected.
     */
    @Inject
    lateinit var bindingsProvider: Provider<LibraryMainBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * Injected as a factory function, so no toolbar delegate is created until the lazy property
     * below is first read.
     */
    @Inject
    lateinit var langToolbarDelegateFactory: () -> LangToolbarDelegate

    @Inject
    lateinit var eventsLogger: EventLoggerOverall

    /**
     * Lazy, so the factory runs on first access in onViewCreated. By then onCreate has injected
     * the factory; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val langToolbarDelegate: LangToolbarDelegate by lazy {
        langToolbarDelegateFactory()
    }

    /**
     * Built lazily on first access in onViewCreated, after eventsLogger is injected. It lives as
     * long as the fragment instance, so it survives view recreation and is detached in
     * onDestroyView. The container delegate gets its own inner delegate set and one
     * RecycledViewPool, which is created together with the adapter and shared by the items inside
     * container rows.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            LibraryMainDiffCallback(),
            setOf(
                TitleWithIconAdapterDelegate { section, title ->
                    emitUiEvent(UiEvent.SectionClicked(section, title))
                },
                LibraryContainerAdapterDelegate(
                    { section -> emitUiEvent(UiEvent.ShowMoreClicked(section)) },
                    setOf(
                        ArticleAdapterDelegate(eventsLogger) { id, type ->
                            emitUiEvent(UiEvent.MaterialClicked(id, type))
                        },
                        BookAdapterDelegate(eventsLogger) { id, type ->
                            emitUiEvent(UiEvent.MaterialClicked(id, type))
                        },
                        CollectionAdapterDelegate(eventsLogger) { id ->
                            emitUiEvent(UiEvent.CatalogueClicked(id))
                        },
                        NoUploadedBooksPlaceholderDelegate {
                            // This placeholder and AddUserBookAdapterDelegate both emit
                            // UploadBookClicked, so both entry points lead to the same handling.
                            emitUiEvent(UiEvent.UploadBookClicked)
                        },
                        UserBookAdapterDelegate(
                            eventsLogger,
                            { id -> emitUiEvent(UiEvent.UserMaterialClicked(id)) },
                            { id, anchor -> emitUiEvent(UiEvent.ShowPopupMenuClicked(id, anchor)) }
                        )
                    ),
                    object : InnerScrollStateHolder.InnerScrollStateChangedListener {
                        // Inner scroll positions are sent to the model as events, keyed by the
                        // container's key. The state is then kept outside the views, which are
                        // recycled.
                        override fun saveInnerScrollState(key: Any, scrollState: InnerScrollStateHolder.ScrollState) {
                            emitUiEvent(UiEvent.InnerScrollStateChanged(key, scrollState))
                        }
                    },
                    RecyclerView.RecycledViewPool()
                ),
                DividerAdapterDelegate(),
                ProgressAdapterDelegate(),
                PlaceholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.Retry) },
                PlaceholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.Retry) },
                AddUserBookAdapterDelegate { emitUiEvent(UiEvent.UploadBookClicked) }
            )
        )
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    /**
     * Hands items to the adapter only when the new list is unequal to the old one. For example, a
     * new ViewState with an equal items list skips setItems, so no diff pass runs.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return modelWatcher {
            watch(
                ViewState::items,
                { old, new -> old != new },
                adapter::setItems
            )
        }
    }

    /**
     * Maps each Command subtype to one handler. Every handler except ShowPopupMenu delegates to
     * the coordinator. A null type in OpenSearch falls back to BookType.BOOK. The lambda is
     * created with the fragment but reads coordinator only when a command arrives, which is after
     * injection.
     */
    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.OpenMaterialPreview -> openMaterialPreview(command.id, command.type, command.librarySourcePage)
            is Command.OpenFavorites -> openFavorites(command.userLang, command.activeProfile)
            is Command.OpenFilters -> openFilters(command.type, command.userLang)
            is Command.OpenSearch -> openSearch(command.type ?: BookType.BOOK, command.userLang)
            is Command.OpenSimpleSearch -> openSimpleSearch(command.filter, command.userLang)
            is Command.OpenHistory -> openHistory(command.lang)
            is Command.OpenCollection -> openCollection(command.id)
            is Command.OpenReader -> openBookReader(command.id, command.librarySourcePage)
            is Command.ShowPopupMenu -> showPopupMenu(command.id, command.anchor)
        }.exhaustive
    }

    /**
     * Injection runs before super.onCreate, so every lateinit field is assigned before any
     * base-class code in onCreate can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerLibraryMainComponent.factory()
            .create(dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)

        // Shared Z-axis transitions: forward when leaving this screen and backward when returning
        // to it.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback looks the toolbar up through requireView on every call, so it works only
        // while this fragment's view exists.
        langToolbarDelegate.callback = object : LangToolbarDelegateCallback {
            override fun enableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).enableLangSwitcher()
            }

            override fun disableLangSwitcher() {
                requireView().findViewById<LangToolbar>(R.id.toolbar).disableLangSwitcher()
            }
        }
        // Observing the view lifecycle rather than the fragment's ties the delegate to each
        // recreated view.
        viewLifecycleOwner.lifecycle.addObserver(langToolbarDelegate)
        requireView().findViewById<RecyclerView>(R.id.content_recycler).adapter = adapter
        // Adds 8dp side margins to list items. Container rows are listed in notMarginClasses,
        // which exempts them from these margins.
        requireView().findViewById<RecyclerView>(R.id.content_recycler).addItemDecoration(
            CorrectMarginDecorator(
                left = 8.dpToPx,
                right = 8.dpToPx,
                notMarginClasses = setOf(LibraryContainerAdapterItem::class)
            )
        )
        // The app bar is marked selected whenever the list can still scroll up, meaning it is not
        // at the top. The view is read nullably because a scroll callback can arrive after the
        // view is gone.
        requireView().findViewById<RecyclerView>(R.id.content_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@LibraryMainFragment.view?.findViewById<AppBarLayout>(R.id.appbar)?.isSelected =
                    recyclerView.canScrollVertically(-1)
            }
        })
        // The first menu item of the toolbar is treated as search. Returning true marks the click
        // as handled.
        requireView().findViewById<LangToolbar>(R.id.toolbar).menu.getItem(0).setOnMenuItemClickListener {
            emitUiEvent(UiEvent.ShowSearchClicked)
            true
        }
    }

    /**
     * Removing the scroll listeners and the adapter unhooks the long-lived adapter from the
     * RecyclerView that is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.content_recycler).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.content_recycler).adapter = null
    }

    private fun openMaterialPreview(id: String, type: BookType, librarySourcePage: String) {
        coordinator.openMaterialPreview(id, type, librarySourcePage)
    }

    private fun openFavorites(userLang: String, activeProfile: String) {
        coordinator.openFavorites(userLang, activeProfile)
    }

    private fun openFilters(type: FilterType, userLang: String) {
        coordinator.openFilters(type, userLang)
    }

    private fun openSearch(type: BookType, userLang: String) {
        coordinator.openSearch(type, userLang)
    }

    private fun openSimpleSearch(filter: Filter, userLang: String) {
        coordinator.openSimpleSearch(filter, userLang)
    }

    private fun openHistory(lang: String) {
        coordinator.openHistory(lang)
    }

    private fun openCollection(id: String) {
        coordinator.openCollection(id)
    }

    /**
     * The reader is always opened as BookType.BOOK with false for the third argument, whatever
     * material produced the command.
     */
    private fun openBookReader(id: String, librarySourcePage: String) {
        coordinator.openBookReader(id, com.alnetor.library_domain.BookType.BOOK, false, librarySourcePage)
    }

    /**
     * The anchor is the item view that UserBookAdapterDelegate passed through
     * ShowPopupMenuClicked, and the menu opens at its bottom end. Only the remove item emits an
     * event, but every click returns true, so every selection counts as handled.
     */
    private fun showPopupMenu(id: String, anchor: View) {
        val popupMenu = PopupMenu(requireContext(), anchor, Gravity.END or Gravity.BOTTOM)
        popupMenu.inflate(R.menu.library_user_books_menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_remove_book -> emitUiEvent(UiEvent.RemoveUserMaterialClicked(id))
            }
            true
        }
        // Dismiss the menu together with the fragment's view
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                popupMenu.dismiss()
            }
        })
        popupMenu.show()
    }

    /**
     * The screen state is just the ordered list of items; the model watcher compares it by
     * equality.
     */
    data class ViewState(
        val items: List<IListItem>
    )

    /**
     * Navigation and popup requests sent from the model to the fragment, consumed by
     * commandsConsumer.
     */
    sealed class Command {
        data class OpenMaterialPreview(val id: String, val type: BookType, val librarySourcePage: String) : Command()
        data class OpenFavorites(val userLang: String, val activeProfile: String) : Command()
        data class OpenFilters(val type: FilterType, val userLang: String) : Command()
        /**
         * The type is nullable; commandsConsumer replaces null with BookType.BOOK.
         */
        data class OpenSearch(val type: BookType?, val userLang: String) : Command()
        data class OpenSimpleSearch(val filter: Filter, val userLang: String) : Command()
        data class OpenHistory(val lang: String) : Command()
        data class OpenCollection(val id: String) : Command()
        data class OpenReader(val id: String, val librarySourcePage: String) : Command()
        /**
         * Carries the anchor View so the popup can be placed next to the tapped item.
         */
        data class ShowPopupMenu(val id: String, val anchor: View) : Command()
    }

    /**
     * User actions sent from the fragment and its adapter delegates to the model.
     */
    sealed class UiEvent {
        data class ShowMoreClicked(val section: LibrarySection) : UiEvent()
        data class MaterialClicked(val id: String, val type: BookType) : UiEvent()
        data class CatalogueClicked(val id: String) : UiEvent()
        data class SectionClicked(val section: LibrarySection, val title: String) : UiEvent()
        object ShowSearchClicked : UiEvent()
        object Retry : UiEvent()
        data class InnerScrollStateChanged(
            val key: Any,
            val state: InnerScrollStateHolder.ScrollState
        ) : UiEvent()
        object UploadBookClicked : UiEvent()
        data class UserMaterialClicked(val id: String) : UiEvent()
        data class RemoveUserMaterialClicked(val id: String) : UiEvent()
        /**
         * The anchor View goes into the event so the model can return it in a ShowPopupMenu
         * command.
         */
        data class ShowPopupMenuClicked(val id: String, val anchor: View) : UiEvent()
    }
}
