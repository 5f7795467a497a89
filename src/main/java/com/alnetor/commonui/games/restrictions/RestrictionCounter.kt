/*
 * Keeps per-game play allowances for non-premium users in SharedPreferences. On construction it
 * reads the remote config limits for the user's language. When those limits differ from the
 * snapshot saved last time, it resets the stored counters and the snapshot to the new limits;
 * otherwise the stored counts carry over. getGameRestrictionCounter loads a stored count into a
 * shared field, and decreaseCounter decrements that field and writes it back, so the read for the
 * same game must come first.
 */
package com.alnetor.commonui.games.restrictions

import android.content.Context
import android.content.SharedPreferences
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Flowable
import io.reactivex.Observable

class RestrictionCounter @AssistedInject constructor(
    context: Context,
    private val user: Flowable<User>,
    @Assisted val userLangCode: String,
    @Assisted val gameTypes: List<GameType>,
    remoteConfigUseCase: RemoteConfigUseCase
) {

    /**
     * Holds the count from the most recent non-premium read. It starts at -1, so a decreaseCounter
     * call before any read changes nothing.
     */
    private var gameRestrictionCounter = RestrictionAccess.INFINITY_NUMBER_AVAILABLE_GAMES.number
    /**
     * Current remote config limits keyed by game type name. They are filled in init before the
     * comparison reads them.
     */
    private val newRestrictionParams = mutableMapOf<String, Int>()

    /**
     * Snapshot of the limits applied last time, kept in a separate file named
     * RestrictionCounterlastParams.
     */
    private val lastRestrictionCounter =
        context.getSharedPreferences(PREFS_NAME + RESTRICTION_LAST_PARAMS, Context.MODE_PRIVATE)
    private val restrictionCounter =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val restrictionParams =
        remoteConfigUseCase.config().getGameRestrictionByLangCode(userLangCode)

    @AssistedFactory
    interface GameTypeAssistedFactory {
        fun create(
            userLanguageCode: String,
            gameType: List<GameType>
        ): RestrictionCounter
    }

    init {
        fillnewRestrictionParams()
        if (!isLastParamsEqualsNewParams()) {
            fillGamesRestrictionParamsByType()
            fillLastParamsRestrictionByType()
        }
    }

    fun decreaseCounter(gameType: GameType) {
        // Stops at zero: a count of 0 stays 0, and -1 (unlimited) is never decremented.
        if (gameRestrictionCounter > RestrictionAccess.GAMES_NOT_AVAILABLE.number) {
            gameRestrictionCounter--
            setGameRestrictionParams(restrictionCounter, gameType, gameRestrictionCounter)
        }
    }

    fun getGameRestrictionCounter(gameType: GameType): Observable<Int> =
        user.toObservable()
            .flatMap {
                // Premium users always get -1, and the shared field and the stored counts are left
                // untouched.
                if (it.subscription == SubscriptionType.PREMIUM) {
                    return@flatMap Observable.just(
                        RestrictionAccess.INFINITY_NUMBER_AVAILABLE_GAMES.number
                    )
                } else {
                    // A missing key falls back to -1, so a game with no stored limit counts as
                    // unlimited.
                    gameRestrictionCounter =
                        restrictionCounter.getInt(
                            gameType.name,
                            RestrictionAccess.INFINITY_NUMBER_AVAILABLE_GAMES.number
                        )
                    return@flatMap Observable.just(gameRestrictionCounter)
                }
            }

    private fun setGameRestrictionParams(pref: SharedPreferences, gameType: GameType, restrictionCount: Int) {
        pref.edit().putInt(gameType.name, restrictionCount).apply()
    }

    private fun isLastParamsEqualsNewParams(): Boolean {
        // The first run, with no snapshot yet, counts as changed, which forces the counters to be
        // written.
        if (lastRestrictionCounter.all.isEmpty()) return false
        val isParamsEquals = mutableListOf<Boolean>()
        // Only games present in both the snapshot and the new limits are compared. For example,
        // snapshot DUEL=5 against a new DUEL=3 adds false, so the counters reset to 3.
        gameTypes.forEach {
            if (
                lastRestrictionCounter.contains(it.name) &&
                newRestrictionParams.containsKey(it.name)
            ) {
                isParamsEquals.add(
                    lastRestrictionCounter.getInt(it.name, -1) ==
                            newRestrictionParams[it.name]
                )
            }
        }

        // If nothing was compared, the result is true and the stored counts stay as they are.
        return !isParamsEquals.contains(false)
    }

    private fun fillGamesRestrictionParamsByType() {
        // Overwrites each listed game's remaining count with its full limit. Game types other than
        // these three are skipped and keep whatever is already stored.
        gameTypes.onEach {
            when (it) {
                GameType.DUEL -> setGameRestrictionParams(restrictionCounter, GameType.DUEL, restrictionParams.duels)
                GameType.WORD_CRAFT -> setGameRestrictionParams(restrictionCounter, GameType.WORD_CRAFT, restrictionParams.wordcraft)
                GameType.MEMENTO -> setGameRestrictionParams(restrictionCounter, GameType.MEMENTO, restrictionParams.memento)
                else -> {}
            }
        }
    }

    private fun fillnewRestrictionParams() {
        gameTypes.onEach {
            when (it) {
                GameType.DUEL -> newRestrictionParams.put(it.name, restrictionParams.duels)
                GameType.WORD_CRAFT -> newRestrictionParams.put(it.name, restrictionParams.wordcraft)
                GameType.MEMENTO -> newRestrictionParams.put(it.name, restrictionParams.memento)
                else -> {}
            }
        }
    }

    private fun fillLastParamsRestrictionByType() {
        gameTypes.onEach {
            when (it) {
                GameType.DUEL ->
                    setGameRestrictionParams(lastRestrictionCounter, GameType.DUEL, restrictionParams.duels)
                GameType.WORD_CRAFT ->
                    setGameRestrictionParams(lastRestrictionCounter, GameType.WORD_CRAFT, restrictionParams.wordcraft)
                GameType.MEMENTO ->
                    setGameRestrictionParams(lastRestrictionCounter, GameType.MEMENTO, restrictionParams.memento)
                else -> {}
            }
        }
    }

    private companion object {
        const val PREFS_NAME = "RestrictionCounter"
        const val RESTRICTION_LAST_PARAMS = "lastParams"
    }

}
