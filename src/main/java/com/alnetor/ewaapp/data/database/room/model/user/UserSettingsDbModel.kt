/*
 * Holds the user settings nested in UserDbModel; each field may be null.
 */
package com.alnetor.ewaapp.data.database.room.model.user

data class UserSettingsDbModel(
    val setCount: Int?,
    val name: String?,
    val languageLevelName: String?,
    val adultContent: Boolean?,
    val dailyActivityGoalTime: Long?,
    val avatarName: String?
)
