/*
 * Builds the list of game cards offered to the cached user, filtered by remote config.
 * provideGames reads the cached user once. Three add helpers then append Memento, Duel and
 * Wordcraft cards in that order, each only if its check against the config passes, and the result
 * is emitted as one list.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.choosegame.adapter.models.GameAdapterItem
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Observable

class GamesProvider(
    private val userInteractor: UserInteractor,
    private val remoteConfigProvider: RemoteConfigUseCase
) {

    fun provideGames(): Observable<List<IListItem>> {
        // Any error from loading the cached user or building the list turns into an empty list, so
        // a subscriber cannot tell a failure apart from having no playable games.
        return userInteractor.getCacheUser()
            .toObservable()
            .map<List<IListItem>> { user ->
                val games = mutableListOf<IListItem>()
                // Call order fixes display order; with all three games allowed, the list is
                // Memento, Duel, Wordcraft.
                addMementoOptional(games, user)
                addDuelsOptional(games, user)
                addWordcraftOptional(games, user)

                games
            }.onErrorReturnItem(emptyList())
    }

    private fun addMementoOptional(list: MutableList<IListItem>, user: User) {
        if (canPlayMemento(user)) {
            list.add(
                GameAdapterItem(
                    R.drawable.logo_memento,
                    R.string.memento_description,
                    R.drawable.memento_cover,
                    GameType.MEMENTO
                )
            )
        }
    }

    private fun addDuelsOptional(list: MutableList<IListItem>, user: User) {
        // The duel and Wordcraft checks receive the user's activeProfile, not languageCode.
        if (canPlayDuel(user.activeProfile)) {
            list.add(
                GameAdapterItem(
                    R.drawable.logo_duelling,
                    R.string.games_dueling_about_label,
                    R.drawable.duelling_cover,
                    GameType.DUEL
                )
            )
        }
    }

    private fun addWordcraftOptional(list: MutableList<IListItem>, user: User) {
        if (canPlayWordcraft(user.activeProfile)) {
            list.add(
                GameAdapterItem(
                    R.drawable.logo_wordcraft,
                    R.string.games_wordcraft_about_label,
                    R.drawable.wordcraft_cover,
                    GameType.WORD_CRAFT
                )
            )
        }
    }

    // A "*" as the first entry of a list allows every value
    private fun canPlayMemento(user: User): Boolean {
        // Both lists must match. For example, with mementoLangCodes ["*"] and mementoProfiles
        // ["en"], a user whose activeProfile is "de" gets no Memento card. An empty list matches
        // nothing, because firstOrNull gives null and contains is false.
        val config = remoteConfigProvider.config()
        return (config.mementoLangCodes.firstOrNull() == "*" ||
                config.mementoLangCodes.contains(user.languageCode)) &&
                (config.mementoProfiles.firstOrNull() == "*" ||
                        config.mementoProfiles.contains(user.activeProfile))
    }

    /**
     * Only an exact match counts, with no "*" wildcard, and config() is read again on each check.
     */
    private fun canPlayDuel(lang: String): Boolean {
        return remoteConfigProvider.config().duelLangCodes.contains(lang)
    }

    private fun canPlayWordcraft(lang: String): Boolean {
        return remoteConfigProvider.config().wordCraftLangCodes.contains(lang)
    }
}
