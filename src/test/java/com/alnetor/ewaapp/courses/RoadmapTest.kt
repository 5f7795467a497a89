package com.alnetor.ewaapp.courses

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestDependencies
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewRepositoryImpl
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * J29: in the roadmap view the Courses tab loads the roadmap from the server; a course expands to its
 * lessons, a tapped lesson becomes the active one and Continue starts it.
 */
@RunWith(RobolectricTestRunner::class)
class RoadmapTest {

    @Test
    fun roadmapLessonStartsFromContinue() {
        val component = EwaApp.appComponent
        await(component.sessionController.signUpByLogin("roadmap@example.com", "secret").ignoreElement()
            .andThen(component.userInteractor.changeUserLanguages("ru", "en"))
            .andThen(CoursesViewRepositoryImpl((component as VocabularyTestDependencies).provideApiService()).setCoursesView(User.CoursesView.ROADMAP))
            .andThen(component.userInteractor.setCoursesView(User.CoursesView.ROADMAP)))
        val main = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        assertTrue(until { main.findViewById<View>(R.id.bottom_navigation_view) != null })
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val title = main.getString(R.string.llcDashboardVC_tabTitle_course)
        navigation.selectedItemId = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.first { it.title == title }.itemId

        assertTrue(until { item(main, "Next steps") != null })
        item(main, "Next steps")!!.performClick()
        assertTrue(until { item(main, "Numbers") != null })
        item(main, "Numbers")!!.performClick()
        StartApp.settle(1000)
        main.findViewById<View>(R.id.button_continue).performClick()
        var lesson: Intent? = null
        assertTrue(until { started(main)?.also { lesson = it } != null })
        assertEquals("l-en-4", lesson!!.getStringExtra("lesson_id"))
    }

    /** The roadmap row that shows [text]. */
    private fun item(main: AppActivity, text: String): View? {
        val list = main.findViewById<RecyclerView>(R.id.content_recycler) ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    private fun started(main: AppActivity): Intent? {
        while (true) {
            val intent = shadowOf(main).nextStartedActivity ?: return null
            if (intent.component?.className == LessonActivity::class.java.name) return intent
        }
    }

    private fun await(work: Completable) {
        val done = work.subscribeOn(Schedulers.io()).toSingleDefault(Unit).toFuture()
        while (!done.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        done.get()
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0).pointApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
