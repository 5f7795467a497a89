/*
 * Each of the twelve constants ties a color name to a drawable resource id. GridWordCraft sets a
 * constant's backgroundId on cells while they are dragged and when it applies saved cell states.
 * @DrawableRes lets lint flag ids that are not drawables.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import androidx.annotation.DrawableRes
import com.alnetor.ewaapp.R

enum class WordCraftCellsColors(@DrawableRes val backgroundId: Int) {
    BLUE(R.drawable.wordcraft_button_state_pressed_blue),
    YELLOW(R.drawable.wordcraft_button_state_pressed_yellow),
    PINK_LIGHT(R.drawable.wordcraft_button_state_pressed_light_pink),
    GREEN(R.drawable.wordcraft_button_state_pressed_green),
    ORANGE(R.drawable.wordcraft_button_state_pressed_orange),
    PINK_MEDIUM(R.drawable.wordcraft_button_state_pressed_pink_medium),
    BLUE_LIGHT(R.drawable.wordcraft_button_state_pressed_blue_light),
    RED(R.drawable.wordcraft_button_state_pressed_red),
    BLUE_MEDIUM(R.drawable.wordcraft_button_state_pressed_blue_medium),
    PURPLE(R.drawable.wordcraft_button_state_pressed_purple),
    GREY(R.drawable.wordcraft_button_state_pressed_gray),
    YELLOW_LIGHT(R.drawable.wordcraft_button_state_pressed_yellow_light)
}
