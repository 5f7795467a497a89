/*
 * Tells the read-or-listen delegate whether to show the listen button and keep the read button's
 * end margin.
 */
package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.recyclerview.IListItem

data class ReadOrListenAdapterItem(
    val hasAudio: Boolean
) : IListItem
