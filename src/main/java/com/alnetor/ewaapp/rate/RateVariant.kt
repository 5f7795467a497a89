/*
 * Names each place a rate prompt can come from; the names are saved as preference text.
 */
package com.alnetor.ewaapp.rate

enum class RateVariant {
    LESSON_RESULT,
    AFTER_GAME_DUEL,
    AFTER_GAME_WORDCRAFT,
    AFTER_READER,
    DEBUG,
}
