/*
 * Receives the lesson test id and lesson id when learning starts.
 */
package com.alnetor.ewaapp.languagelevel.ui.result

interface StartLearningClicksCallback {
    fun click(lessonTestId: String, lessonId: String)
}
