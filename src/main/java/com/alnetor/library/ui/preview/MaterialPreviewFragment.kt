/*
 * Shows a preview screen for one library material as a list of mixed rows, driven by an MVI base
 * fragment. onCreate reads the parcelled Args from the fragment arguments, builds the Dagger
 * component from them and injects the bindings provider and coordinator before calling super, so
 * both fields are set when the base class runs. Each new ViewModel replaces the adapter's item
 * list. Taps in the rows become UiEvents. Commands coming back either navigate through the
 * coordinator, add a share dialog to the parent fragment manager, or show an error dialog.
 */
package com.alnetor.library.ui.preview

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.library.R
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.preview.adapter.MaterialPreviewDiffCallback
import com.alnetor.library.ui.preview.adapter.delegates.ArticleInfoAdapterDelegate
import com.alnetor.library.ui.preview.adapter.delegates.ArticleTitleAdapterDelegate
import com.alnetor.library.ui.preview.adapter.delegates.BookTitleAdapterDelegate
import com.alnetor.library.ui.preview.adapter.delegates.DescriptionAdapterDelegate
import com.alnetor.library.ui.preview.adapter.delegates.ImageAdapterDelegate
import com.alnetor.library.ui.preview.adapter.delegates.ReadOrListenAdapterDelegate
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleInfoAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.BookTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.DescriptionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ReadOrListenAdapterItem
import com.alnetor.library.ui.preview.di.DaggerMaterialPreviewComponent
import com.alnetor.library.ui.preview.di.MaterialPreviewDependencies
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativeMarginDecorator
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.LibraryShareInstagramParams
import com.alnetor.share.LinkShareable
import com.alnetor.share.WhatsApp
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.analytic.ShareSourceType
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

/**
 * The only constructor takes the dependencies, so the platform's default no-argument instantiation
 * cannot create this fragment; whoever creates it must pass them in.
 */
