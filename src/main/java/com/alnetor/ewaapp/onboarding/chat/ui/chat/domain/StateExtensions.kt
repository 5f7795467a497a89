/*
 * Provides read-only queries over a ChatStory's progress that find the next scene, scene item,
 * answer follow-up or email follow-up still to run. It also wraps an analytics event as a runnable
 * item and folds progress into an OnboardingResult. The lookups build on each other: the item
 * lookup starts from the first open scene, and the answer and email lookups use that item to
 * choose which follow-ups apply.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.domain.models.OnboardingResult
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatProgress
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem.ComputationSceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem.ComputationSceneItem.Runner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem.UiSceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId

import io.reactivex.Completable

fun ChatStory.findFirstNotCompletedScene(): Scene? {
    return scenes.firstOrNull {
        it.id !in progress.sceneCompleted
    }
}

/**
 * Returns null when every scene is completed, and also when the first open scene has no open item;
 * it never moves on to a later scene.
 */
fun ChatStory.findFirstNotCompletedSceneItem(): Pair<Scene, SceneItem>? {
    val scene = findFirstNotCompletedScene()  ?: return null
    return scene to (
            scene.items.firstOrNull { sceneItem ->
                val value = sceneItem.id
                progress.sceneItemCompleted.contains(value).not() }
                    ?: return null)
}

fun ChatStory.wasCompleted(sceneId: SceneId): Boolean =
    sceneId in progress.sceneCompleted

fun ChatStory.wasCompleted(sceneItemId: SceneItemId): Boolean =
    sceneItemId in progress.sceneItemCompleted

fun ChatStory.wasCompletedAnswerTapped(answerTappedId: SceneItemId): Boolean =
    answerTappedId in progress.answerTappedCompleted

fun ChatStory.wasCompletedEmailAction(emailActionId: SceneItemId): Boolean =
    emailActionId in progress.emailActionCompleted

/**
 * Applies only when the current item is an Answer that has a recorded answer. It takes the variant
 * whose value equals that answer, then that variant's first tapped item not yet completed. It
 * returns null when no variant matches.
 */
fun ChatStory.findFirstNotCompletedAnswerTapped(): ComputationSceneItem? {
    val lastUi = findFirstNotCompletedSceneItem()?.second as? UiSceneItem.Answer ?: return null
    val answer = progress.answers[lastUi.id] ?: return null
    return lastUi
        .variants
        .firstOrNull { variant ->
            answer == variant.value
        }
        ?.tapped
        ?.firstOrNull { it.id !in progress.answerTappedCompleted }
}

fun ChatStory.findFirstNotCompletedEmailAction(): ComputationSceneItem? {
    val lastUi = findFirstNotCompletedSceneItem()?.second as? UiSceneItem.Email ?: return null
    val email = progress.emails[lastUi.id] ?: return null

    // A non-empty email selects variantNext, while an empty one selects variantSkip.
    val list =
        if (email.isNotEmpty()) lastUi.variantNext
        else lastUi.variantSkip

    return list
        .firstOrNull { it.id !in progress.emailActionCompleted }
}

fun EventsLogger.analyticRunner(id: SceneItemId, analyticEvent: AnalyticEvent): Runner {
    return ComputationSceneItem.Runner(
        id = id,
        run = Completable.fromAction { trackEvent(analyticEvent) }
    )
}

/**
 * Merges answers and emails keyed by their id strings, then savedValues; with Kotlin map plus, the
 * later map wins on a duplicate key.
 */
fun ChatProgress.progressData() = OnboardingResult(
    this.answers.mapKeys { it.key.id } +
            this.emails.mapKeys { it.key.id } +
            savedValues
)

/**
 * Returns true only when both the language and the activeProfile saved values are present.
 */
fun ChatProgress.isLangsExists() = this.onboardingLang() != null && this.activeProfile() != null

fun ChatProgress.onboardingLang() = this.savedValues["language"]

fun ChatProgress.activeProfile() = this.savedValues["activeProfile"]
