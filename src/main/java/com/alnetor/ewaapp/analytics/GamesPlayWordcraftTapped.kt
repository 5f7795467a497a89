/*
 * Event for tapping play on Wordcraft, grouped under afEventName "games" with subtype
 * "playWordcraftTapped".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class GamesPlayWordcraftTapped : AnalyticEvent() {
    override val eventName: String = "Games_PlayWordcraftTapped"
    override val afEventName: String = "games"
    override val afSubtype: String = "playWordcraftTapped"
}
