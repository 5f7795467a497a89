package com.alnetor.ewa_core.utils

import timber.log.Timber

object LoggingUtils {

    private const val NAVIGATION = "navigation"
    private const val VISIBLE_TOKEN_CHARS = 4

    /**
     * Screens' lifecycle steps, under one tag so the path through the app can be followed.
     */
    @JvmStatic
    fun logNavigationEvent(message: String) {
        Timber.tag(NAVIGATION).i(message)
    }

    /**
     * Keeps a secret out of the logs: only its last characters stay, enough to tell two apart.
     */
    @JvmStatic
    fun makeTokenToLogs(token: String): String =
        "*".repeat((token.length - VISIBLE_TOKEN_CHARS).coerceAtLeast(0)) + token.takeLast(VISIBLE_TOKEN_CHARS)
}
