/*
 * Converts domain game descriptions into themes list rows for the recycler.
 */
package com.alnetor.memento.presentation.themes.mapper

import com.alnetor.memento.domain.entity.GameDescription
import com.alnetor.memento.presentation.themes.adapter.models.ThemeAdapterItem
import com.alnetor.recyclerview.IListItem
import javax.inject.Inject

class ThemesMapper @Inject constructor() {

    /**
     * One row per game, in the same order; an empty list maps to an empty list.
     */
    fun map(games: List<GameDescription>): List<IListItem> =
        games.map { ThemeAdapterItem(it.id, it.gameTitle, it.isFinished, it.imageUrl) }
}
