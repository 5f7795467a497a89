/*
 * Field-less list item; being an object, every use shares one instance.
 */
package com.alnetor.library.ui.main.adapter.models

import com.alnetor.recyclerview.IListItem

object AddUserBookAdapterItem : IListItem
