/*
 * Serializable word card settings for roadmap and courses, either possibly null.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class WordCardLessonSettings(
    val roadmap: WordCardSettings?,
    val courses: WordCardSettings?,
) : Serializable
