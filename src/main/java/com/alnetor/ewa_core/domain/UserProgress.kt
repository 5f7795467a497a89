/*
 * Bundles today's activity time and its goal with goal entries and word statistics.
 */
package com.alnetor.ewa_core.domain

data class UserProgress(
        val dailyActivityTime: Long = 0L,
        val dailyActivityGoalTime: Long = 0L,
        val goals: List<UserProgressGoal> = emptyList(),
        val wordStat: UserWordsStats = UserWordsStats()
)
