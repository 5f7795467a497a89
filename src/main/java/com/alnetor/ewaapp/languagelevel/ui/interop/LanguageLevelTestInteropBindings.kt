/*
 * Turns clicks from the language-level screens into commands for the hosting activity. Both click
 * callback interfaces push actions into one shared relay. setupConnections, bound from create to
 * destroy, routes each action type to the activity's command consumer. An open-lesson action first
 * marks the lesson active in the course progress repository and only then emits its command, while
 * a skip action maps straight to a command.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop

import com.badoo.binder.using
import com.alnetor.arch.bindings.AndroidBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.interop.di.LanguageLevelInteropScope
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@LanguageLevelInteropScope
class LanguageLevelTestInteropBindings @Inject constructor(
    private val courseProgressRepository: CourseProgressRepository,
) : AndroidBindings<LanguageLevelTestInteropActivity>(),
    StartLearningClicksCallback,
    SkipClicksCallback {

    /**
     * Shared by both callbacks; a PublishRelay keeps no past values, so clicks that arrive before
     * setupConnections binds are lost.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()

    override fun setupConnections(lifecycleOwner: LanguageLevelTestInteropActivity) {
        // switchMapSingle drops a pending makeLessonActive when a newer OpenLesson arrives, so
        // only the latest lesson's command is emitted; the repository work runs on the io
        // scheduler, and the result is moved back to the main thread before the activity consumes
        // it.
        createDestroyBinder.bind(
            actions
                .ofType<Action.OpenLesson>() to lifecycleOwner.commandConsumer using connectorOf { openLessons ->
                openLessons
                    .switchMapSingle { action ->
                        courseProgressRepository.makeLessonActive(lessonId = action.lessonId)
                            .subscribeOn(Schedulers.io())
                            .toSingleDefault(Unit)
                            .map {
                                // Emitted only after makeLessonActive completes, because
                                // toSingleDefault turns that completion into a value that can be
                                // mapped.
                                LanguageLevelTestInteropActivity.Command.OpenLesson(
                                    lessonId = action.lessonId,
                                )
                            }
                    }.observeOn(AndroidSchedulers.mainThread())
            },
        )

        // No repository work is needed here, so each SkipTest maps directly to the activity's
        // SkipTest command.
        createDestroyBinder.bind(
            actions
                .ofType<Action.SkipTest>() to lifecycleOwner.commandConsumer using { LanguageLevelTestInteropActivity.Command.SkipTest },
        )
    }

    override fun clear() = Unit

    override fun click(
        lessonTestId: String,
        lessonId: String,
    ) = actions.accept(Action.OpenLesson(lessonId))

    /**
     * This is the no-argument click of SkipClicksCallback.
     */
    override fun click() = actions.accept(Action.SkipTest)

    private sealed class Action {
        data class OpenLesson(val lessonId: String) : Action()

        object SkipTest : Action()
    }
}
