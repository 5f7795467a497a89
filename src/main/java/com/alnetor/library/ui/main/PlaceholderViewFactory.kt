/*
 * Inflates the given layout resource using the parent's context and layout params, without
 * attaching the view to the parent.
 */
package com.alnetor.library.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object PlaceholderViewFactory : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutRes: Int): View {
        val context = parent.context
        return LayoutInflater.from(context)
            .inflate(layoutRes, parent, false)
    }
}
