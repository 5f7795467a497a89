/*
 * Holds a clicked word's bookWordId together with its x and y coordinates.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

class PositionClickedItem(
    val bookWordId: String,
    val x: Int,
    val y: Int
)
