package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * Each count defaults to 0; any new field must also be Serializable.
 */
data class LeaveEmailParams(
    val showAfterLesson: Int = 0, //if = 2 - показываем после второго урока
    val showAfterReader: Int = 0,
    val showAfterGame: Int = 0
): Serializable
