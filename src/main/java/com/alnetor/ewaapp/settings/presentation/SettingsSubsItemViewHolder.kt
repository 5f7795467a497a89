/*
 * Binds a subscription row so that only taps on its button_subs view, not on the rest of the row,
 * send a click action carrying the item's id.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class SettingsSubsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(id: MainSettingsItemId, actionCallback: (action: MainSettingAction) -> Unit) {
        itemView.findViewById<LinearLayout>(R.id.button_subs).setOnClickListener({
            actionCallback(MainSettingAction(id, click = true))
        })
    }
}
