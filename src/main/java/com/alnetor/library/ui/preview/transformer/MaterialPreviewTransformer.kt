/*
 * Turns each pair of preview state and library state into the list of adapter items the preview
 * screen shows. While the material is absent, the list holds a progress item, the items produced
 * by handleError, or nothing. Once the material is present, the list holds type-specific title
 * items, then a read-or-listen item, then the description if there is one. Articles and books go
 * through separate toListItems overloads, and both attach the action menu from createMenuItems.
 * The menu stays empty while the library state lists this id as loading or failed.
 */
package com.alnetor.library.ui.preview.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.extensions.empty
import com.alnetor.extensions.wrap
import com.alnetor.library.R
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.preview.MaterialPreviewFeature
import com.alnetor.library.ui.common.extensions.handleError
import com.alnetor.library.ui.preview.MaterialPreviewFragment
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleInfoAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.BookTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.DescriptionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ImageAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ReadOrListenAdapterItem
import com.alnetor.library.ui.preview.di.MaterialPreviewScope
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryShareContent
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import io.reactivex.ObservableSource
import java.time.Duration
import javax.inject.Inject

/**
 * Scoped to MaterialPreviewScope, so one instance serves each component, and it keeps no mutable
 * state of its own.
 */
@MaterialPreviewScope
class MaterialPreviewTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesOverall,
    private val languageLevelStringResProvider: LanguageLevelStringResProvider,
    private val libraryShareContent: LibraryShareContent,
) : Connector<Pair<MaterialPreviewFeature.State, LibraryFeature.State>,
        MaterialPreviewFragment.ViewModel> {
    override fun invoke(
        states: ObservableSource<out Pair<MaterialPreviewFeature.State, LibraryFeature.State>>
    ): ObservableSource<MaterialPreviewFragment.ViewModel> {
        // Each emitted pair produces exactly one ViewModel, and the item list is rebuilt from
        // scratch every time.
        return states.wrap().map { (materialPreviewFeatureState, libraryFeatureState) ->
            MaterialPreviewFragment.ViewModel(
                items = createItems(materialPreviewFeatureState, libraryFeatureState)
            )
        }
    }

    private fun createItems(
        materialPreviewFeatureState: MaterialPreviewFeature.State,
        libraryFeatureState: LibraryFeature.State,
    ): List<IListItem> {
        val listItems = mutableListOf<IListItem>()

        val material = materialPreviewFeatureState.material
        // With no material yet, loading wins over errors, so an id that is both loading and failed
        // shows only the progress item.
        if (material == null) {
            if (materialPreviewFeatureState.id
                    in libraryFeatureState.loadingLibraryMaterials
            ) {
                listItems += ProgressAdapterItem
            } else {
                // handleError receives the throwable recorded for this id; if none is recorded,
                // nothing is added and the screen gets an empty list.
                libraryFeatureState.loadMaterialErrors[materialPreviewFeatureState.id]?.let { throwable ->
                    listItems.handleError(throwable)
                }
            }

            // Returning here keeps every later step from reading the null material.
            return listItems
        }

        // The order of appends sets the display order: type-specific items first, then
        // read-or-listen, then the optional description.
        listItems += toListItems(
            material = material,
            libraryFeatureState = libraryFeatureState,
            materialPreviewFeatureState = materialPreviewFeatureState
        )

        listItems += ReadOrListenAdapterItem(material.hasAudio)

        material.description?.let { description ->
            listItems += DescriptionAdapterItem(description)
        }

        return listItems
    }

    /**
     * This when has no else branch, so it must cover every subtype of LibraryMaterial; adding a
     * subtype stops compilation until an overload handles it.
     */
    private fun toListItems(
        material: LibraryMaterial,
        libraryFeatureState: LibraryFeature.State,
        materialPreviewFeatureState: MaterialPreviewFeature.State
    ): List<IListItem> = when (material) {
        is LibraryMaterial.Article -> toListItems(
            material = material,
            libraryFeatureState = libraryFeatureState,
            materialPreviewFeatureState = materialPreviewFeatureState
        )

        is LibraryMaterial.Book -> toListItems(
            material = material,
            libraryFeatureState = libraryFeatureState,
            materialPreviewFeatureState = materialPreviewFeatureState
        )
    }

    private fun toListItems(
        material: LibraryMaterial.Book,
        libraryFeatureState: LibraryFeature.State,
        materialPreviewFeatureState: MaterialPreviewFeature.State
    ): List<IListItem> {
        // A book yields a single item that carries the cover URL, the difficulty label and the
        // actions together.
        return listOf(
            BookTitleAdapterItem(
                author = material.author,
                title = material.title,
                imageUrl = material.imageUri?.toString(),
                difficulty = with(material) {
                    // Original books get a fixed label instead of the label for their language
                    // level, and in either case the first character is title-cased, so
                    // intermediate becomes Intermediate.
                    if (isOriginal) {
                        l10nResourcesProvider.getString(R.string.difficultyLevel_original)
                    } else {
                        l10nResourcesProvider.getString(
                            languageLevelStringResProvider
                                .provideLanguageLevelStringRes(languageLevel)
                        )
                    }
                }.replaceFirstChar { it.titlecaseChar() },
                languageLevel = material.languageLevel,
                actions = createMenuItems(
                    libraryFeatureState = libraryFeatureState,
                    materialPreviewFeatureState = materialPreviewFeatureState
                )
            )
        )
    }

    /**
     * An article yields three items in a fixed order: the image, the title with the author, then
     * the info with duration and actions.
     */
    private fun toListItems(
        material: LibraryMaterial.Article,
        libraryFeatureState: LibraryFeature.State,
        materialPreviewFeatureState: MaterialPreviewFeature.State
    ): List<IListItem> {
        val itemsList = mutableListOf<IListItem>()

        itemsList += ImageAdapterItem(
            imageUrl = material.imageUri?.toString()
        )

        itemsList += ArticleTitleAdapterItem(
            author = material.author,
            title = material.title
        )

        // The duration is in milliseconds and is truncated to whole minutes, so 450000 becomes 7
        // and 59999 becomes 0, while null falls back to DEFAULT_DURATION_IN_MINUTES; that same
        // minute count fills both arguments after the plural resource id.
        itemsList += ArticleInfoAdapterItem(
            duration = l10nResourcesProvider.getQuantityString(
                R.plurals.label_duration,
                (material.duration
                    ?.let {
                        Duration.ofMillis(it).toMinutes().toInt()
                    } ?: DEFAULT_DURATION_IN_MINUTES),
                (material.duration
                    ?.let {
                        Duration.ofMillis(it).toMinutes().toInt()
                    } ?: DEFAULT_DURATION_IN_MINUTES)
            ),
            actions = createMenuItems(
                libraryFeatureState = libraryFeatureState,
                materialPreviewFeatureState = materialPreviewFeatureState
            )
        )

        return itemsList
    }

    /**
     * Actions appear only when the material is loaded and the library state holds neither a
     * loading entry nor an error for this id, so a material that is shown while its id is still
     * listed as loading gets no actions.
     */
    private fun createMenuItems(
        libraryFeatureState: LibraryFeature.State,
        materialPreviewFeatureState: MaterialPreviewFeature.State
    ): List<ActionAdapterItem> {
        // The null check on material also lets material.isFavorite be read below without a safe
        // call.
        return if (
            !isMaterialInLoadingOrInErrorState(
                libraryFeatureState = libraryFeatureState,
                id = materialPreviewFeatureState.id
            ) &&
            materialPreviewFeatureState.material != null
        ) {
            // The favorite toggle always comes first, with its icon chosen from the current
            // isFavorite flag.
            mutableListOf<ActionAdapterItem>().also { items ->
                items += ActionAdapterItem(
                    title = l10nResourcesProvider.getString(R.string.llc_materialDetails_addToFavorite),
                    iconDrawable = if (materialPreviewFeatureState.material.isFavorite) {
                        l10nResourcesProvider.getDrawable(R.drawable.ic_bookmark_active)
                    } else {
                        l10nResourcesProvider.getDrawable(R.drawable.ic_bookmark_inactive)
                    },
                    action = ActionAdapterItem.Action.TOGGLE_FAVORITE
                )

                // The share action is appended only when the share content reports support, and it
                // carries an empty title, so it shows just its icon.
                if (libraryShareContent.isShareButtonSupported()) {
                    items += ActionAdapterItem(
                        title = String.empty,
                        iconDrawable = l10nResourcesProvider.getDrawable(R.drawable.ic_share),
                        action = ActionAdapterItem.Action.SHARE
                    )
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Returns true when the id is listed as loading or has a recorded load error; createItems
     * checks the same two collections when the material is null.
     */
    private fun isMaterialInLoadingOrInErrorState(
        libraryFeatureState: LibraryFeature.State,
        id: String
    ): Boolean {
        return libraryFeatureState.loadingLibraryMaterials.contains(id) ||
                libraryFeatureState.loadMaterialErrors.containsKey(id)
    }

    companion object {
        /**
         * The minute count shown for an article whose duration is null.
         */
        private const val DEFAULT_DURATION_IN_MINUTES = 7
    }
}
