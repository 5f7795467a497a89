/*
 * Builds the delegate for a library section row: a header with a title and an optional "more"
 * button above a horizontal inner list of items. The setup block runs once per created view holder
 * and wires the inner adapter, decorations, snapping and listeners. The bind block runs for every
 * bound item and refreshes the text and inner items, and restores a saved scroll state. The saved
 * position travels out through the scroll-state listener keyed by the item title, and comes back
 * in on a later bind as the item's innerScrollState.
 */
package com.alnetor.library.ui.main.adapter.delegates

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.extensions.dpToPx
import com.alnetor.library.R
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.library.ui.main.adapter.models.CollectionAdapterItem
import com.alnetor.library.ui.main.adapter.models.LibraryContainerAdapterItem
import com.alnetor.library.ui.main.adapter.models.NoUploadedBooksPlaceholderAdapterItem
import com.alnetor.library.ui.main.adapter.models.UserBookAdapterItem
import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.recyclerview.BaseAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.InnerScrollStateHolder
import com.alnetor.recyclerview.decorators.CorrectMarginDecorator
import com.alnetor.recyclerview.decorators.RelativePaddingDecorator
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_library_header_with_items.*

fun LibraryContainerAdapterDelegate(
    onMoreClicked: (LibrarySection) -> Unit,
    innerDelegates: Set<AdapterDelegate<List<IListItem>>>,
    innerScrollStateChangeListener: InnerScrollStateHolder.InnerScrollStateChangedListener,
    viewPool: RecyclerView.RecycledViewPool
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<LibraryContainerAdapterItem, IListItem>(R.layout.item_library_header_with_items) {
        button.setOnClickListener {
            // Reads `item` when the click happens, so the section comes from whatever item the
            // holder shows at that moment.
            onMoreClicked(item.section)
        }
        // Created once per holder and refilled on every bind, so recycling a row reuses the inner
        // adapter.
        val adapter = BaseAdapter(innerDelegates)
        inner_recycler_view.adapter = adapter
        // Every inner list built from this delegate shares the same pool, so their item views can
        // be reused across rows.
        inner_recycler_view.setRecycledViewPool(viewPool)
        // Padding applies only to book and user-book cells.
        inner_recycler_view.addItemDecoration(
            RelativePaddingDecorator(
                topBoundaryPadding = 8.dpToPx,
                bottomBoundaryPadding = 8.dpToPx,
                topPadding = 8.dpToPx,
                startPadding = 8.dpToPx,
                applyFor = setOf(
                    LibraryAdapterItem.Book::class,
                    UserBookAdapterItem::class
                )
            )
        )
        // Articles, collections and the no-uploads placeholder get no extra margins.
        inner_recycler_view.addItemDecoration(
            CorrectMarginDecorator(
                addToHorizontalMargin = 16.dpToPx,
                addToBottomMargin = 8.dpToPx,
                skipItems = setOf(
                    LibraryAdapterItem.Article::class,
                    CollectionAdapterItem::class,
                    NoUploadedBooksPlaceholderAdapterItem::class
                )
            )
        )
        // Snaps the item nearest the start edge, which gives the position that the detach listener
        // reads.
        val helper = GravitySnapHelper(Gravity.START)
        helper.attachToRecyclerView(inner_recycler_view)

        // Saves the snapped inner position (or the last item if none) once the inner list leaves the window
        val recyclerViewDetachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Keyed by `item.title` as it is at detach time. With 5 inner items and no snapped
                // position, position 4 is saved; with an empty list, -1 is saved.
                innerScrollStateChangeListener.saveInnerScrollState(
                    item.title,
                    InnerScrollStateHolder.ScrollState(
                        position = helper.currentSnappedPosition.takeIf { it != RecyclerView.NO_POSITION } ?: (item.innerItems.size - 1),
                        offset = 0
                    )
                )
                // Removes itself, so each holder saves its state on the first detach only.
                v?.removeOnAttachStateChangeListener(this)
            }
        }
        inner_recycler_view.addOnAttachStateChangeListener(recyclerViewDetachListener)
        bind {
            title_text_view.text = item.title
            button.text = item.buttonText
            // A null or empty button text hides the button entirely.
            button.visibility =
                if (item.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Items are set before the scroll is restored, so the target position can exist in the
            // adapter.
            adapter.setItems(item.innerItems)
            inner_recycler_view.minimumHeight = item.innerRecyclerHeight
            // With no saved state, the inner list keeps whatever scroll position the recycled view
            // already has.
            item.innerScrollState?.let { state ->
                val manager = inner_recycler_view.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(state.position, state.offset)
            }
        }
    }
