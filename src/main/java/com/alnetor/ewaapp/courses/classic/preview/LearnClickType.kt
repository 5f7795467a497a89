/*
 * Tells which preview button was tapped: the left button sends LEARN and the right button sends
 * REPEAT.
 */
package com.alnetor.ewaapp.courses.classic.preview

enum class LearnClickType {
    LEARN, REPEAT
}
