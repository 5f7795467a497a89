/*
 * Wraps a lesson id string in its own Serializable type.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

@JvmInline
value class LessonId(val lessonId: String): Serializable
