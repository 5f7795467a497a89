/*
 * Gson reply to finishing; the repository reads only stats[0].score.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class FinishGameResponse(
    @SerializedName("stats")
    val stats: MutableList<Stats>
)
