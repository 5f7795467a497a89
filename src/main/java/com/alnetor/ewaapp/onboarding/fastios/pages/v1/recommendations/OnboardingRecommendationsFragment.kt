/*
 * Shows the recommendation page of the onboarding flow. The presenter pushes lists through the
 * view methods, and setPages turns them into a ViewPager2 of child fragments. Page swipes and item
 * clicks go back to the presenter, while navigation requests go out through OnboardingCoordinator.
 * Dependencies come from the parent FastIosOnboardingFragment's component, so this fragment has to
 * be its child. The books, lessons and pages fields are read later by the adapter and by the page
 * callback, so setPages assigns them before it installs a new adapter.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alnetor.commonui.moxy.BaseMoxyFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment
import com.alnetor.ewaapp.utils.extensions.setVisible
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The RECOMMENDATION page: a pager of the recommended lessons and/or books. Swiping to a page
 * switches the title and the "see all" footer to that kind.
 */
class OnboardingRecommendationsFragment : BaseMoxyFragment(R.layout.fragment_onboarding_recommendations),
    OnboardingRecommendationsView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingRecommendationsPresenter>

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    /**
     * Moxy keeps the presenter across recreation, so the provider is asked only when no presenter
     * is held.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private var books: List<RecommendationsBooksViewModel> = listOf()
    private var lessons: List<RecommendationsLessonsViewModel> = listOf()
    /**
     * Holds the order of pager positions. The adapter, the page callback and setCurrentPage all
     * index into it.
     */
    private var pages: List<OnboardingRecommendationsType> = listOf()

    /**
     * Injection has to run before anything touches presenter or onboardingCoordinator. The cast
     * throws if the parent is not a FastIosOnboardingFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireParentFragment() as FastIosOnboardingFragment).component.inject(this)
        // Registered before super.onCreate, which restores the pages, so restored pages get their
        // click listeners too.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is OnboardingBooksRecommendationsFragment ->
                    fragment.setItemClickListener { presenter.onBookClicked(it.id) }
                is OnboardingLessonsRecommendationsFragment ->
                    fragment.setItemClickListener { presenter.onLessonClicked(it.courseId, it.id) }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getOrNull ignores positions that pages does not hold, for example while the pager has no
        // adapter or an empty one.
        viewPager().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For example, with pages [LESSONS, BOOKS], a swipe to position 1 calls
                // onCreateRecommendation(BOOKS).
                pages.getOrNull(position)?.let(presenter::onCreateRecommendation)
            }
        })
    }

    override fun setRecommendationTitle(titleRes: Int) {
        requireView().findViewById<TextView>(R.id.recommendation_title).setText(titleRes)
    }

    override fun setRecommendationFooter(footerRes: Int, onClick: () -> Unit) {
        requireView().findViewById<TextView>(R.id.recommendation_footer).apply {
            setText(footerRes)
            // Each call replaces the click listener, so only the latest onClick runs.
            setOnClickListener { onClick() }
        }
    }

    override fun setViewPager(recommendations: RecommendationsViewModel) {
        setPages(recommendations.books, recommendations.lessons)
    }

    /**
     * Lessons get an empty list, so only a books page can appear.
     */
    override fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>) {
        setPages(books, listOf())
    }

    /**
     * Books get an empty list, so only a lessons page can appear.
     */
    override fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>) {
        setPages(listOf(), lessons)
    }

    override fun setCurrentPage(type: OnboardingRecommendationsType) {
        // indexOf gives -1 when the type has no page, and coerceAtLeast(0) then falls back to the
        // first position. For example, pages [BOOKS] with type LESSONS selects item 0. false skips
        // the scroll animation.
        viewPager().setCurrentItem(pages.indexOf(type).coerceAtLeast(0), false)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).setVisible(show)
    }

    override fun moveToBooks() {
        onboardingCoordinator.openBooks()
    }

    override fun moveToCourses() {
        onboardingCoordinator.openCourses()
    }

    override fun moveToBook(bookId: String) {
        onboardingCoordinator.openBook(bookId)
    }

    override fun moveToLesson(courseId: String, lessonId: String) {
        onboardingCoordinator.openLesson(courseId, lessonId)
    }

    /**
     * Lessons come first. The lesson and book pages fill three cells each, so a list with fewer
     * items gets no page.
     */
    private fun setPages(books: List<RecommendationsBooksViewModel>, lessons: List<RecommendationsLessonsViewModel>) {
        // The adapter reads these fields when it creates a page, which can be later than this
        // call.
        this.books = books
        this.lessons = lessons
        // For example, 5 lessons and 2 books give [LESSONS], 3 of each give [LESSONS, BOOKS], and
        // 0 of each give an empty pager.
        pages = listOfNotNull(
            OnboardingRecommendationsType.LESSONS.takeIf { lessons.size >= PAGE_CELLS },
            OnboardingRecommendationsType.BOOKS.takeIf { books.size >= PAGE_CELLS }
        )
        // A new adapter makes the pager rebuild all its pages. FragmentStateAdapter(this) hosts
        // the pages in childFragmentManager, which is where the attach listener in onCreate adds
        // their click listeners.
        viewPager().adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment = when (pages[position]) {
                // Reads the fragment's lists as they are when the page is created, not as they
                // were when the adapter was built.
                OnboardingRecommendationsType.BOOKS -> OnboardingBooksRecommendationsFragment.newInstance(this@OnboardingRecommendationsFragment.books)
                OnboardingRecommendationsType.LESSONS -> OnboardingLessonsRecommendationsFragment.newInstance(this@OnboardingRecommendationsFragment.lessons)
            }
        }
    }

    /**
     * The pager is looked up in the current view on every call and is not cached.
     */
    private fun viewPager() = requireView().findViewById<ViewPager2>(R.id.view_pager)

    companion object {
        // The minimum number of items a list needs before it gets a page.
        private const val PAGE_CELLS = 3

        fun newInstance() = OnboardingRecommendationsFragment()
    }
}
