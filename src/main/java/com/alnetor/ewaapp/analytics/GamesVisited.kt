/*
 * Event for visiting the games screen, declared as a stateless singleton that also implements
 * LaunchParams.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object GamesVisited: AnalyticEvent(), LaunchParams {
    override val eventName: String = "Games_Visited"
    override val afEventName: String = "games"
    override val afSubtype: String = "visited"
}
