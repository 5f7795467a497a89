/*
 * Inflates a layout using the parent's context; the parent supplies layout params, but the view is
 * not attached to it.
 */
package com.alnetor.library.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object PlaceholderViewInflater : (ViewGroup, Int) -> View {

    override fun invoke(viewGroup: ViewGroup, layoutRes: Int): View {
        return LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false)
    }

}
