package com.alnetor.ewa_core.models

/**
 * PREMIUM: a paid subscription; BLOCK: none. Names are stored in the preferences and the user cache.
 */
enum class SubscriptionType {
    PREMIUM,
    BLOCK
}
