/*
 * Wires the filters screen to its feature through the fragment's binder. Feature state passes
 * through the transformer to the fragment, while fragment events are split: Retry goes to the
 * feature as a wish, and FilterClicked becomes a command for the fragment's own consumer. Clearing
 * disposes the feature.
 */
package com.alnetor.library.ui.filters

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.domain.feature.filters.FiltersFeature
import com.alnetor.library.ui.filters.di.FiltersScope
import com.alnetor.library.ui.filters.transformer.FiltersTransformer
import javax.inject.Inject

@FiltersScope
class FiltersBindings @Inject constructor(
    private val filtersFeature: FiltersFeature,
    private val transformer: FiltersTransformer,
) : FragmentBindings<FiltersFragment>() {

    override fun setupConnections(lifecycleOwner: FiltersFragment) {
        viewBinder.bind((filtersFeature to lifecycleOwner using transformer))
        // Returning null for FilterClicked means that event sends no wish to the feature.
        viewBinder.bind(lifecycleOwner to filtersFeature using {
            when (it) {
                is FiltersFragment.UiEvent.Retry -> FiltersFeature.Wish.Retry
                is FiltersFragment.UiEvent.FilterClicked -> null
            }
        })
        viewBinder.bind((lifecycleOwner to lifecycleOwner.commandsConsumer) using { event: FiltersFragment.UiEvent ->
            when (event) {
                is FiltersFragment.UiEvent.FilterClicked -> {
                    // The clicked id is looked up in the feature's current state snapshot; an id
                    // not found yields null, so no command is emitted.
                    filtersFeature.state.filters.find { it.id == event.id }?.let { filter ->
                        FiltersFragment.Command.OpenSimpleSearch(filter)
                    }
                }
                is FiltersFragment.UiEvent.Retry -> null
            }
        })
    }

    override fun clear() {
        filtersFeature.dispose()
    }

}
