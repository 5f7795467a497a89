/*
 * Drives navigation for the courses tab: it builds the root screen chain from the user's courses
 * view and any pending course or lesson URL scheme, and it opens details, previews and lessons on
 * the flow router. A LinkedHashMap keyed by screen key mirrors the visible stack, mapping each
 * screen to its deeplink, or to null for screens without one. The map is kept across recreation
 * through the time capsule. On every change it pushes the topmost usable deeplink to the deeplink
 * manager. Lessons blocked by subscription are queued until executePendingCommands or
 * resetPendingCommands is called.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResultLauncher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.OnNewDeeplinkCallback
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.deeplinks_domain.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseLessonDeepLinkUrl
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.utils.SerializableWrapper
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.navigation.Deeplink
import com.alnetor.navigation.FlowRouter
import com.alnetor.remoteconfig.LanguageLevelTest
import com.github.terrakok.cicerone.Screen

class CoursesCoordinator(
    timeCapsule: AndroidTimeCapsule,
    private val userInteractor: UserInteractor,
    private val languageLevelTestHelper: LanguageLevelTestHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val flowRouter: FlowRouter,
    private val deeplinkManager: DeeplinkManager
) {
    /**
     * Set from outside; while null, startLesson still queues a locked lesson but launches no
     * subscription flow.
     */
    var subscriptionFlowLauncher: ActivityResultLauncher<String>? = null

    /**
     * A new course or lesson deeplink replaces the whole chain, and toScreens rebuilds the local
     * stack from scratch.
     */
    private val callback: OnNewDeeplinkCallback = OnNewDeeplinkCallback { deeplink ->
        flowRouter.newRootChain(*deeplink.toScreens(userInteractor.getUser()).toTypedArray())
    }

    /**
     * Restored from the saved bundle, falling back to an empty map when nothing was saved or the
     * cast fails. Insertion order matters, because back and saveDeeplink treat the last key as the
     * top screen; reassigning an existing key keeps its old position.
     */
    private val localNavigationStack =
        timeCapsule.get<Bundle>(STATE_KEY)?.let {
            (it.getSerializable(LOCAL_NAVIGATION_STACK) as? SerializableWrapper<LinkedHashMap<String, Deeplink?>>)
                ?.wrapped
        } ?: LinkedHashMap()

    private val pendingScreens = mutableListOf<Screen>()

    init {
        deeplinkManager.registerCallback(
            callback,
            CourseDeepLinkUrl::class.java,
            CourseLessonDeepLinkUrl::class.java
        )
        // The bundle is built when the capsule saves state, so it captures the stack as it is at
        // that moment.
        timeCapsule.register(STATE_KEY) {
            bundleOf(LOCAL_NAVIGATION_STACK to SerializableWrapper(localNavigationStack))
        }
    }

    fun start() {
        val user = userInteractor.getUser()
        val screens = deeplinkManager.urlScheme.toScreens(user).toMutableList()
        // The level test goes on top of the chain only once: marking it passed makes later starts
        // skip it.
        if (
            user.coursesView == User.CoursesView.ROADMAP
            && !languageLevelTestHelper.isTestPassed()
            && remoteConfigHelper.isLanguageLevelTestEnabled(LanguageLevelTest.Place.COURSES)
        ) {
            screens.add(Screens.LanguageLevelTestScreen(false))
            languageLevelTestHelper.markTestAsPassed()
        }
        flowRouter.newRootChain(*screens.toTypedArray())
    }

    fun openCourseDetails(courseId: String) {
        val deepLink = "ewa://courses/$courseId"
        val screen = Screens.Courses.CourseDetailScreen(courseId)
        localNavigationStack[screen.screenKey] = Deeplink(deepLink)
        deeplinkManager.saveDeeplink(deepLink)
        flowRouter.navigateTo(screen)
    }

    fun showLessonPreview(lesson: Lesson, lessonIndex: Int) {
        val screen = Screens.Courses.LessonPreviewScreen(
            lesson,
            lessonIndex
        )
        // A null deeplink means saveDeeplink skips this entry when choosing what to persist.
        localNavigationStack[screen.screenKey] = null
        flowRouter.showDialog(screen)
    }

    fun startLesson(lesson: Lesson, repeat: Boolean) {
        // Free lessons and premium users go straight in; anyone else gets the lesson queued behind
        // the subscription flow.
        if (lesson.isFree || userInteractor.getUser().subscription == SubscriptionType.PREMIUM) {
            flowRouter.navigateTo(Screens.Courses.LessonScreen(lesson.id, repeat))
        } else {
            pendingScreens.add(Screens.Courses.LessonScreen(lesson.id, repeat))
            subscriptionFlowLauncher?.launch("Courses")
        }
    }

    fun back() {
        val dialogOpened = if (localNavigationStack.size > 1) {
            val key = localNavigationStack.keys.last()
            val shouldRemove = key.startsWith("dialog")

            localNavigationStack.remove(localNavigationStack.keys.last())

            shouldRemove
        } else null
        saveDeeplink()

        // Closing a dialog doesn't leave the flow
        if (dialogOpened == true) return

        flowRouter.exit()
    }

    fun saveDeeplink() {
        localNavigationStack.values.lastOrNull { it?.deeplink?.startsWith("ewa://") == true }
            ?.deeplink?.let {
                deeplinkManager.saveDeeplink(it)
            }
    }

    fun onDestroy() = deeplinkManager.unregisterCallback(callback)

    fun executePendingCommands() {
        // Starts the queued screens as a new chain on the current one, then empties the queue so a
        // later call does not replay them.
        flowRouter.newChain(*pendingScreens.toTypedArray())
        pendingScreens.clear()
    }

    fun resetPendingCommands() {
        pendingScreens.clear()
    }

    private fun UrlScheme?.toScreens(user: User): List<Screen> {
        // Clearing first keeps entries from an earlier chain from leaking into the new one.
        localNavigationStack.clear()
        val list = mutableListOf<Screen>()
        val screen = if (remoteConfigHelper.isRoadmapEnabled()
            && user.coursesView == User.CoursesView.ROADMAP) {
            Screens.Roadmap.RoadmapScreen()
        } else {
            Screens.Courses.CoursesScreen()
        }
        localNavigationStack[screen.screenKey] = Deeplink("ewa://courses")
        list.add(screen)

        if (remoteConfigHelper.isRoadmapEnabled()
            && user.coursesView == User.CoursesView.ROADMAP) {
            if (this is CourseLessonDeepLinkUrl) {
                list.add(Screens.Courses.LessonScreen(lessonId, false))
            }
        } else if (user.coursesView == User.CoursesView.TREE) {
            if (this is CourseDeepLinkUrl) {
                val courseDetailsScreen = Screens.Courses.CourseDetailScreen(courseId)
                list.add(courseDetailsScreen)
                localNavigationStack[courseDetailsScreen.screenKey] =
                    Deeplink("ewa://courses/$courseId")
            } else if (this is CourseLessonDeepLinkUrl) {
                val courseDetailsScreen = Screens.Courses.CourseDetailScreen(courseId)
                list.add(courseDetailsScreen)
                list.add(Screens.Courses.LessonScreen(lessonId, false))
                localNavigationStack[courseDetailsScreen.screenKey] =
                    Deeplink("ewa://courses/$courseId")
            }
        }
        deeplinkManager.clear()
        // The root entry added above means the map is never empty here, so last() does not throw.
        localNavigationStack.values.last()?.deeplink?.let {
            deeplinkManager.saveDeeplink(it)
        }
        return list
    }

    companion object {
        private val STATE_KEY = CoursesCoordinator::class.java.name
        private const val LOCAL_NAVIGATION_STACK = "LOCAL_NAVIGATION_STACK"
    }
}
