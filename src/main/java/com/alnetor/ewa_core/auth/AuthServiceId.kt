package com.alnetor.ewa_core.auth

/**
 * Ways to sign in. Names are stored in the language cache, so keep them.
 */
enum class AuthServiceId {
    MANUAL,
    FACEBOOK,
    GOOGLE,
    VK,
    HUAWEI_ID
}
