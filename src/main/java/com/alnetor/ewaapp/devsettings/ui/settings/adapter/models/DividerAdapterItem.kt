/*
 * List row singleton with no data, so every divider is one instance.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.recyclerview.IListItem

object DividerAdapterItem : IListItem
