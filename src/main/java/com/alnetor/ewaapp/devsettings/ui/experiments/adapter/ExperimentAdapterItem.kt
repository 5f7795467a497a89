/*
 * A list item that wraps one evaluated experiment for display in a list.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments.adapter

import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import com.alnetor.recyclerview.IListItem

data class ExperimentAdapterItem(val evaluatedExperiment: EvaluatedExperiment) : IListItem
