/*
 * Shows a list of Exercise values as rows built from the search-word item layout. Each bind
 * converts its exercise into a DialogExercise with ExerciseItemConverter. Tapping the row passes
 * that item to the listener given to the constructor. Tapping the play button posts the raw
 * exercise as a notification through NotificationChannelFactory. Assigning a new exercises list
 * redraws every row.
 */
package com.alnetor.ewaapp.devsettings.ui.notifications

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseItemConverter
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise

class DevNotificationsListAdapter(
    private val onItemClickListener: (DialogExercise) -> Unit
) : RecyclerView.Adapter<DevNotificationsListAdapter.NotificationItemViewHolder>() {

    /**
     * Any assignment triggers a full notifyDataSetChanged with no diffing, so callers replace the
     * whole list rather than change items in place.
     */
    var exercises: List<Exercise> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class NotificationItemViewHolder(private val viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        fun bind(exercise: Exercise, onItemClickListener: (DialogExercise) -> Unit) {

            // A null title reaches the converter as an empty string. The one converted item serves
            // both the click listener and the question text below.
            val exerciseItem = ExerciseItemConverter.convertToExerciseItem(exercise.getTitle() ?: "", exercise)

            // Set on every bind because recycled holders would otherwise keep the listener for a
            // previous exercise.
            viewItem.setOnClickListener { onItemClickListener(exerciseItem) }

            val originTextView = viewItem.findViewById<TextView>(R.id.originTextView)
            originTextView.text = exercise.getTitle()
            // Text shrinks uniformly to fit, from 18dp down to 10dp in 2dp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(originTextView, 10, 18, 2, TypedValue.COMPLEX_UNIT_DIP)

            // Assumes the converted item has at least one message, since first() throws on an
            // empty list. A null answers value leaves the text null.
            viewItem.findViewById<TextView>(R.id.meaningTextView).text =
                exerciseItem.messages.first().answers?.question

            // isComplete is nullable, and null is treated like false, so the icon is hidden.
            viewItem.findViewById<ImageView>(R.id.icon_word_status).visibility =
                if (exercise.isComplete() == true) View.VISIBLE
                else View.GONE

            viewItem.findViewById<View>(R.id.playButton).apply{
                // Forced visible on every bind whatever the layout's default.
                visibility = View.VISIBLE
                setOnClickListener {
                    NotificationChannelFactory.showExerciseNotification(viewItem.context, exercise)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        val layoutId = R.layout.view_item_search_word
        val layoutInflater = LayoutInflater.from(parent.context)
        return NotificationItemViewHolder(layoutInflater.inflate(layoutId, parent, false)).apply {
            // The shared layout's check mark is hidden once per holder, because bind never touches
            // it.
            itemView.findViewById<View>(R.id.checkMarkImageView).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = exercises.size

    override fun onBindViewHolder(holder: NotificationItemViewHolder, position: Int) {
        holder.bind(exercises[position], onItemClickListener)
    }
}
