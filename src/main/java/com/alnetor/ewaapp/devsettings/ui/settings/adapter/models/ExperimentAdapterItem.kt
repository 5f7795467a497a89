/*
 * List row holding string keys, each paired with an integer value that may be null.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.recyclerview.IListItem

data class ExperimentAdapterItem(val experimentsWithValues: List<Pair<String, Int?>>) : IListItem
