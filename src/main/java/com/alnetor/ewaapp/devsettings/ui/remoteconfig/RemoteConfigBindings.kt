/*
 * Wires the remote config screen in two directions. Config values for the injected source type are
 * streamed, converted by the transformer, into the fragment's view state. Each UI event from the
 * fragment is mapped into a Command and sent back to that same fragment's commandsConsumer, so a
 * row click reaches navigation without any intermediate feature.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.di.RemoteConfigScope
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer.RemoteConfigTransformer
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.SourceType
import javax.inject.Inject

@RemoteConfigScope
class RemoteConfigBindings @Inject constructor(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val transformer: RemoteConfigTransformer,
    private val configSourceType: SourceType,
) : FragmentBindings<RemoteConfigFragment>() {

    override fun setupConnections(lifecycleOwner: RemoteConfigFragment) {
        // The source type comes from the DI graph, so one bindings instance always reads a single
        // source for its whole life.
        viewBinder.bind(
            remoteConfigUseCase.configBySource(configSourceType).toObservable() to lifecycleOwner using transformer
        )
        viewBinder.bind(
            lifecycleOwner to lifecycleOwner.commandsConsumer using { event ->
                when (event) {
                    is RemoteConfigFragment.UiEvent.ParamClicked -> {
                        // The clicked row's string pair is passed through unchanged, so the
                        // details screen receives exactly what the adapter emitted.
                        RemoteConfigFragment.Command.OpenParamDetails(event.payload)
                    }
                }
            }
        )
    }

    /**
     * Nothing extra is released here.
     */
    override fun clear() {

    }
}
