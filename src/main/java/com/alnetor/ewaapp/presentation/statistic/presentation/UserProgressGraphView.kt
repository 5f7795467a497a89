/*
 * Graph widget that inflates its own layout and sets up a horizontal list backed by
 * UserProgressGraphAdapter. It forwards taps on its previous and next buttons to an optional
 * listener. The owner calls setDataHeader to show the period label and enable navigation. It calls
 * updateGraphGoals to push per-day counts into the adapter.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.R
import java.text.SimpleDateFormat
import java.util.Date

class UserProgressGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, button taps do nothing. It is read at tap time, so it can be assigned
     * after construction.
     */
    var onClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.user_progress_graph_layout, this, true)

    findViewById<RecyclerView>(R.id.graph_recycler).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(false)
            adapter = UserProgressGraphAdapter()
        }

    // Both arrows start disabled until setDataHeader states which directions are available.
    findViewById<Button>(R.id.graph_button_previous).isEnabled = false
        findViewById<Button>(R.id.graph_button_next).isEnabled = false

        findViewById<Button>(R.id.graph_button_previous).setOnClickListener {
            onClickListener?.onPreviousClick()
        }

        findViewById<Button>(R.id.graph_button_next).setOnClickListener {
            onClickListener?.onNextClick()
        }
    }

    fun setDataHeader(
        dateRange: Pair<Date, Date>,
        userProgressPeriod: UserProgressPeriod,
        availablePrevious: Boolean,
        availableNext: Boolean
    ) {
        findViewById<Button>(R.id.graph_button_previous).isEnabled = availablePrevious
        findViewById<Button>(R.id.graph_button_next).isEnabled = availableNext

        // MONTHS shows only the first date of the range; every other period shows both the start
        // and end day.
        findViewById<TextView>(R.id.graph_text_date).text = when (userProgressPeriod) {
            UserProgressPeriod.MONTHS -> {
                // Gives the abbreviated month and four-digit year, in the default locale because
                // no Locale is passed.
                val dateFormat = SimpleDateFormat("MMM yyyy")
                dateFormat.format(dateRange.first)
            }
            else -> {
                // Gives the day number and abbreviated month, so a range reads as start, a dash,
                // then end.
                val dateFormat = SimpleDateFormat("d MMM")
                dateFormat.format(dateRange.first) + " - " +
                        dateFormat.format(dateRange.second)
            }
        }
    }

    fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        // Returns without effect if the list is absent or its adapter is not a
        // UserProgressGraphAdapter.
        val adapter: UserProgressGraphAdapter =
            findViewById<RecyclerView>(R.id.graph_recycler)?.adapter as? UserProgressGraphAdapter
            ?: return

        adapter.updateItems(wordsOnDays)
    }

    /**
     * Callbacks for the navigation buttons; each fires only while its button is enabled.
     */
    interface OnClickListener {
        fun onNextClick()

        fun onPreviousClick()
    }
}
