/*
 * Answers whether a game may be played by taking only the first count that RestrictionCounter
 * emits and mapping it to a Boolean. Decrements go straight to the counter.
 */
package com.alnetor.commonui.games.restrictions

import com.alnetor.ewa_core.games.GameType
import io.reactivex.Observable

class GameRestrictionImpl(
    private val gameRestrictCounter: RestrictionCounter
) : GameRestriction {

    override fun checkGameRestriction(gameType: GameType): Observable<Boolean> =
        gameRestrictCounter
            .getGameRestrictionCounter(gameType)
            .take(1)
            .switchMap {
                // Allowed for -1 (unlimited) or any positive count. A count of 0 gives false, and
                // any other negative, such as -2, also gives false.
                val isAvailableGames = it >= RestrictionAccess.INFINITY_NUMBER_AVAILABLE_GAMES.number &&
                        it != RestrictionAccess.GAMES_NOT_AVAILABLE.number ||
                        it > RestrictionAccess.GAMES_NOT_AVAILABLE.number
                Observable.just(isAvailableGames)
            }

    override fun decreaseGameCounter(gameType: GameType) {
        gameRestrictCounter.decreaseCounter(gameType)
    }

}
