/*
 * Hands out random cell colors without reuse: a pick stays current until prepareNewColor,
 * doNotRepeatColor retires it, and clear frees every color again.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import java.util.Random

class CellColors {
    private val usedColor: MutableList<WordCraftCellsColors> = arrayListOf()
    private var current: WordCraftCellsColors? = null

    fun getRandomColor(): WordCraftCellsColors {
        // Once the retired list is as long as the color set, BLUE is the fallback.
        if (usedColor.size == WordCraftCellsColors.values().size) {
            return WordCraftCellsColors.BLUE
        }

        // A pending pick is returned even if it was just retired, so prepareNewColor must come
        // first to get a new one.
        current?.let { return it }
        val random = Random()
        val randomColor =
            WordCraftCellsColors.values()[random.nextInt(WordCraftCellsColors.values().size)]
        if (usedColor.contains(randomColor)) {
            // Redraws by recursion until an unretired color comes up.
            return getRandomColor()
        }
        current = randomColor
        return randomColor
    }

    fun doNotRepeatColor() {
        current?.let {
            usedColor.add(it)
        }
    }

    fun prepareNewColor(){
        current = null
    }

    fun clear(){
        usedColor.clear()
    }
}
