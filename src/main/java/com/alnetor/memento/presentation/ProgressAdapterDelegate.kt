package com.alnetor.memento.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnetor.memento.R
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate

/**
 * Claims only ProgressAdapterItem rows and binds nothing; the view is inflated with attachToRoot
 * false because RecyclerView attaches item views itself.
 */
fun ProgressAdapterDelegate()
        : AdapterDelegate<@JvmSuppressWildcards List<IListItem>> =
    DslLayoutContainerListAdapterDelegate<ProgressAdapterItem, IListItem>(
        R.layout.item_progress,
        { item, _, _ -> item is ProgressAdapterItem },
        { },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
