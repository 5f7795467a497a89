/*
 * Describes a duel state error. Every field is optional, so callers pass only what they know, and
 * the parameter map holds just the fields that were given.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

/**
 * Every argument defaults to null, so DuelStateError() with no arguments is valid and yields an
 * empty parameter map.
 */
class DuelStateError(
    private val duelId: String? = null,
    private val isBotGame: Boolean? = null,
    private val reason: String? = null,
    private val errorCode: Int? = null,
    private val errorDomain: String? = null
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * Each non-null field adds one entry. For example, passing only duelId and errorCode gives a
     * two-entry map with content_id and error_code. Entries keep insertion order, so error_domain
     * comes before error_code, and errorCode stays an Int.
     */
    override fun params(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            duelId?.let { put(KEY_CONTENT_ID, it) }
            isBotGame?.let { put(KEY_IS_BOT, it) }
            reason?.let { put(KEY_REASON, it) }
            errorDomain?.let { put(KEY_ERROR_DOMAIN, it) }
            errorCode?.let { put(KEY_ERROR_CODE, it) }
        }

    private companion object {
        const val EVENT_NAME = "Duels_State_Error"
        const val AF_EVENT_NAME = "duels_state"
        const val AF_SUB_TYPE = "error"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_IS_BOT = "is_bot_game"
        const val KEY_REASON = "reason"
        const val KEY_ERROR_DOMAIN = "error_domain"
        const val KEY_ERROR_CODE = "error_code"
    }
}
