/*
 * Names the phases of a selection gesture: beginning, moving, finished.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

enum class SelectionStep {
    START,
    MOVING,
    STOP
}
