/*
 * Builds the app's navigation destinations for the Cicerone router. Each function returns a screen
 * object whose lambda runs later, when the router applies it, not when the function is called.
 * Fragment screens receive a FragmentFactory and go through the private instantiate helper, which
 * creates the fragment by class name and attaches an optional argument bundle. Activity screens
 * receive a Context and pass their parameters as Intent extras under literal string keys. Nested
 * objects group destinations by feature, and the Play Store screen picks between a market link and
 * a web link when it runs.
 */
package com.alnetor.ewaapp.testpackage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alnetor.deeplinks_domain.deeplinkurls.LangWithDeepLinkSubscriptionParams
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment
import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewFragment
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.memento.MementoContainerActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.languagelevel.ui.interop.LanguageLevelTestInteropActivity
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.prelogin.login.presentation.LoginContainerFragment
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.splash.container.SplashFragment
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchFragment
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.ewaapp.utils.inappupdates.ui.InAppUpdateRestartDialog
import com.alnetor.navigation.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.androidx.ActivityScreen as activityScreen
import kotlin.jvm.JvmStatic

object Screens {
    /**
     * In every FragmentScreen lambda, it is the FragmentFactory supplied by the navigator, so
     * fragments are built by that factory rather than by calling constructors directly.
     */
    fun BottomNavigationScreen() = FragmentScreen { it.instantiate<BottomNavigationFragment>() }
    fun FastLaunchScreen() = FragmentScreen {
        it.instantiate<FastLaunchFragment>()
    }

    fun FastIosOnboardingScreen() = FragmentScreen {
        it.instantiate<FastIosOnboardingFragment>()
    }

    fun FastOnboardingScreen() = FragmentScreen {
        it.instantiate<FastOnboardingFragment>()
    }

    fun ChatOnboardingScreen() = FragmentScreen {
        it.instantiate<ChatOnboardingContainerFragment>()
    }

    /**
     * signParam travels in the fragment's arguments under the literal key EXTRA_SIGN_MODE, so the
     * key here and the one the fragment reads must be changed together.
     */
    fun LoginScreen(signParam: String) = FragmentScreen {
        it.instantiate<LoginContainerFragment>(
            bundleOf("EXTRA_SIGN_MODE" to signParam)
        )
    }

    fun SplashScreen() = FragmentScreen { it.instantiate<SplashFragment>() }

    fun SettingsScreen() = FragmentScreen { it.instantiate<MainSettingsFragment>() }

    // activity-specific
    fun LanguageLevelTestScreen(disableSkip: Boolean) = activityScreen {
        // In activityScreen lambdas, it is the Context used to build the explicit Intent, and the
        // skip flag goes in as a boolean extra.
        Intent(it, LanguageLevelTestInteropActivity::class.java)
            .putExtra("DISABLE_SKIP", disableSkip)
    }

    fun NewFeedbackScreen(sourcePage: String, category: String) = activityScreen {
        Intent(it, NewFeedbackActivity::class.java)
            .putExtra("extra_source_page_type", sourcePage)
            .putExtra("extra_category_type", category)
    }

    /**
     * When deeplinkParams is left at its default of null, the extra is still written with a null
     * value, so the key exists in the Intent even without deep link data.
     */
    fun SaleScreen(sourcePage: String, deeplinkParams: LangWithDeepLinkSubscriptionParams? = null) = activityScreen {
        Intent(it, SaleActivity::class.java)
            .putExtra("EXTRA_SOURCE_PAGE", sourcePage)
            .putExtra("EXTRA_DEEPLINK_PARAMS", deeplinkParams)
    }

    /**
     * Uses the same EXTRA_SOURCE_PAGE key as SaleScreen, so both activities receive the source
     * page under one name.
     */
    fun SubscriptionScreen(sourcePage: String) = activityScreen {
        Intent(it, SubscriptionActivity::class.java)
            .putExtra("EXTRA_SOURCE_PAGE", sourcePage)
    }

    fun VocabularyScreen() = activityScreen {
        Intent(it, VocabularyTestActivity::class.java)
    }

    /**
     * Wrapped in the project's DialogScreen instead of FragmentScreen, but the fragment is still
     * created through the same factory helper.
     */
    fun SelectAvatarScreen() = DialogScreen { it.instantiate<SelectAvatarFragment>() }

