/*
 * Turns each combined triple of collection, recommendations and library states into the fragment's
 * view model. The library state is ignored here, but each of its emissions still triggers a
 * rebuild. The image and title are null until the collection loads, and the toolbar can collapse
 * only once recommendations have stopped loading.
 */
package com.alnetor.library.ui.collection.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.collection.CollectionFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.ui.collection.CollectionFragment
import com.alnetor.library.ui.collection.di.CollectionScope
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.addDefaultLibraryPlaceholders
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@CollectionScope
class CollectionTransformer @Inject constructor(
    private val libraryItemFactory: LibraryAdapterItemFactory
) : Connector<Triple<CollectionFeature.State, RecommendationsFeature.State, LibraryFeature.State>, CollectionFragment.ViewModel> {
    override fun invoke(
        states: ObservableSource<out Triple<CollectionFeature.State, RecommendationsFeature.State, LibraryFeature.State>>
    ): ObservableSource<CollectionFragment.ViewModel> = states.wrap().map { (state, recommendationsState, _) ->
        CollectionFragment.ViewModel(
            imageUrl = state.collection?.imageUri?.toString(),
            title = state.collection?.title,
            isCollapsingToolbarEnabled = !recommendationsState.isLoading,
            items = createItems(state, recommendationsState)
        )
    }

    /**
     * Builds one adapter item per collection material, in their order.
     * addDefaultLibraryPlaceholders then appends to the same list, reading the recommendations
     * loading and error state through lambdas. With no collection, the list holds only what that
     * extension adds.
     */
    private fun createItems(
        state: CollectionFeature.State,
        recommendationsState: RecommendationsFeature.State
    ): List<IListItem> {
        val items = mutableListOf<IListItem>().apply {
            state.collection?.materials?.forEach { material ->
                add(
                    libraryItemFactory.createLibraryAdapterItem(material)
                )
            }
        }
        items.addDefaultLibraryPlaceholders(
            isLoading = { recommendationsState.isLoading },
            error = { recommendationsState.error },
        )
        return items
    }

}
