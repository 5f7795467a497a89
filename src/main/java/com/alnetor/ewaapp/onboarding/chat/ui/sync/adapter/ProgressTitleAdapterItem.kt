/*
 * Stateless singleton list item that SyncTransformer emits while syncing or once synced.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.adapter

import com.alnetor.recyclerview.IListItem

object ProgressTitleAdapterItem : IListItem
