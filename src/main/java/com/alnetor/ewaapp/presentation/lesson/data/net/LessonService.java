/*
 * Fetches one lesson response, exercises included, by lesson id as an RxJava Single.
 */
package com.alnetor.ewaapp.presentation.lesson.data.net;

import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonResponse;

import io.reactivex.Single;

public interface LessonService {
    Single<LessonResponse> getLessonWithExercisesById(String lessonId);
}
