/*
 * Feeds a horizontal RecyclerView with one graph cell per day, scaling each day's count against
 * the largest count in the current list. updateItems replaces the whole list and recomputes that
 * maximum before notifying. As a result, onBindViewHolder always divides by the maximum of the
 * list it reads.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import java.util.Date

class UserProgressGraphAdapter : RecyclerView.Adapter<UserProgressGraphViewHolder>() {

    private val items = mutableListOf<Pair<Date, Int>>()
    /**
     * Stays 0 when the list is empty or every count is 0; binding then reports 0 progress instead
     * of dividing by zero.
     */
    private var maxCount = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserProgressGraphViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_progress_graph_view_holder, parent, false)
        return UserProgressGraphViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserProgressGraphViewHolder, position: Int) {
        val item = items[position]
        // Example: counts 3, 6 and 0 with a maximum of 6 give progress 0.5, 1.0 and 0.0.
        val progress = if (maxCount != 0) {
            item.second.toFloat() / maxCount
        } else 0f
        holder.bind(
            UserProgressGraphViewHolder.DataGoal(
                item.first,
                item.second,
                progress
            )
        )
    }

    fun updateItems(wordsOnDays: List<Pair<Date, Int>>) {
        items.clear()
        items += wordsOnDays
        // maxBy returns null for an empty list, and the elvis operator turns that into 0.
        maxCount = items.maxBy { it.second }?.second ?: 0
        notifyDataSetChanged()
    }
}
