/*
 * Stateless singleton list item for a progress row, shared by all uses.
 */
package com.alnetor.recyclerview.adapter.models

import com.alnetor.recyclerview.IListItem

object ProgressAdapterItem : IListItem
