/*
 * Two-value enum telling whether the app is in the foreground or background.
 */
package com.alnetor.ewaapp.utils.appstate

enum class LifecycleAppState {
    FOREGROUND,
    BACKGROUND,
}
