/*
 * Bundles loaded Exercise items with their load Date and the user fields stored alongside them.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExercisesCache (
    val exercises: List<Exercise>,
    val loadedDate: Date,
    val userId: String,
    val userLang: String,
    val userLangToLearn: String,
    val userAdultContent: Boolean,
)
