/*
 * Dismisses the held popup menu when the observed lifecycle is destroyed, so the menu does not
 * outlive its owner.
 */
package com.alnetor.library.ui.main

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PopupMenuDismissObserver(private val popupMenu: PopupMenu) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        popupMenu.dismiss()
    }

}
