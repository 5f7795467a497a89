/*
 * Shows one explanation card in a lesson. The exercise is read from the arguments, three text
 * views are filled, and the video view reports progress to a progress bar. The share button starts
 * hidden. The Moxy presenter decides whether to call showShareButton and controls the hint through
 * showShareHint and hideShareHint. At the same time, the lesson's image URL is loaded once into
 * coverUrl for the Instagram share. Playback starts through the public startPlayVideo and
 * startVideoByPause; onPause pauses it, and onDestroyView releases the player and the view
 * references.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainExercise
import com.alnetor.ewaapp.presentation.lesson.di.LessonInjector
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.BaseExplainFragment
import com.alnetor.ewaapp.ui.improvedMediaPlayer.ImprovedVideoPlayerListener
import com.alnetor.ewaapp.ui.improvedMediaPlayer.ImprovedVideoView
import com.alnetor.share.InstagramExplanationShareParams
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.ShareDialogFragment
import com.alnetor.share.ui.sharehint.ShareHintView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.ktx.moxyPresenter
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

/**
 * An explanation card: a short video with the phrase, its translation and a description. The
 * card can be shared when remote config allows it for explanations.
 */
class ExplainExerciseFragment : BaseExplainFragment<ExplainExercise>(R.layout.fragment_explain_exercise),
    ExplainExerciseView {

    /**
     * moxyPresenter calls this provider only when Moxy holds no presenter for this view, so one
     * presenter can outlive a recreated fragment.
     */
    @Inject
    lateinit var presenterProvider: Provider<ExplainExercisePresenter>

    private val presenter: ExplainExercisePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var coursesRepository: CommonCoursesRepository

    /**
     * Read from the arguments on every access. newInstance is what stores the exercise, and the !!
     * fails at once if it is missing.
     */
    override val explainExercise: ExplainExercise
        get() = requireArguments().getParcelable(EXTRA_EXERCISE)!!

    private var videoView: ImprovedVideoView? = null
    private var shareButton: View? = null
    private var shareHintView: ShareHintView? = null

    /** The lesson's image: the cover of the Instagram story, as a book's cover is for a book. */
    private var coverUrl = ""
    /**
     * Disposed in onDestroyView, so the cover load ends together with the view.
     */
    private var coverDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider and coursesRepository are
        // set before any later step reads them.
        LessonInjector.getInstance().lessonComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exercise = explainExercise
        view.findViewById<TextView>(R.id.text_view).text = exercise.text
        view.findViewById<TextView>(R.id.translation_text_view).text = exercise.translation
        view.findViewById<TextView>(R.id.description_text_view).text = exercise.description

        val progressBar = view.findViewById<ProgressBar>(R.id.video_progress_bar)
        videoView = view.findViewById<ImprovedVideoView>(R.id.video_view).apply {
            playerListener = object : ImprovedVideoPlayerListener {
                // Progress arrives as current and total: (1500, 6000) sets max to 6000 and
                // progress to 1500, a quarter of the bar.
                override fun onProgressChanged(current: Int, total: Int) {
                    progressBar.max = total
                    progressBar.progress = current
                }
            }
            // If videoItem, playlist or medium is null, no URI is set and nothing can play.
            exercise.videoItem?.playlist?.medium?.let { setVideoURI(Uri.parse(it)) }
            // A tap replays the video from the start.
            setOnClickListener { startPlayVideo() }
        }
        // Stays hidden until the presenter calls showShareButton.
        shareButton = view.findViewById<View>(R.id.share_button).apply { visibility = View.GONE }
        shareHintView = view.findViewById<ShareHintView>(R.id.share_hint_view).apply {
            // The tap goes only to the presenter; the hint disappears when the presenter calls
            // hideShareHint.
            setOnClickListener { presenter.onShareHintHide(exercise.lessonId) }
        }
        presenter.showShareButtonIfSupported(exercise.lessonId, exercise.id)
        // Only the first emission is used. A lesson without an image, or a load error that is only
        // logged, leaves coverUrl empty, and sharing then passes an empty cover.
        coverDisposable = coursesRepository.getLessonById(exercise.lessonId)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ coverUrl = it.image?.toString().orEmpty() }, Timber::e)
    }

    override fun onPause() {
        super.onPause()
        // VideoView keeps its position when paused, so startVideoByPause can continue from there.
        videoView?.pause()
    }

    override fun onDestroyView() {
        // Releases the cover load and the player before the views go. The nulled fields turn later
        // calls such as startPlayVideo into no-ops.
        coverDisposable?.dispose()
        videoView?.playerListener = null
        videoView?.stopPlayback()
        videoView = null
        shareButton = null
        shareHintView = null
        super.onDestroyView()
    }

    /**
     * Plays the video from its start; called when the card is first shown.
     */
    fun startPlayVideo() {
        videoView?.apply {
            seekTo(0)
            start()
        }
    }

    /**
     * Goes on with a paused video; called when the card is shown again.
     */
    fun startVideoByPause() {
        // Does nothing while playing; a paused video resumes from where it stopped.
        videoView?.takeIf { !it.isPlaying }?.start()
    }

    override fun showShareButton(shareAnalyticParams: ShareAnalyticParams) {
        // The listener is set here because it needs the analytics params that the presenter
        // supplies.
        shareButton?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The tap is tracked before openShareDialog, even when the dialog then does not
                // open.
                presenter.trackShareTappedEvent(explainExercise.lessonId)
                openShareDialog(shareAnalyticParams)
            }
        }
    }

    override fun showShareHint() {
        shareHintView?.showHint()
    }

    override fun hideShareHint() {
        shareHintView?.hide()
    }

    private fun openShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        // A commit after the state is saved would throw IllegalStateException, so the tap is
        // dropped instead.
        if (parentFragmentManager.isStateSaved) return
        val exercise = explainExercise
        // The dialog is added by class together with its arguments. Instagram is the only share
        // type in the map, and null texts are sent as empty strings.
        parentFragmentManager.beginTransaction()
            .add(
                ShareDialogFragment::class.java,
                bundleOf(
                    ShareDialogFragment.SHARE_CONTENT to mapOf(
                        ShareTypes.INSTAGRAM to InstagramExplanationShareParams(
                            uriImage = coverUrl,
                            description = exercise.description.orEmpty(),
                            originalText = exercise.text.orEmpty(),
                            translation = exercise.translation.orEmpty()
                        )
                    ),
                    ShareDialogFragment.SHARE_ANALYTIC_PARAMS to shareAnalyticParams
                ),
                null
            )
            .commit()
    }

    companion object {
        private const val EXTRA_EXERCISE = "extra_exercise"

        @JvmStatic
        fun newInstance(exercise: ExplainExercise) = ExplainExerciseFragment().apply {
            arguments = bundleOf(EXTRA_EXERCISE to exercise)
        }
    }
}
