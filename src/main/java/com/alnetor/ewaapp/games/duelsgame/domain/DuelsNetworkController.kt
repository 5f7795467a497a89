/*
 * Contract for the duel connection: connect with a listener, send answers, disconnect, release.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

interface DuelsNetworkController {

    fun connect(listener: DuelsNetworkListener)

    fun sendAnswer(answer: String)

    fun disconnect()

    fun release()
}
