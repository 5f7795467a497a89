/*
 * Builds a RecyclerView adapter delegate that shows one evaluated experiment per row. On each bind
 * it reads the experiment and its evaluated state, then fills three text views: the key, colored
 * by whether the state is active; a multi-line summary; and the raw values.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.adapter

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.experiments.domain.entity.LocalExperiment
import com.alnetor.ewaapp.experiments.domain.entity.RemoteExperiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * The second lambda decides which list items this delegate handles; any item that is not an
 * ExperimentAdapterItem is left to other delegates in the same adapter.
 */
fun ExperimentsDelegate(): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<ExperimentAdapterItem, IListItem>(
        R.layout.item_dev_experiment_with_state,
        { item, _, _ -> item is ExperimentAdapterItem },
        block = {
            bind {
                // Both values are read from the bound item on every bind call, because the view
                // holder is reused for different rows.
                val experiment = item.evaluatedExperiment.experiment
                val state = item.evaluatedExperiment.state
                with(containerView) {
                    findViewById<AppCompatTextView>(R.id.key_text_view).text = "key: ${experiment.key}"
                    // The key is green when state.isActive is true and red otherwise, so the key
                    // alone shows whether the experiment applies.
                    findViewById<AppCompatTextView>(R.id.key_text_view).setTextColor(
                        ContextCompat.getColor(itemView.context, if (state.isActive) R.color.green_right else R.color.red_wrong)
                    )

                    // Every appended field is followed by a newline, so the finished text always
                    // ends with one trailing line break.
                    val text = buildString {
                        append("type: ${experiment.type}")
                        append('\n')
                        append("experimentId: ${experiment.experimentId}")
                        append('\n')
                        append("class: ${experiment::class.java.simpleName}")
                        append('\n')
                        append("priority: ${experiment.priority}")
                        append('\n')

                        when (experiment) {
                            is RemoteExperiment -> {
                                append("optionId: ${experiment.optionId}")
                                append('\n')
                            }
                            is LocalExperiment -> {
                                append("optionId: ${experiment.optionId}")
                                append('\n')
                            }
                        }

                        // An active state shows the chosen optionId, and an ignored state shows
                        // its reason's description; any other state adds no line here.
                        when (state) {
                            is ExperimentState.ExperimentStateActive -> {
                                append("active optionId: ${state.optionId}")
                                append('\n')
                            }
                            is ExperimentState.ExperimentStateIgnore -> {
                                append("reason: ${state.reason.description()}")
                                append('\n')
                            }
                        }
                    }

                    findViewById<AppCompatTextView>(R.id.description_text_view).text = text

                    // Remote experiments show their values property and local ones show
                    // valuesByOptionId, each printed with toString.
                    val extendText = when (experiment) {
                        is RemoteExperiment -> experiment.values.toString()
                        is LocalExperiment -> experiment.valuesByOptionId.toString()
                    }

                    findViewById<AppCompatTextView>(R.id.values_text_view).text = extendText
                }
            }
        }
    )
