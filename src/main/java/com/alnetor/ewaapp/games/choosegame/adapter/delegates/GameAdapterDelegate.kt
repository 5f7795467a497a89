/*
 * Builds an adapter delegate that draws GameAdapterItem rows from the item_game layout and passes
 * the tapped game's type to onClick.
 */
package com.alnetor.ewaapp.games.choosegame.adapter.delegates

import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.choosegame.adapter.models.GameAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_game.*

@Suppress("FunctionName")
fun GameAdapterDelegate(
    onClick: (GameType) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<GameAdapterItem, IListItem>(R.layout.item_game) {
        // The listener is set once for each view holder, but it reads item when the tap happens,
        // so it reports whichever item was bound last.
        play_button.setOnClickListener {
            onClick(item.gameType)
        }

        bind {
            title_image_view.setImageResource(item.titleRes)
            game_description_text_view.setText(item.descriptionRes)
            cover.setImageResource(item.coverRes)
        }
    }
}
