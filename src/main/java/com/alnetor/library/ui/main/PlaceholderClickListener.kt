/*
 * Each click runs the optional callback; a null one ignores clicks.
 */
package com.alnetor.library.ui.main

import android.view.View

class PlaceholderClickListener(private val onClick: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick?.invoke()
    }
}
