/*
 * Navigation contract for a dialog lesson: to courses or feedback.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.dialogs

interface DialogLessonRouter {
    fun moveToSendFeedback(exerciseId: String)
    fun moveToCourses()
}
