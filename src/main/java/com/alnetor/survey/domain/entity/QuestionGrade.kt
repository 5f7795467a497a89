/*
 * Grades a question can take: UNKNOWN plus the values ONE through FIVE.
 */
package com.alnetor.survey.domain.entity

enum class QuestionGrade {
    UNKNOWN,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
