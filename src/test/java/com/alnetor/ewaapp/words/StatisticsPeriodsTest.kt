/*
 * Builds a WordsStatsDiapasonCalculator over 15 January to 10 March 2026 and checks month paging
 * in both directions, and that a day period is rejected. Dates come from a cleared Calendar, so
 * all time fields are zero and dates differ only in year, month and day.
 */
package com.alnetor.ewaapp.words

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.presentation.statistic.presentation.WordsStatsDiapasonCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/**
 * The statistics graph pages month by month within the dates that have statistics.
 */
class StatisticsPeriodsTest {

    private fun date(month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(2026, month, day) }.time

    @Test
    fun monthsPageBackToTheFirstAvailableDate() {
        val calculator = WordsStatsDiapasonCalculator(date(Calendar.JANUARY, 15), date(Calendar.MARCH, 10), UserProgressPeriod.MONTHS)
        // Paging starts at the latest month, so there is a previous page but no next one.
        assertFalse(calculator.isAvailableNext)
        assertTrue(calculator.isAvailablePrevious)

        calculator.toPrevious()
        assertTrue(calculator.isAvailablePrevious)
        // Two steps back from March reach January, whose period must begin at 15 January, the
        // first available date, not at the 1st.
        calculator.toPrevious()

        assertEquals(date(Calendar.JANUARY, 15), calculator.currentPeriod.first)
        assertFalse(calculator.isAvailablePrevious)
        assertTrue(calculator.isAvailableNext)
    }

    @Test(expected = RuntimeException::class)
    fun dayPeriodHasNoPaging() {
        // The constructor must throw; JUnit's expected also accepts any subclass of
        // RuntimeException.
        WordsStatsDiapasonCalculator(date(Calendar.JANUARY, 15), date(Calendar.MARCH, 10), UserProgressPeriod.DAY)
    }
}
