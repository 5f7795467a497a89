/*
 * Builds a white vertical list of sign-in options. setupAuthWays clears the list, then inflates
 * one icon-and-label row for each supported id in the given list. A click on a row reports that
 * row's id to the callback. Rows always appear in the order email, VK, Google, Facebook, whatever
 * the input order; a duplicate id still yields one row, and HUAWEI_ID yields none.
 */
package com.alnetor.ewaapp.auth

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.inflate

class AuthListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setupAuthWays(authWays: List<AuthServiceId>, authClickCallback: (AuthServiceId) -> Unit) {
        // Clearing first makes repeated calls replace the rows instead of appending; an empty list
        // leaves the view empty.
        this.removeAllViews()
        if (authWays.contains(AuthServiceId.MANUAL)) {
            createAndAddItemView(R.drawable.ic_email_24_dp, R.string.auth_dialog_email) {
                authClickCallback.invoke(AuthServiceId.MANUAL)
            }
        }
        if (authWays.contains(AuthServiceId.VK)) {
            createAndAddItemView(R.drawable.ic_vk_24_dp, R.string.auth_dialog_vk) {
                authClickCallback.invoke(AuthServiceId.VK)
            }
        }
        if (authWays.contains(AuthServiceId.GOOGLE)) {
            createAndAddItemView(R.drawable.ic_google_24_dp, R.string.auth_dialog_google) {
                authClickCallback.invoke(AuthServiceId.GOOGLE)
            }
        }
        if (authWays.contains(AuthServiceId.FACEBOOK)) {
            createAndAddItemView(R.drawable.ic_facebook_24_dp, R.string.auth_dialog_facebook) {
                authClickCallback.invoke(AuthServiceId.FACEBOOK)
            }
        }
    }

    private fun createAndAddItemView(@DrawableRes icon: Int, @StringRes text: Int, clickListener: OnClickListener) {
        // The row is given its icon, label and click listener, then added to this layout
        // explicitly with addView.
        inflate(R.layout.auth_list_item_view, false).apply {
            findViewById<ImageView>(R.id.auth_icon).setImageResource(icon)
            findViewById<TextView>(R.id.auth_text).setText(text)
            setOnClickListener(clickListener)
            addView(this)
        }
    }
}
