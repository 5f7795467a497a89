/*
 * Turns each list of evaluated experiments into the fragment's ViewState. Each experiment is
 * wrapped in an ExperimentAdapterItem, and an empty list gives empty items.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.devsettings.ui.experiments.adapter.ExperimentAdapterItem
import com.alnetor.ewaapp.devsettings.ui.experiments.di.DevExperimentsScope
import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import com.alnetor.extensions.wrap
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@DevExperimentsScope
class DevExperimentsTransformer @Inject constructor(
) : Connector<List<EvaluatedExperiment>, DevExperimentsFragment.ViewState> {

    override fun invoke(states: ObservableSource<out List<EvaluatedExperiment>>): ObservableSource<DevExperimentsFragment.ViewState> =
        states.wrap()
            .observeOn(Schedulers.io())
            .map(
                { experiment ->
                    DevExperimentsFragment.ViewState(
                        experiment.map { ExperimentAdapterItem(it) }
                    )
                }
            )
            .observeOn(AndroidSchedulers.mainThread())

}
