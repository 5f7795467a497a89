/*
 * Validates an email string with a pattern check and a minimum length.
 */
package com.alnetor.ewa_core.utils

import kotlin.text.Regex

class ValidatorUtils {

    companion object {

        const val MIN_EMAIL_LENGTH = 5

        fun validateEmail(email: String): Boolean {
            val emailRegexPattern =
                Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,10}")
            return emailRegexPattern.containsMatchIn(email) && email.length > MIN_EMAIL_LENGTH
        }

    }
}
