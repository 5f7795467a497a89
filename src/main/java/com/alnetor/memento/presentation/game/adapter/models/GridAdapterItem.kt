/*
 * Row data for one grid cell, matched across list updates by its id rather than by exerciseId or
 * by any other field.
 */
package com.alnetor.memento.presentation.game.adapter.models

import android.graphics.Bitmap
import android.util.Size
import com.alnetor.recyclerview.IListItem

data class GridAdapterItem(
    val id: String,
    val exerciseId: String,
    val imageBitmap: Bitmap,
    val size: Size,
    val origin: String,
    val showPicture: Boolean,
    val isDragOver: Boolean,
    val mistakesCount: Int,
    val animateDragOver: Boolean
) : IListItem
