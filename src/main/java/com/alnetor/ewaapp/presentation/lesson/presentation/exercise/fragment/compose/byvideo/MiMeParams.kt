/*
 * Holds a mutable pair: a URL string and its MIME type.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo

class MiMeParams (var url: String, var mimeType: String)
