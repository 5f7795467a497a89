/*
 * Draws one bar of a progress graph inside a RecyclerView item: a column that grows to the goal's
 * share of the free height, a counter that counts up to the word total, and a date label. The free
 * height is only known after the first layout. So bind only stores the data, and draws it once
 * columnHeightMax has been measured. Otherwise the one-shot layout listener draws it. Each redraw
 * cancels the running animation and starts from the column's current height.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.extensions.getDpToPx

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

class UserProgressGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * percent is multiplied by columnHeightMax, so 0.5 fills half the measured space.
     */
    data class DataGoal(val date: Date, val countWords:Int, val percent: Float)

    companion object {
        /**
         * Shared by all holders; formats the day number with a short month name.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("d MMM")
    }

    /**
     * The animator callbacks reach the view through this reference and do nothing once it has been
     * cleared.
     */
    private val weakView: WeakReference<View> = WeakReference(itemView)

    private var dataGoal: DataGoal? = null

    private var animator: ValueAnimator? = null

    /**
     * Stays 0 until the first layout, and bind treats 0 as not measured yet.
     */
    private var columnHeightMax: Int = 0
    /**
     * Floor for the column height, so a zero or tiny percent still shows a 2 dp stub.
     */
    private var columnHeightMin: Int = getDpToPx(2)

    init {
        itemView.findViewById<TextView>(R.id.text_counter).text = "0"
        itemView.findViewById<TextView>(R.id.text_date).text = ""

        itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed at once, so the height range is measured on the first layout only.
                itemView.removeOnLayoutChangeListener(this)
                initColumnHeightRange()
                if(dataGoal!=null){
                    updateViewByData()
                }
            }
        })
    }

    fun bind(dataGoal: DataGoal){
        this.dataGoal = dataGoal
        if (columnHeightMax > 0) {//check inited
            updateViewByData()
        }
    }

    private fun initColumnHeightRange() {
        // The height left after both labels, e.g. item 200 px with labels of 30 and 40 px leaves
        // 130 px.
        columnHeightMax = itemView.height - itemView.findViewById<TextView>(R.id.text_date).height - itemView.findViewById<TextView>(R.id.text_counter).height
    }

    private fun updateViewByData(){

        itemView.findViewById<TextView>(R.id.text_counter).text = NumberFormat.getInstance().format(dataGoal!!.countWords)
        itemView.findViewById<TextView>(R.id.text_date).text = dateFormat.format(dataGoal!!.date)

        animator?.cancel()

        // The animation starts at the current height, so a rebind animates from the previous bar
        // instead of from zero.
        val columnValueMin = itemView.findViewById<View>(R.id.progress_column).height
        // For example, 130 * 0.01 gives 1, which is raised to columnHeightMin.
        val columnValueMax = (columnHeightMax * dataGoal!!.percent).toInt().let { calculateValue -> if(calculateValue< columnHeightMin) {columnHeightMin} else {calculateValue} }

        animator = ValueAnimator.ofInt(columnValueMin, columnValueMax).apply {
            duration = 300L
            addUpdateListener { animator ->
                weakView.get()?.let { view ->
                    val columnValueStep = animator.animatedValue as? Int ?: 0

                    view.findViewById<View>(R.id.progress_column).also {  columnProgress ->
                        val layoutParams = view.findViewById<View>(R.id.progress_column).layoutParams
                        // progress is the fraction of the way from the start height to the target
                        // height. It stays 0 when the two are equal, which avoids a division by
                        // zero.
                        var progress = 0F
                        (columnValueMax - columnValueMin).let { columnValueRange ->
                            if(columnValueRange.toInt() != 0){
                                // For example, start 20, target 120 and step 70 give 0.5, so the
                                // counter shows half the words.
                                progress = abs(columnValueStep - columnValueMin).toFloat() / abs(columnValueRange)
                            }
                        }

                        layoutParams.height = columnValueStep
                        columnProgress.layoutParams = layoutParams

                        view.findViewById<TextView>(R.id.text_counter).text = NumberFormat.getInstance().format((dataGoal!!.countWords * progress).toInt())
                    }
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                // Restores the exact total, because the scaled count is truncated and stays 0 when
                // start and target heights are equal.
                override fun onAnimationEnd(animation: Animator) {
                    weakView.get()?.let { view ->
                        view.findViewById<TextView>(R.id.text_counter).text = NumberFormat.getInstance().format(dataGoal!!.countWords)
                    }
                }
            })
            start()
        }
    }
}
