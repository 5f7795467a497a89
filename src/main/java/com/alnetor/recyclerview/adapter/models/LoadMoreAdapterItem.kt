/*
 * Stateless singleton list item for a load-more row, shared by all uses.
 */
package com.alnetor.recyclerview.adapter.models

import com.alnetor.recyclerview.IListItem

object LoadMoreAdapterItem : IListItem
