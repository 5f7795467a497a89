/*
 * Lists three places for the profile switcher, one of them hidden.
 */
package com.alnetor.remoteconfig

enum class ProfileSwitcherPosition {
    COURSES,
    ALL_TABS,
    HIDDEN,
}
