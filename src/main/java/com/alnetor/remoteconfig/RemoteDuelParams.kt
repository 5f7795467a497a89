/*
 * Serializable duel scores, defaulting to 1 for correct and -2 for incorrect answers.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class RemoteDuelParams(
        val correctAnswerScore: Int = 1,
        val incorrectAnswerScore: Int = -2
) : Serializable
