/*
 * Builds the list adapter delegate that draws one share button for each ShareButtonAdapterItem.
 * Each bind sets the title, the icon and which side it sits on, and the click action. It then
 * shows either a white progress spinner or the item's own colours. Every step works on the same
 * share_button view from the item layout.
 */
package com.alnetor.share.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.IListItem
import com.alnetor.share.R
import com.alnetor.share.ShareableContent
import com.alnetor.share.ui.adapter.model.ShareButtonAdapterItem
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import java.util.Locale

/**
 * onClick receives the bound item's shareContent. Among the IListItem list, this delegate renders
 * only items of type ShareButtonAdapterItem.
 */
fun ShareButtonAdapterDelegate(onClick: (ShareableContent) -> Unit): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<ShareButtonAdapterItem, IListItem>(R.layout.item_share_button) {
        bind {
            val button = containerView.findViewById<AppCompatButton>(R.id.share_button)
            button.setText(item.title)
            // A negative drawable padding pulls the text 48 dp toward the icon instead of pushing
            // it away.
            val iconSpacing = -48.dpToPx
            val icon = getDrawable(item.icon)
            icon.setBounds(0, button.height, 0, button.height)
            button.compoundDrawablePadding = iconSpacing
            val horizontalMargin = 24.dpToPx

            // Icon goes on the leading side of the text for the current layout direction
            when (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
                ViewCompat.LAYOUT_DIRECTION_LTR -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                    // setPadding replaces all four sides, so a recycled view loses any trailing
                    // padding set by an earlier RTL bind.
                    button.setPadding(horizontalMargin, 0, 0, 0)
                }
                else -> {
                    // Every direction other than LTR, which in practice is RTL, puts the icon and
                    // the 24 dp padding on the right.
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    button.setPadding(0, 0, horizontalMargin, 0)
                }
            }

            // Setting the listener on each bind replaces the one left on a recycled view, so a
            // click reports the currently bound item.
            button.setOnClickListener {
                onClick(item.shareContent)
            }
            // Only the idle branch applies bgColor and textColor. While loading, the button keeps
            // its current colours and shows the spinner.
            if (item.isInProgress) {
                containerView.findViewById<TextView>(R.id.share_button).showProgress {
                    progressColorRes = android.R.color.white
                }
            } else {
                button.setBackgroundResource(item.bgColor)
                button.setTextColor(getColor(item.textColor))
                // Passing item.title makes the label replace the spinner.
                containerView.findViewById<TextView>(R.id.share_button).hideProgress(item.title)
            }
        }
    }
