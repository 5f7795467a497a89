/*
 * Holds one answer row. bind writes the answer into the row's answer TextView and sets a new row
 * click listener, replacing the old one, so a recycled row fires only the latest callback.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class DuelAnswerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {


    fun bind(answer: String, clickCallback: () -> Unit) {
        itemView.findViewById<TextView>(R.id.answer).text = answer

        itemView.setOnClickListener {
            clickCallback()
        }
    }
}
