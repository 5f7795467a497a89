/*
 * Row data for one carousel picture, matched across list updates by its id.
 */
package com.alnetor.memento.presentation.game.adapter.models

import android.graphics.Bitmap
import com.alnetor.recyclerview.IListItem

data class CarouselAdapterItem(
    val id: String,
    val imageBitmap: Bitmap,
    val isInDragMode: Boolean
) : IListItem
