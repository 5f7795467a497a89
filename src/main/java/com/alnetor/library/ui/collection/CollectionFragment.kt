/*
 * Shows one library collection: a cover image, a title and a list of books, articles, placeholders
 * and a progress row, all drawn from an MVI view model. onCreate builds a Dagger component from
 * the catalog id in the Args bundle and injects this fragment before calling super. The model
 * watcher then pushes each changed field into its view or the adapter. Adapter delegates turn taps
 * into UiEvents, and an OpenMaterialPreview command comes back through commandsConsumer to the
 * coordinator. The collapsing toolbar's motion progress is saved and restored when the fragment is
 * recreated.
 */
package com.alnetor.library.ui.collection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.library.R
import com.alnetor.library.ui.collection.di.CollectionDependencies
import com.alnetor.library.ui.collection.di.DaggerCollectionComponent
import com.alnetor.library.ui.common.adapter.LibraryDiffCallback
import com.alnetor.library.ui.common.adapter.delegates.ArticlesAdapterDelegate
import com.alnetor.library.ui.common.adapter.delegates.BookAdapterDelegate
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.PlaceholderAdapterDelegate
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.google.android.material.transition.MaterialSharedAxis
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_library_collection.*
import kotlin.math.roundToInt

class CollectionFragment(

    private val dependencies: CollectionDependencies

) : MviFragment<CollectionFragment.UiEvent, CollectionFragment.ViewModel, CollectionFragment.Command>(R.layout.fragment_library_collection) {


    /**
     * Filled by inject in onCreate and read only through provideBindings, which takes its instance
     * from this provider.
     */
    @Inject
    lateinit var bindingsProvider: Provider<CollectionBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    /**
     * Dispatches each incoming Command by type; OpenMaterialPreview is the only subtype and is
     * handed to openMaterialPreview.
     */
    override val commandsConsumer = Consumer<Command> { command ->
        when (command) {
            is Command.OpenMaterialPreview -> openMaterialPreview(command.collectionId, command.id, command.type)
        }.exhaustive
    }

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> {
        return bindingsProvider.get()
    }

    /**
     * A field of the fragment rather than of the view, so the same adapter and its items are
     * reattached in onViewCreated. The "nothing is here" placeholder gets a null handler and so
     * has no tap action, while the network-error and preventive-work placeholders both emit
     * RetryClicked.
     */
    private val adapter = ListDifferAdapter(
        diffCallback = LibraryDiffCallback(),
        delegates = setOf(
            BookAdapterDelegate { emitUiEvent(UiEvent.BookClicked(it)) },
            ArticlesAdapterDelegate { emitUiEvent(UiEvent.ArticleClicked(it)) },
            PlaceholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNothingIsHere>(null),
            PlaceholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError> { emitUiEvent(UiEvent.RetryClicked) },
            PlaceholderAdapterDelegate<PlaceholderAdapterItem.PlaceholderPreventiveWork> { emitUiEvent(UiEvent.RetryClicked) },
            ProgressAdapterDelegate()
        )
    )

    override fun getModelWatcher(): ModelWatcher<ViewModel> {
        return ModelWatcher.Builder<ViewModel>().apply {
            // Turns the collapsing toolbar transition of the container on or off, so the header
            // stays fixed when the flag is false.
            watch(ViewModel::isCollapsingToolbarEnabled, { old, new -> old != new },
                { isCollapsingToolbarEnabled -> container.getTransition(R.id.collapsing_toolbar_transition).setEnable(isCollapsingToolbarEnabled) })
            watch(ViewModel::items, { old, new -> old != new }, { items ->
                if (items.isNotEmpty()) startPostponedEnterTransition()
                adapter.setItems(items)
            })
            watch(ViewModel::title, { old, new -> old != new }, title_text_view::setText)
            // Reloads the cover only when the URL changes, showing a flat gray placeholder while
            // loading and cross-fading to the centre-cropped image.
            watch(
                ViewModel::imageUrl,
                { old, new -> old != new },
                { imageUrl ->
                    Glide
                        .with(requireContext())
                        .load(imageUrl)
                        .placeholder(ColorDrawable(Color.parseColor("#E6EBF0")))
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .addListener(object : RequestListener<Drawable> {
                            // Lets Glide handle both outcomes itself
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean = false

                            // Returning false from both callbacks leaves setting the drawable on
                            // the target to Glide.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean = false
                        })
                        .into(cover_image_view)
                }
            )
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Postponed here so the shared-axis enter animation waits until the items watcher first
        // sees a non-empty list.
        postponeEnterTransition()
        // The catalog id from Args scopes the injected component; if the Args parcel is missing,
        // the !! throws before anything is injected. Injection runs before super.onCreate.
        DaggerCollectionComponent.factory()
            .create(requireArguments().getParcelable<Args>(Args::class.java.name)!!.catalogId, dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)

        // Forward Z-axis motion for leaving and entering, backward for re-entering and returning,
        // so popping back plays the motion in reverse.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the toolbar's collapse state only on recreation; on first creation the bundle
        // is null and the layout keeps its start state.
        savedInstanceState?.let { container.progress = it.getInt(MOTION_LAYOUT_PROGRESS).toFloat() }

        // The back button delegates navigation to the coordinator rather than popping the back
        // stack here.
        requireView().findViewById<AppCompatImageButton>(R.id.back_button).setOnClickListener { coordinator.back() }

        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).apply {
            setAdapter(this@CollectionFragment.adapter)
            // Adds 16dp top and bottom and 12dp start and end padding around the list items.
            addItemDecoration(
                RelativePaddingDecorator(
                    topPadding = 16.dpToPx,
                    startPadding = 12.dpToPx,
                    endPadding = 12.dpToPx,
                    bottomPadding = 16.dpToPx
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The synthetic container reference can be null if state is saved after the view has been
        // destroyed, so progress is stored only while the view exists.
        if (container != null) {
            outState.putInt(MOTION_LAYOUT_PROGRESS, container.progress.roundToInt())
        }
    }

    private fun openMaterialPreview(collectionId: String, id: String, type: BookType) {
        // The collection id is passed as the library source page of the preview.
        coordinator.openMaterialPreview(id = id, type = type, librarySourcePage = collectionId)
    }

    companion object {
        private const val MOTION_LAYOUT_PROGRESS = "MOTION_LAYOUT_PROGRESS"
    }

    sealed class Command {
        data class OpenMaterialPreview(val collectionId: String, val id: String, val type: BookType) : Command()
    }

    /**
     * Each field is watched separately, so a new ViewModel only touches the views whose field
     * changed.
     */
    data class ViewModel(
        val imageUrl: String?,
        val title: String?,
        val isCollapsingToolbarEnabled: Boolean,
        val items: List<IListItem>
    )

    /**
     * Stored in the arguments bundle under this class's name, the same key onCreate reads it back
     * with.
     */
    @Parcelize
    data class Args(val catalogId: String) : FragmentArgs

    sealed class UiEvent {
        data class BookClicked(val id: String) : UiEvent()
        data class ArticleClicked(val id: String) : UiEvent()
        object RetryClicked : UiEvent()
    }
}
