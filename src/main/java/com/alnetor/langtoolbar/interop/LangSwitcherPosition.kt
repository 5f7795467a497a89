/*
 * Enumerates three switcher placements: COURSES, ALL_TABS and HIDDEN.
 */
package com.alnetor.langtoolbar.interop

enum class LangSwitcherPosition {
    COURSES, ALL_TABS, HIDDEN
}