    object Games {
        fun GamesScreen() = FragmentScreen { it.instantiate<ChooseGameFragment>() }
        fun MementoScreen() = activityScreen {
            Intent(it, MementoContainerActivity::class.java)
        }
        fun DuelsScreen() = activityScreen {
            Intent(it, DuelsGameActivity::class.java)
        }
        fun WordcraftScreen() = activityScreen {
            Intent(it, WordCraftActivity::class.java)
        }
    }

    object Roadmap {
        fun RoadmapScreen() = FragmentScreen { it.instantiate<RoadmapFragment>() }
    }

    object Courses {
        fun CoursesScreen() = FragmentScreen { it.instantiate<MainCoursesFragment>() }

        fun CourseDetailScreen(courseId: String) = FragmentScreen {
            // This lambda ignores the factory and builds the fragment through its own newInstance,
            // so the factory helper does not handle its arguments.
            CourseDetailFragment.newInstance(courseId)
        }

        /**
         * bundleOf accepts only value types a Bundle can hold, so Lesson must stay storable in a
         * Bundle or this throws when the screen is created, not when this function is called.
         */
        fun LessonPreviewScreen(lesson: Lesson, lessonIndex: Int) = DialogScreen {
            it.instantiate<LessonPreviewFragment>(
                bundleOf(
                    "lesson" to lesson,
                    "lesson_index" to lessonIndex
                )
            )
        }

        /**
         * JvmStatic exposes LessonScreen as a static method on Courses, so Java callers can reach
         * it without going through INSTANCE.
         */
        @JvmStatic
        fun LessonScreen(lessonId: String?, repeat: Boolean) = activityScreen {
            // The repeat key comes from a constant on LessonActivity, while lesson_id is a
            // literal; a null lessonId is stored as a null string extra.
            Intent(it, LessonActivity::class.java)
                .putExtra(LessonActivity.REPEAT, repeat)
                .putExtra("lesson_id", lessonId)
        }
    }

    object Words {
        fun WordsScreen() = FragmentScreen { it.instantiate<MainDashboardFragment>() }

        fun UserStatisticsScreen(wordsProgress: Int) =
            FragmentScreen {
                it.instantiate<UserStatisticsFragment>(
                    bundleOf("EXTRA_WORDS_PROGRESS" to wordsProgress)
                )
            }

        /**
         * Both learning activities read EXTRA_REPEAT: this screen always opens cards with false,
         * and LearningTranslateScreen always passes true.
         */
        fun LearningCardsScreen() = activityScreen {
            Intent(it, LearningCardsActivity::class.java)
                .putExtra("EXTRA_REPEAT", false)
        }

        fun WordsSelectionScreen() = activityScreen { Intent(it, WordsSelectionActivity::class.java) }

        fun LearningTranslateScreen() = activityScreen {
            Intent(it, LearningTranslateActivity::class.java)
                .putExtra("EXTRA_REPEAT", true)
        }
    }

    fun PlayStoreScreen() = activityScreen {
        val appPackageName = it.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", appPackageName)))
            .apply { addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
        // The market intent is returned only when IntentUtils.checkIntent accepts it for this
        // context. Otherwise the lambda falls through to the web intent below, which carries none
        // of the flags above.
        if (IntentUtils.checkIntent(it, intent)) {
            return@activityScreen intent
        }
        // No app can open the market link, fall back to the web store page
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
        )
    }

    fun InAppUpdateScreen() = FragmentScreen { it.instantiate<InAppUpdateRestartDialog>() }
}

// Creates the fragment through the factory and attaches the arguments, if any
private inline fun <reified T : Fragment> FragmentFactory.instantiate(arguments: Bundle? = null): T {
    // FragmentFactory needs a class loader and a class name, and the reified type parameter
    // supplies both, so call sites only name the fragment class.
    val fragment = instantiate(T::class.java.classLoader!!, T::class.java.name)
    // Without a bundle, the fragment keeps whatever arguments the factory left on it.
    if (arguments != null) {
        fragment.arguments = arguments
    }
    // The cast throws ClassCastException only if the factory returns an object of a different
    // class than the one requested.
    return fragment as T
}
