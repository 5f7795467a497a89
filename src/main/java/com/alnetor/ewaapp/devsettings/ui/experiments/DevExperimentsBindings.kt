/*
 * Wires the developer experiments screen. Experiment state flows from ExperimentManager through
 * DevExperimentsTransformer into the fragment, and the fragment's UI events trigger a drop or a
 * re-evaluation, then come back as toast commands.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment.Command
import com.alnetor.ewaapp.devsettings.ui.experiments.DevExperimentsFragment.UiEvent
import com.alnetor.ewaapp.devsettings.ui.experiments.di.DevExperimentsScope
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.extensions.toObservable
import com.alnetor.extensions.wrap
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@DevExperimentsScope
class DevExperimentsBindings @Inject constructor(
    private val experimentManager: ExperimentManager,
    private val transformer: DevExperimentsTransformer
): FragmentBindings<DevExperimentsFragment>() {
    override fun setupConnections(lifecycleOwner: DevExperimentsFragment) {
        viewBinder.bind(
            experimentManager.experiments() to lifecycleOwner using transformer
        )

        // switchMap drops an unfinished action when a new click arrives, so only the latest click
        // yields a toast. Each event is re-emitted only after its Completable finishes, and
        // observeOn then delivers the command on the main thread.
        viewBinder.bind(
            lifecycleOwner.wrap()
                .switchMap {
                    // Neither when has an else branch, so a new UiEvent subtype needs a branch
                    // here and in the mapping below.
                    when(it) {
                        is UiEvent.DropClick -> experimentManager.drop().andThen(it.toObservable())
                        is UiEvent.RefreshClick -> experimentManager.refreshEvaluate().andThen(it.toObservable())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread()) to lifecycleOwner.commandsConsumer using {
                when(it) {
                    is UiEvent.DropClick -> Command.Toast("Dropped experiments store")
                    is UiEvent.RefreshClick -> Command.Toast("Evaluated")
                }
            }
        )
    }

    /**
     * Empty, because this class keeps no state of its own to clear.
     */
    override fun clear() {}
}
