/*
 * Shows one explain section as a swipeable pager of exercise pages, with dot indicators and an OK
 * button. Each page selection logs a visit, starts or resumes media on the new page, releases the
 * word player of the page being left, and counts progress only the first time a page beyond the
 * furthest one reached is shown. The OK button appears on the last page; tapping it counts
 * progress again and moves on to the next exercise. Views are wired in onViewCreated and released
 * in onDestroyView.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.viewpager2.widget.ViewPager2

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics
import com.alnetor.ewaapp.presentation.lesson.data.model.BaseExplainExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection
import com.alnetor.ewaapp.presentation.lesson.di.LessonInjector
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.ExplainWordExerciseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

class ExplainSectionFragment : BaseExerciseFragment<BaseExplainExercise>() {

    /**
     * Read on first access from the fragment arguments under the SECTION key.
     */
    private val section: ExplainSection by lazy {
        (arguments?.get(SECTION) as ExplainSection)
    }

    @Inject
    lateinit var analytics: LessonAnalytics
    private var viewPager: ViewPager2? = null
    private var adapter: ExplainSectionAdapter? = null
    private var dotsTabLayout: TabLayout? = null
    private var okButton: Button? = null

    override fun getLayout() = R.layout.fragment_explain

    override fun onFeedBackSent() {
    }

    override fun skipExercise() {

    }

    /**
     * Before any page is selected, lastPosition is -1, so getOrNull yields null.
     */
    override fun getExerciseId(): String? = section.exercises.getOrNull(lastPosition)?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, so analytics is set before the page callback can
        // use it.
        LessonInjector.getInstance().lessonComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Resumes the video when the current page is a general explain page; before the first
        // selection, lastPosition is -1 and getItemAt returns null, so nothing happens.
        adapter?.getItemAt(lastPosition)?.let {
            (it as? ExplainExerciseFragment)?.startVideoByPause()
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.getItemAt(lastPosition)?.let {
            (it as? ExplainExerciseFragment)?.startVideoByPause()
        }
    }

    // Furthest page reached; progress is only incremented when moving past it
    private val mPages = intArrayOf(-1)
    /**
     * The page shown most recently; it stays -1 until the first selection.
     */
    private var lastPosition = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ExplainSectionAdapter(this, section.exercises)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager).apply {
            this.adapter = adapter
        }
        // Stores the adapter in the field as well, because the local val shadows it and onStart,
        // onResume and onDestroyView read the field.
        this.adapter = adapter
        view.findViewById<TabLayout>(R.id.dots_tab_layout).also {
            // The dots only mirror the pager position; each tab view is made non-clickable, so
            // tapping a dot does not switch pages.
            TabLayoutMediator(
                it,
                viewPager, true
            ) { tab, _ ->
                tab.view.isClickable = false
            }.attach()
            dotsTabLayout = it
        }
        view.findViewById<Button>(R.id.ok_button).also { button ->
            button.setOnClickListener {
                incrementProgress()
                goToNextExercise()
            }
            okButton = button
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.getItemAt(position)?.run {
                    analytics.exerciseVisited(explainExercise)
                    (this as? ExplainWordExerciseFragment)?.playFrontMedia()
                    when {
                        // Example: with the furthest page at 0, selecting page 1 starts the video,
                        // counts progress and raises the furthest page to 1; going back to page 0
                        // then only resumes the video.
                        position > mPages[0] -> {
                            (this as? ExplainExerciseFragment)?.startPlayVideo()
                            incrementProgress()
                            mPages[0] = position
                        }
                        else -> {
                            (this as? ExplainExerciseFragment)?.startVideoByPause()
                        }
                    }
                    // lastPosition still holds the previous page here because it is updated only
                    // after this block, so this releases the player of the page being left.
                    adapter.getItemAt(lastPosition)?.let {
                        (it as? ExplainWordExerciseFragment)?.releasePlayer()
                    }
                }
                tryShowOkButton(position)
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this reset, page 0 no longer counts as new, so only pages beyond 0 add progress
        // once the view is rebuilt in this fragment instance.
        mPages[0] = 0
        dotsTabLayout = null
        viewPager = null
        okButton?.setOnClickListener(null)
        okButton = null
        // Empties the adapter's fragment map, so getItemAt returns null until pages are created
        // again.
        adapter?.clearFragmentsMap()
        adapter = null
    }

    companion object {
        private const val SECTION = "extra_section"
    }

    private fun tryShowOkButton(position: Int) {
        okButton?.let {
            // Shown only on the last index, for example index 2 of 3 exercises; nothing in this
            // method hides it again.
            if (position == section.exercises.size - 1) {
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).start()
            }
        }
    }
}
