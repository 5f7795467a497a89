package com.alnetor.memento.presentation.game

import android.graphics.drawable.BitmapDrawable
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.memento.R
import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.memento.presentation.game.custom.DragContainer
import com.alnetor.recyclerview.ListDifferAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import kotlin.reflect.KProperty1

class DragDropHelper(
    private val dragContainer: DragContainer,
    private val callback: DragDropDataCallback,
    private val analyticsCallback: AnalyticsCallback,
) {
    /**
     * Set only by attachRecyclerViews; both drag listeners and setDragOver read it, so that call
     * must come before any drag event arrives.
     */
    private lateinit var source: RecyclerView
    private lateinit var target: RecyclerView

    /**
     * Stores the carousel list as source and the grid as target, then installs a drag listener on
     * each, so drag events for one drag reach both lists.
     */
    fun attachRecyclerViews(source: RecyclerView, target: RecyclerView) {
        this.source = source
        this.target = target
        setSourceDragListener()
        setTargetDragListener()
    }

    fun listenForDrag(
        item: CarouselAdapterItem,
        view: View,
    ) {
        // Only ACTION_DOWN is consumed and starts the drag at once. Every other touch action
        // returns false and is left to the view's normal handling.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The DragData carries the touched carousel item, which both drag listeners
                    // recover by casting localState. Null clip data and flags 0 are passed.
                    dragContainer.startDragChild(
                        v,
                        null,
                        DragData(
                            target = v,
                            coordinates = event.x to event.y,
                            rawCoordinates = event.rawX to event.rawY,
                            item = item,
                        ),
                        0,
                    )
                    true
                }
                else -> false
            }
        }
    }

    private fun setSourceDragListener() {
        // Events whose localState is not a DragData are refused with false.
        source.setOnDragListener { view, dragEvent ->

            val item = (dragEvent.localState as? DragData)?.item ?: return@setOnDragListener false

            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Marks the dragged carousel item as in drag mode when the drag begins.
                    callback.consumeSourceItems(setDragModeForItem(callback.sourceItems, item, true))
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    // A successful drop removes the item from the source list in the target
                    // listener. Only a failed drop needs its drag mode switched back off here.
                    if (!dragEvent.result) {
                        callback.consumeSourceItems(setDragModeForItem(callback.sourceItems, item, false))
                    }
                }
                DragEvent.ACTION_DROP -> {
                    // The carousel refuses drops, so releasing over it ends the drag with a false
                    // result and the item is restored above.
                    return@setOnDragListener false
                }

            }
            // True for every other action, including DRAG_STARTED, which keeps this view receiving
            // the rest of the drag.
            return@setOnDragListener true
        }
    }

    private fun setTargetDragListener() {
        target.setOnDragListener { view, dragEvent ->
            val dragData = dragEvent.localState as? DragData ?: return@setOnDragListener false
            // Stays false for actions not listed below.
            var isDropHandled = false
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    isDropHandled = true
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    // Adapter position of the cell under the pointer, or null over a gap, in which
                    // case every highlight is cleared.
                    val over = target.findChildViewUnder(dragEvent.x, dragEvent.y)
                        ?.let { target.getChildViewHolder(it) }
                        ?.adapterPosition
                    setDragOver(over)
                    isDropHandled = true
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    setDragOver(null)
                    isDropHandled = true
                }
                DragEvent.ACTION_DROP -> {
                    // A drop between cells returns false, so the drag ends unsuccessfully.
                    val childView = target.findChildViewUnder(dragEvent.x, dragEvent.y)
                        ?: return@setOnDragListener isDropHandled
                    val holder = target.getChildViewHolder(childView) as AdapterDelegateLayoutContainerViewHolder<*>

                    // The drop is correct when the cell dropped on has the dragged item's id. For
                    // example, dragging id 7 onto a position whose item id is 7 counts as correct.
                    val isCorrect = callback.targetItems[holder.adapterPosition].id == dragData.item.id

                    // Every cell still hidden leaves drop mode. Only the cell that was dropped on,
                    // and only when it matches, shows its picture.
                    val items = callback.targetItems.mapIndexed { position, it ->
                        if (!it.showPicture) {
                            it.copy(
                                showPicture = position == holder.adapterPosition && it.id == dragData.item.id,
                                isDragOver = false,
                            )
                        } else {
                            it
                        }
                    }.toMutableList()

                    // correct answer
                    if (isCorrect) {
                        analyticsCallback.onCorrectAnswer()
                        dragContainer.dropHandled()
                        val sourceItems = callback.sourceItems.toMutableList().apply {
                            // Removes the first carousel entry with the dragged id. An index of -1
                            // leaves the list unchanged.
                            indexOfFirst { it.id == dragData.item.id }.takeIf { it != -1 }
                                ?.let {
                                    removeAt(it)
                                }
                        }
                        callback.consumeSourceItems(sourceItems.toList())
                    } else {
                        analyticsCallback.onIncorrectAnswer()
                        // This is the index of the cell that the dragged item belongs to, not the
                        // cell dropped on, so the mistake is counted on the correct cell.
                        val i = items.indexOfFirst {
                            it.id == dragData.item.id
                        }
                        val item = holder.item as GridAdapterItem
                        // Nothing is counted or flashed when the cell dropped on already shows its
                        // picture.
                        items[i].takeIf { !item.showPicture }?.let {
                            val mistake = it.copy(mistakesCount = it.mistakesCount + 1)
                            items[i] = mistake
                            // briefly flash the dragged picture over the wrong cell
                            val imageView = holder.containerView.findViewById<ImageView>(R.id.error_image_view)
                            if (imageView != null) {
                                imageView.background = BitmapDrawable(holder.context.resources, it.imageBitmap)
                                imageView.alpha = 1f
                                // Fades the error image from fully visible to invisible over 500
                                // ms.
                                imageView.animate().alpha(0f).setDuration(500L).start()
                            }
                        }
                    }
                    // Publishes the grid list in both cases, so highlights are cleared even after
                    // a wrong drop.
                    callback.consumeTargetItems(items)
                    // Becomes the drag result, so a wrong drop ends as a failure and the source
                    // listener turns the item's drag mode off again.
                    isDropHandled = isCorrect
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    // finish if all are matched
                    if (dragEvent.result) {
                        // Runs only after a successful drop. Finish and allMatched happen only
                        // when every grid cell shows its picture.
                        val isFinished = callback.targetItems.all { it.showPicture }
                        if (isFinished) {
                            analyticsCallback.allMatched()
                            callback.finish()
                        }
                    }
                    isDropHandled = true
                }
            }
            return@setOnDragListener isDropHandled
        }
    }

    /**
     * Highlights only the hidden cell at index, and null clears every hidden cell. With index 3,
     * only position 3 gets isDragOver true, and only if it is still hidden.
     */
    private fun setDragOver(index: Int?) {
        callback.consumeTargetItems(target.getListDifferAdapter().items.mapIndexed { position, it ->
            val item = (it as GridAdapterItem)
            // Revealed cells are passed through unchanged.
            item.takeIf { !it.showPicture }?.copy(
                isDragOver = index?.let { i -> i == position } ?: false,
            ) ?: item
        })
    }

    /**
     * Returns a new list with the entry that matches item's id replaced, and leaves the input list
     * untouched. When no entry matches, the copy is returned as it is.
     */
    private fun setDragModeForItem(items: List<CarouselAdapterItem>, item: CarouselAdapterItem, isInDragMode: Boolean): List<CarouselAdapterItem> {
        val itemsCopy = items.toMutableList()
        findIndexByProp(itemsCopy, CarouselAdapterItem::id, item)
            .takeIf { it > -1 }
            ?.let {
                // The replacement is built from the passed item, not from the list element.
                itemsCopy[it] = item.copy(isInDragMode = isInDragMode)
            }
        return itemsCopy
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> findIndexByProp(items: List<Any>, prop: KProperty1<T, *>, value: Any): Int {
        return items.indexOfFirst {
            prop.get(it as T) == prop.get(value as T)
        }
    }

    /**
     * Throws when the list has no adapter.
     */
    private fun RecyclerView.getListDifferAdapter() = ((adapter ?: throw Exception("RecyclerView does not have any adapter")) as ListDifferAdapter)

    /**
     * sourceItems and targetItems are read as the current lists. The consume methods receive the
     * replacement lists, and finish is called once every cell is matched.
     */
    interface DragDropDataCallback {
        fun consumeSourceItems(items: List<CarouselAdapterItem>)
        fun consumeTargetItems(items: List<GridAdapterItem>)
        val sourceItems: List<CarouselAdapterItem>
        val targetItems: List<GridAdapterItem>
        fun finish()
    }

    interface AnalyticsCallback {
        fun onCorrectAnswer()
        fun onIncorrectAnswer()
        fun allMatched()
    }

    /**
     * coordinates are taken from the touch event relative to the touched view, and rawCoordinates
     * are screen coordinates. In this class only item is read back.
     */
    data class DragData(
        val target: View,
        val coordinates: Pair<Float, Float>,
        val rawCoordinates: Pair<Float, Float>,
        val item: CarouselAdapterItem
    )
}
