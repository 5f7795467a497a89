/*
 * Fixed singleton event that sets both names and the subtype and adds no parameters.
 */
package com.alnetor.commonanalytic

object GamesMementoTapped: AnalyticEvent() {
    override val eventName: String = "Games_PlayMementoTapped"
    override val afEventName: String = "games"
    override val afSubtype: String = "playMementoTapped"
}
