/*
 * Special counter values: -1 means unlimited plays, and 0 means no plays are left.
 */
package com.alnetor.commonui.games.restrictions

enum class RestrictionAccess(val number: Int) {
    INFINITY_NUMBER_AVAILABLE_GAMES(-1),
    GAMES_NOT_AVAILABLE(0)
}
