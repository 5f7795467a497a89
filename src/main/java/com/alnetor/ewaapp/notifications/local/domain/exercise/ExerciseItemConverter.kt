/*
 * Turns a stored Exercise into the lesson screen's DialogExercise. It first builds a ContentItem
 * from the exercise's label, the caller's title and each message with its answers. Next it keeps
 * the media's mate avatar only when it has an id and copies the voice entries into a map. Last it
 * creates the DialogExercise from the id and lessonId and attaches the content and media. The
 * object holds no state between calls.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem
import com.alnetor.ewaapp.presentation.lesson.data.entity.AvatarsItem
import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem
import com.alnetor.ewaapp.presentation.lesson.data.entity.MessageItem
import com.alnetor.ewaapp.presentation.lesson.data.entity.ThumbnailItem
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise

object ExerciseItemConverter {

    fun convertToExerciseItem(title: String, exercise: Exercise): DialogExercise {
        val label = exercise.getContent()?.getLabel()
        // The title argument is used here rather than exercise.getTitle(). The two null arguments
        // are left unset by this conversion.
        val content: ContentItem? = ContentItem(
                label,
                title,
                null,
                null,
                exercise.getContent()?.getMessages()?.map {
                    MessageItem(
                            message = it.question,
                            hint = it.hint,
                            answers = AnswersItem(
                                    correct = it.answers?.getCorrect() ?: "",
                                    incorrect = it.answers?.getIncorrect()?.map { it.text }?.toList(),
                                    question = it.answers?.getQuestion(),
                                    hint = it.answers?.getHint()
                            )
                    )
                })

        // A mate without an id gets no thumbnail
        val mate = exercise.getMedia()?.avatars?.getMate()?.let{
            if (it?.id != null)
                it
            else
                null
        }
        val avatarUrl = mate?.let {
            // The !! cannot throw, because mate is kept only when its id is non-null.
            ThumbnailItem(it?.id!!,
                    it?.ss,
                    it?.s,
                    it?.m,
                    it?.l,
                    it?.xl)
        }

        val mediaItem = MediaItem(
                avatars = AvatarsItem(
                        mate = avatarUrl
                ),
                voice = exercise.getMedia()?.voice?.map { Pair(it.key ?: "", it.value ?: "") }
                        ?.toMap()
        )
        // Neither id nor lessonId is checked, so a null from either is passed straight into the
        // DialogExercise.
        return DialogExercise(exercise.getId(),
                exercise.getLessonId()).apply {
            setContentItem(content)
            setMediaItem(mediaItem)
        }
    }

}
