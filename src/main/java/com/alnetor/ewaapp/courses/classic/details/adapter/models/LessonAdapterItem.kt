/*
 * Holds one lesson's display data, plus whether the user is blocked, as a single course details
 * list item.
 */
package com.alnetor.ewaapp.courses.classic.details.adapter.models

import android.net.Uri

import com.alnetor.recyclerview.IListItem

data class LessonAdapterItem(
        val id: String,
        val isFree: Boolean,
        val image: Uri?,
        val title: String,
        val isUserBlocked: Boolean,
        val starsEarned: Int
) : IListItem
