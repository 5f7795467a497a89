/*
 * Contract for asking whether a game type may be played and for using up one play.
 */
package com.alnetor.commonui.games.restrictions

import com.alnetor.ewa_core.games.GameType
import io.reactivex.Observable

interface GameRestriction {
    fun checkGameRestriction(gameType: GameType): Observable<Boolean>
    fun decreaseGameCounter(gameType: GameType)
}
