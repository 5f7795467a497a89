/*
 * Holds separator line and space rows, which the adapter never binds.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MainSettingsStubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
