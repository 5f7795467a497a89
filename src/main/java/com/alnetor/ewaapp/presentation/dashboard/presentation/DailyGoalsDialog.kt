/*
 * Shows a dialog with four daily-goal choices of 5, 15, 30 and 60 minutes. Each row is inflated
 * from a shared item layout with a title, a subtitle and a radio button, and the row matching the
 * current minutes starts checked. Tapping a row, or checking its radio button, runs one selection
 * routine. That routine locks every row and, after half a second, reports the chosen minutes
 * through the callback and dismisses the dialog.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import com.alnetor.ewaapp.R
import java.lang.ref.WeakReference

class DailyGoalsDialog(
    context: Context,
    currentMinutes: Int,
    private val checkedCallback: (Int) -> Unit
) : AlertDialog(context, R.style.AlertDialogTheme) {

    /**
     * Pairs the display text with the value sent to the callback; minutesValue is also compared to
     * currentMinutes to decide which row starts checked.
     */
    private data class TimeItem(val title: String, val subtitle: String, val minutesValue: Int)

    /**
     * The delayed selection reaches the dialog only through this reference, so it does nothing if
     * the dialog has been collected before the 500 ms pass.
     */
    private val thisWeak = WeakReference(this)

    /**
     * List order sets both row order and the index that checkItem resolves back to a minute value.
     * Unlike the others, the 60-minute title is a fixed string, not the minutes plural.
     */
    private val items = listOf(
        TimeItem(
            context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                5,
                5
            ),
            context.getString(R.string.dashboard_daily_goal1_description),
            5
        ),
        TimeItem(
            context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                15,
                15
            ),
            context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(R.plurals.lessons_count_plural, 3, 3),
                context.resources.getQuantityString(R.plurals.dashboard_words_plural, 5, 5)
            ),
            15
        ),
        TimeItem(
            context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                30,
                30
            ),
            context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(R.plurals.lessons_count_plural, 6, 6),
                context.resources.getQuantityString(R.plurals.dashboard_words_plural, 10, 10)
            ),
            30
        ),
        TimeItem(
            context.getString(R.string.dashboard_daily_goal4_title),
            context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(R.plurals.lessons_count_plural, 12, 12),
                context.resources.getQuantityString(R.plurals.dashboard_words_plural, 20, 20)
            ),
            60
        )
    )

    init {
        setTitle(R.string.settingsVC_lblDayGoalCount)
        // The positive slot carries the cancel label and only dismisses, so no goal is reported.
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.btn_cancel),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })

        // Property initializers run before this init block, so items is already built when
        // initView reads it.
        setView(initView(currentMinutes))
    }

    private fun initView(currentMinutes: Int): View {
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
        val list = mutableListOf<RadioButton>()

        // Each listener is cleared before isChecked is set, so the programmatic change cannot call
        // checkItem again. Disabling every radio and row stops a second pick from scheduling
        // another callback during the delay.
        val checkItem: (Int) -> Unit = { position ->
            list.forEachIndexed { index, radio ->
                radio.setOnCheckedChangeListener(null)
                radio.isChecked = index == position
                radio.isEnabled = false
            }

            layout.forEach { it.isEnabled = false }

            // Let the selection show briefly before reporting it and closing
            Handler().postDelayed({
                thisWeak.get()?.let { dialog ->
                    dialog.checkedCallback.invoke(dialog.items[position].minutesValue)
                    dialog.dismiss()
                }
            }, 500)
        }

        items.forEachIndexed { index, timeItem ->
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.dialog_daily_goals_item, null)

            itemView.apply {
                findViewById<TextView>(R.id.title).text = timeItem.title
                findViewById<TextView>(R.id.subtitle).text = timeItem.subtitle
                // This check happens before the listener is attached below, so preselecting does
                // not fire a selection. A value matching no item, such as 20, leaves every row
                // unchecked.
                if (currentMinutes == timeItem.minutesValue) {
                    findViewById<RadioButton>(R.id.radio_button).isChecked = true
                }
                // A whole-row tap and a radio button turning checked both lead to the same index.
                setOnClickListener {
                    checkItem(index)
                }
                findViewById<RadioButton>(R.id.radio_button).apply {
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            checkItem(index)
                        }
                    }
                }
                // Rows are added in the items loop, so a radio button's position in list equals
                // its item index.
                list.add(findViewById(R.id.radio_button))
                layout.addView(this)
            }
        }

        return layout
    }

}
