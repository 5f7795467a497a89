/*
 * Holds one user's stored profile together with its nested word stats and settings; only primaryId
 * has a default, 1, and only coursesView is non-nullable.
 */
package com.alnetor.ewaapp.data.database.room.model.user

class UserDbModel(
    val primaryId: Int = 1,
    val id: String?,
    val login: String?,
    val role: String?,
    val wordStat: UserWordsStatsDbModel?,
    val languageCode: String?,
    val settings: UserSettingsDbModel?,
    val registerBySocNet: Boolean?,
    val subscriptionTypeName: String?,
    val learnedToday: Int?,
    val hasAcceptedAccounts: Boolean?,
    val activeProfile: String?,
    val params: Map<String, String>?,
    val coursesView: String
)
