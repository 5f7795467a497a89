/*
 * Holds the three resource ids and the game type for one row of the game list, as an IListItem the
 * adapter can show.
 */
package com.alnetor.ewaapp.games.choosegame.adapter.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnetor.ewa_core.games.GameType
import com.alnetor.recyclerview.IListItem

data class GameAdapterItem(
    @DrawableRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val coverRes: Int,
    val gameType: GameType,
) : IListItem
