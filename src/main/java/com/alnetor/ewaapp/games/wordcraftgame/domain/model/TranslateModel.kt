/*
 * Mutable record of an id, an origin and its translations.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class TranslateModel(
    var _id: String,
    var origin: String,
    var translations: List<String>
)