class MaterialPreviewFragment(
    private val dependencies: MaterialPreviewDependencies,
) : MviFragment<MaterialPreviewFragment.UiEvent, MaterialPreviewFragment.ViewModel, MaterialPreviewFragment.Command>(R.layout.fragment_library_material_preview) {

    /**
     * Held as a Provider, so a bindings instance is obtained each time provideBindings calls
     * get(), not at injection time.
     */
    @Inject
    lateinit var bindingsProvider: Provider<MaterialPreviewBindings>

    @Inject
    lateinit var navigationCoordinator: LibraryCoordinator

    /**
     * Parcelable arguments stored in the fragment's argument bundle under the class name of Args;
     * onCreate reads them back from there.
     */
    data class Args(
        val materialId: String,
        val type: BookType,
        val librarySourcePage: String,
    ) : FragmentArgs {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (id, type name, source page) must match the read order in
         * createFromParcel, or the fields are restored into the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(materialId)
            // The enum is stored by its constant name, so renaming a BookType constant makes
            // BookType.valueOf throw IllegalArgumentException when older saved arguments are
            // restored.
            dest.writeString(type.name)
            dest.writeString(librarySourcePage)
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            /**
             * Each read is non-null asserted, so a null string in the parcel throws here instead
             * of producing a partial Args.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    parcel.readString()!!,
                    BookType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays; the slots start out null.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class UiEvent {
        object ReadClicked : UiEvent()
        object ListenClicked : UiEvent()
        object RetryClicked : UiEvent()
        /**
         * Carries the action picked from the menu of either the article info row or the book title
         * row.
         */
        data class MenuItemClicked(val action: ActionAdapterItem.Action) : UiEvent()
    }

    data class ViewModel(
        val items: List<IListItem>,
    )

    sealed class Command {
        /**
         * Asks the fragment to open the reader through the coordinator; needStartAudio is passed
         * along unchanged.
         */
        data class OpenReader(
            val id: String,
            val type: BookType,
            val needStartAudio: Boolean,
            val librarySourcePage: String,
        ) : Command()

        /**
         * bookType is carried but not read by commandsConsumer; only bookId and shareParams reach
         * the dialog.
         */
        data class OpenShareDialog(
            val bookType: BookType,
            val bookId: String,
            val shareParams: LibraryShareInstagramParams,
        ) : Command()

        object ShowError : Command()
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> =
        bindingsProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each argument is read three times under the same key. requireArguments throws
        // IllegalStateException if the fragment has no arguments, and the !! throws if the Args
        // entry is missing.
        DaggerMaterialPreviewComponent
            .factory()
            .create(
                id = requireArguments().getParcelable<Args>(Args::class.java.name)!!.materialId,
                type = requireArguments().getParcelable<Args>(Args::class.java.name)!!.type,
                librarySourcePage = requireArguments().getParcelable<Args>(Args::class.java.name)!!.librarySourcePage,
                dependencies = dependencies,
            )
            .inject(this)
        super.onCreate(savedInstanceState)

        // Z-axis shared transitions: forward (true) when this screen enters or is covered,
        // backward (false) when it is returned to or popped.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                // Back navigation goes through the coordinator rather than the activity's back
                // dispatcher.
                navigationCoordinator.back()
            }

        requireView()
            .findViewById<RecyclerView>(R.id.content_recycler_view)
            .adapter = adapter

        // Adds a 24dp top gap, including at the list boundary, only above ArticleInfoAdapterItem
        // rows.
        requireView()
            .findViewById<RecyclerView>(R.id.content_recycler_view)
            .addItemDecoration(
                RelativeMarginDecorator(
                    startMargin = 0,
                    topMargin = 24.dpToPx,
                    bottomMargin = 0,
                    startBoundaryMargin = 0,
                    topBoundaryMargin = 24.dpToPx,
                    bottomBoundaryMargin = 0,
                    applyFor = setOf(ArticleInfoAdapterItem::class)
                )
            )

        // Adds a 24dp start inset to the four text-style row types; the other margins keep the
        // decorator's defaults.
        requireView()
            .findViewById<RecyclerView>(R.id.content_recycler_view)
            .addItemDecoration(
                RelativeMarginDecorator(
                    startMargin = 24.dpToPx,
                    startBoundaryMargin = 24.dpToPx,
                    applyFor = setOf(
                        ArticleInfoAdapterItem::class,
                        ArticleTitleAdapterItem::class,
                        DescriptionAdapterItem::class,
                        ReadOrListenAdapterItem::class,
                    ),
                )
            )

        // Book title rows get a 24dp inset on both the start and top sides, and none on the
        // bottom.
        requireView()
            .findViewById<RecyclerView>(R.id.content_recycler_view)
            .addItemDecoration(
                RelativeMarginDecorator(
                    startMargin = 24.dpToPx,
                    startBoundaryMargin = 24.dpToPx,
                    topMargin = 24.dpToPx,
                    topBoundaryMargin = 24.dpToPx,
                    bottomMargin = 0,
                    bottomBoundaryMargin = 0,
                    applyFor = setOf(BookTitleAdapterItem::class)
                )
            )

        // Removing the item animator disables the default change animations when the adapter
        // applies a new list.
        requireView()
            .findViewById<RecyclerView>(R.id.content_recycler_view)
            .itemAnimator = null
    }

    /**
     * exhaustive turns the when into an expression, so adding a Command subtype without handling
     * it here fails to compile.
     */
    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.OpenReader -> openReader(
                command.id,
                command.type,
                command.needStartAudio,
                command.librarySourcePage,
            )

            is Command.OpenShareDialog -> openShareDialog(
                ShareAnalyticParams(
                    command.bookId,
                    ShareSourceType.BOOK.type,
                ),
                command.shareParams,
            )

            Command.ShowError -> {
                // The dialog is built and shown right away with a generic message; the command
                // carries no error details.
                this@MaterialPreviewFragment
                    .showErrorDialog(getString(R.string.alert_something_went_wrong))
                    .show()
            }
        }.exhaustive
    }

    /**
     * Created lazily on first access from onViewCreated. Every row type the view model can emit
     * needs a delegate in this set, or the adapter has no way to render it.
     */
    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
            diffCallback = MaterialPreviewDiffCallback(),
            delegates = setOf(
                ImageAdapterDelegate(),
                ArticleTitleAdapterDelegate(),
                ArticleInfoAdapterDelegate {
                    // Menu actions from both title-area rows go out as the same event type, so the
                    // receiver cannot tell which row sent them.
                    emitUiEvent(UiEvent.MenuItemClicked(it))
                },
                BookTitleAdapterDelegate {
                    emitUiEvent(UiEvent.MenuItemClicked(it))
                },
                ReadOrListenAdapterDelegate(
                    { emitUiEvent(UiEvent.ReadClicked) },
                    { emitUiEvent(UiEvent.ListenClicked) },
                ),
                adapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError, IListItem>(
                    com.alnetor.recyclerview.R.layout.item_placeholder_template
                ) {
                    val button =
                        findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
                    button.setOnClickListener {
                        emitUiEvent(UiEvent.RetryClicked)
                    }
                    val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
                    val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
                    bind {
                        icon.setImageResource(item.iconRes)
                        text.setText(item.textRes)
                        // Placeholders without a button text hide the button
                        val buttonTextRes =
                            item.buttonTextRes ?: run {
                                button.visibility = View.GONE
                                // return@bind leaves only the bind block, which skips the setText
                                // and VISIBLE lines below.
                                return@bind
                            }
                        button.setText(buttonTextRes)
                        // Visibility must be reset here because view holders are recycled; a
                        // holder hidden by an earlier item would otherwise stay hidden.
                        button.visibility = View.VISIBLE
                    }
                },
                adapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork, IListItem>(
                    com.alnetor.recyclerview.R.layout.item_placeholder_template
                ) {
                    val button =
                        findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
                    button.setOnClickListener {
                        emitUiEvent(UiEvent.RetryClicked)
                    }
                    val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
                    val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
                    bind {
                        icon.setImageResource(item.iconRes)
                        text.setText(item.textRes)
                        // Placeholders without a button text hide the button
                        val buttonTextRes =
                            item.buttonTextRes ?: run {
                                button.visibility = View.GONE
                                return@bind
                            }
                        button.setText(buttonTextRes)
                        button.visibility = View.VISIBLE
                    }
                },
                DescriptionAdapterDelegate(),
                ProgressAdapterDelegate(),
            )
        )
    }

    /**
     * The block runs only when the items property differs between consecutive models, then hands
     * the new list to the diffing adapter.
     */
    override fun getModelWatcher(): ModelWatcher<ViewModel> =
        modelWatcher {
            ViewModel::items { items ->
                adapter.items = items
            }
        }

    private fun openReader(
        id: String,
        type: BookType,
        needStartAudio: Boolean,
        librarySourcePage: String,
    ) {
        // Pure delegation; the coordinator owns the navigation transaction.
        navigationCoordinator.openBookReader(id, type, needStartAudio, librarySourcePage)
    }

    private fun openShareDialog(
        shareAnalyticParams: ShareAnalyticParams,
        shareParams: LibraryShareInstagramParams,
    ) {
        // Committing after the state is saved would throw IllegalStateException, so the share
        // request is silently dropped here instead.
        if (parentFragmentManager.isStateSaved) {
            return
        }
        // The fragment manager creates ShareDialogFragment from its class with this bundle as its
        // arguments. It is added with no container and a null tag.
        parentFragmentManager.beginTransaction()
            .add(
                ShareDialogFragment::class.java,
                bundleOf(
                    "share_content" to mapOf(
                        ShareTypes.INSTAGRAM to shareParams,
                        ShareTypes.WHATSAPP to WhatsApp.GamesOrLibraryWhatsApp(
                            link =  getString(R.string.share_game_link),
                            text =  getString(R.string.check_online_games)
                        ),
                        ShareTypes.FACEBOOK to FacebookShareContent(
                            text = getString(R.string.check_online_games),
                            link = getString(R.string.share_game_link)
                        ),
                        ShareTypes.LINK to LinkShareable(
                            getString(R.string.share_game_link),
                            getString(R.string.check_online_games)
                        ),
                    ),
                    "share_analytic_params" to shareAnalyticParams
                ),
                null,
            )
            .commit()
    }
}
