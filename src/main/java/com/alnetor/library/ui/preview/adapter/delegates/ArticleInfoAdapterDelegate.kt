/*
 * Builds the delegate for the article info row, which shows an optional duration and a nested list
 * of action buttons. Each created view gets its own ListDifferAdapter built from
 * ActionAdapterDelegate. Each bind hands the item's actions to that adapter. Taps on an action go
 * straight to onActionClicked.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.extensions.dpToPx
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleInfoAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.decorators.RelativeMarginDecorator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun ArticleInfoAdapterDelegate(
    onActionClicked: (ActionAdapterItem.Action) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<ArticleInfoAdapterItem, IListItem>(R.layout.item_preview_article_info) {
        val durationTextView = findViewById<AppCompatTextView>(R.id.duration_text_view)
        val actionsRecyclerView = findViewById<RecyclerView>(R.id.actions_recycler_view)
        val adapter = ListDifferAdapter(
            object : EqualsDiffCallback() {
                // Actions count as the same row when their action value is equal, so an action
                // whose icon changes is matched to its old row. Other pairs use the base check.
                override fun areItemsTheSame(
                    oldItem: IListItem,
                    newItem: IListItem
                ): Boolean {
                    return if (oldItem is ActionAdapterItem && newItem is ActionAdapterItem) {
                        oldItem.action == newItem.action
                    } else super.areItemsTheSame(oldItem, newItem)
                }
            },
            setOf(ActionAdapterDelegate(onActionClicked))
        )
        actionsRecyclerView.adapter = adapter
        // Added once per created view rather than in bind, so rebinding does not stack decorations
        // on the same RecyclerView.
        actionsRecyclerView.addItemDecoration(
            RelativeMarginDecorator(
                12.dpToPx,
                12.dpToPx,
                12.dpToPx,
                12.dpToPx,
                12.dpToPx,
                12.dpToPx,
                12.dpToPx,
                12.dpToPx
            )
        )
        bind {
            // A null or empty duration hides the label.
            durationTextView.isVisible = !item.duration.isNullOrEmpty()
            durationTextView.text = item.duration
            adapter.setItems(item.actions)
        }
    }
}
