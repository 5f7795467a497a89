/*
 * Click listener that runs the optional callback, doing nothing when it is null.
 */
package com.alnetor.library.ui.main

import android.view.View

class PlaceholderButtonClickListener(private val onClick: (() -> Unit)?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        onClick?.invoke()
    }

}
