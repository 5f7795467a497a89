/*
 * Event for tapping play on duels, grouped under afEventName "games" with subtype
 * "playDuelsTapped".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class GamesPlayDuelTapped: AnalyticEvent() {
    override val eventName: String = "Games_PlayDuelsTapped"
    override val afEventName: String = "games"
    override val afSubtype: String = "playDuelsTapped"
}
