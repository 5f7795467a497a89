/*
 * Holds the user's word counts by learning state, each nullable.
 */
package com.alnetor.ewaapp.data.database.room.model.user

data class UserWordsStatsDbModel(
    val learning: Int?,
    val learned: Int?,
    val known: Int?,
    val repeat: Int?
)
