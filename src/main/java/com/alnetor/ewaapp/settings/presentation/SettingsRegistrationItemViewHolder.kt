/*
 * Binds a registration row so that tapping either its fast_registration_button or anywhere else on
 * the row sends the same click action for the item's id.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class SettingsRegistrationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(id: MainSettingsItemId, actionCallback: (action: MainSettingAction) -> Unit)
    {
        itemView.findViewById<ImageView>(R.id.fast_registration_button).setOnClickListener(
            {
                actionCallback(MainSettingAction(id, click = true))
            })

        itemView.setOnClickListener {
            actionCallback(MainSettingAction(id, click = true))
        }
    }
}
