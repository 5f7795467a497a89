/*
 * Tracks a week- or month-long date window for a statistics graph, clamped to the span between
 * minAvailableDate and maxAvailableDate. The constructor rejects any period other than WEEK or
 * MONTHS and opens the window that contains maxAvailableDate. toPrevious and toNext then step one
 * period back or forward, each rebuilding the window through initPeriod, which snaps to the period
 * start and clamps the result via trimByAvailable. The isAvailable flags report whether the window
 * has reached either clamped edge.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import java.util.Calendar
import java.util.Date

data class WordsStatsDiapasonCalculator(
        val minAvailableDate: Date,
        val maxAvailableDate: Date,
        val userProgressPeriod: UserProgressPeriod) {

    private var _currentPeriod: Pair<Date, Date>

    val currentPeriod: Pair<Date, Date> get() = _currentPeriod

    /**
     * False once the window start equals minAvailableDate, which happens when trimByAvailable
     * clamps it there. Date equality compares millisecond values.
     */
    val isAvailablePrevious: Boolean get() = _currentPeriod.first != minAvailableDate

    val isAvailableNext: Boolean get() = _currentPeriod.second != maxAvailableDate

    init {
        if (!listOf(
                        UserProgressPeriod.WEEK,
                        UserProgressPeriod.MONTHS).contains(userProgressPeriod))
            throw RuntimeException("Not implementation for this period $userProgressPeriod")

        val maxPeriod = createCalendarByDate(maxAvailableDate)

        // Example for MONTHS: maxAvailableDate on the 15th at 10:30 is truncated to midnight of
        // the 15th. The window then runs from the 1st at 00:00 to the month's last millisecond,
        // and trimming makes it end at the 15th at 10:30, so isAvailableNext starts false.
        _currentPeriod = initPeriod(maxPeriod)
    }

    fun toPrevious(): Pair<Date, Date> {
        if (!isAvailablePrevious) return _currentPeriod

        val calendar = createCalendarByDate(_currentPeriod.first)

        when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> calendar.add(Calendar.DAY_OF_YEAR, -7)
            UserProgressPeriod.MONTHS -> calendar.add(Calendar.MONTH, -1)
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        _currentPeriod = initPeriod(calendar)

        return _currentPeriod
    }

    fun toNext(): Pair<Date, Date> {
        if (!isAvailableNext) return _currentPeriod

        // The window end is the period's last millisecond. Truncating it to midnight of that day
        // and adding one step lands inside the next period, whose start initPeriod then restores.
        val calendar = createCalendarByDate(_currentPeriod.second)

        when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> calendar.add(Calendar.DAY_OF_YEAR, 7)
            UserProgressPeriod.MONTHS -> calendar.add(Calendar.MONTH, 1)
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        _currentPeriod = initPeriod(calendar)

        return _currentPeriod
    }

    private fun initPeriod(calendar: Calendar): Pair<Date, Date> {
        val diapasonInMillis: Pair<Long, Long>
        when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> {
                // The weekday that starts the week follows the default locale used by
                // Calendar.getInstance.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

                val startDateInMillis = calendar.timeInMillis

                calendar.add(Calendar.DAY_OF_YEAR, 7)
                calendar.add(Calendar.MILLISECOND, -1) // last millisecond of the period

                val endDateInMillis = calendar.timeInMillis

                diapasonInMillis = Pair(startDateInMillis, endDateInMillis)
            }
            UserProgressPeriod.MONTHS -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                val startDateInMillis = calendar.timeInMillis

                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.MILLISECOND, -1) // last millisecond of the period

                val endDateInMillis = calendar.timeInMillis

                diapasonInMillis = Pair(startDateInMillis, endDateInMillis)
            }
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        return trimByAvailable(diapasonInMillis)
    }

    private fun trimByAvailable(diapasonInMillis: Pair<Long, Long>): Pair<Date, Date> {
        return Pair(
                Date(Math.max(diapasonInMillis.first, minAvailableDate.time)),
                Date(Math.min(diapasonInMillis.second, maxAvailableDate.time)))
    }

    private fun createCalendarByDate(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }
}
