/*
 * Shows three recommended lessons, each with its title and a lesson image, and passes taps on a
 * cell to a listener. Unlike the book page, this fragment reads the lesson list from its arguments
 * in onViewCreated. A one-shot layout listener waits for the root view to get real dimensions and
 * then sizes the three cells as equal squares. Images load through Glide as bitmaps with a
 * circular gray placeholder. A custom target trims transparent rows off the bottom of each bitmap
 * before showing it, and shows the placeholder instead when nothing visible is found.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsLessonsViewModel

class OnboardingLessonsRecommendationsFragment : Fragment() {

    lateinit var lessonsViews: List<ViewGroup>
    /**
     * The default is a no-op, so taps before setItemClickListener is called are ignored.
     */
    private var itemClickListener: (RecommendationsLessonsViewModel) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_onboarding_recommendations_lessons, container, false
        )
        lessonsViews = listOf(
            view.findViewById(R.id.lesson1),
            view.findViewById(R.id.lesson2),
            view.findViewById(R.id.lesson3)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key give an empty list.
        val lessons: List<RecommendationsLessonsViewModel> = arguments
            ?.getParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS)?.map {
                it as RecommendationsLessonsViewModel
            } ?: listOf()

        lessonsViews.forEachIndexed { index, lesson ->
            setLessonCell(lesson, lessons[index])
            lesson.setOnClickListener { itemClickListener(lessons[index]) }
        }

        // Width and height are 0 until layout has run, so the listener ignores passes without a
        // real size.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.width > 0 && view.height > 0) {
                    // The listener removes itself so the resize runs once and does not repeat on
                    // the layout it triggers.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The side is 56% of the width, capped at half the height; for a 500x800 view,
                    // min(280, 400) gives 280x280 cells.
                    val size = minOf((view.width * .56).toInt(), (view.height / 2))
                    // Assigning layoutParams again makes each cell request a new layout with the
                    // new size.
                    lessonsViews.forEach { lesson ->
                        lesson.layoutParams = lesson.layoutParams.apply {
                            height = size
                            width = size
                        }
                    }
                }
            }
        })
    }

    fun setItemClickListener(listener: (RecommendationsLessonsViewModel) -> Unit) {
        itemClickListener = listener
    }

    private fun setLessonCell(
        cell: ViewGroup,
        lesson: RecommendationsLessonsViewModel
    ) {
        cell.findViewById<TextView>(R.id.details_text_view).run {
            text = lesson.title
            background = null
        }

        // A new placeholder is made for each cell by decoding the gray circle and wrapping it as a
        // circular drawable, and it is used for both loading and error.
        val bitmap = BitmapFactory.decodeResource(
            cell.context.resources, R.drawable.gray_circle)
        val placeholder = RoundedBitmapDrawableFactory
            .create(cell.context.resources, bitmap).apply {
                isCircular = true
            }

        Glide.with(cell.context)
            .asBitmap()
            .load(lesson.imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .fitCenter()
            .into(object :
                BitmapImageViewTarget(cell.findViewById(R.id.lesson_image_view)) {
                    override fun setResource(resource: Bitmap?) {
                        super.setResource(resource)
                        // A null bitmap falls back to the circular placeholder.
                        if (resource == null) {
                            view.setImageDrawable(placeholder)
                            return
                        }
                        // Crops transparent rows off the bottom: scans the center column
                        // upwards to the middle for the first non-transparent pixel.
                        val pixelX = resource.width / 2
                        var pixelY = resource.height - 1
                        val centerY = resource.height / 2
                        var hasVisiblePixels = false
                        // This holds for any height of at least 1, so the scan always starts from
                        // the bottom row.
                        if (centerY <= pixelY) {
                            while (true) {
                                // Shifting the ARGB pixel right by 24 leaves its alpha, which is
                                // nonzero for any pixel that is not fully transparent.
                                if (resource.getPixel(pixelX, pixelY) ushr 24 != 0) {
                                    hasVisiblePixels = true
                                    break
                                }
                                // The scan stops after the middle row; nothing above the middle is
                                // checked.
                                if (pixelY != centerY) {
                                    pixelY--
                                } else break
                            }
                        }
                        // If no visible pixel is found in the lower half of the center column, the
                        // image is treated as empty.
                        if (!hasVisiblePixels) pixelY = 0
                        // A cut at row 0, from an empty scan or a one-row bitmap, shows the
                        // placeholder instead of a cropped image.
                        if (pixelY == 0) {
                            view.setImageDrawable(placeholder)
                            return
                        }
                        // Keeps rows 0 through pixelY; e.g. height 100 with the first visible
                        // pixel from the bottom at row 80 gives an 81-row bitmap.
                        view.setImageBitmap(
                            Bitmap.createBitmap(resource, 0, 0, resource.width, pixelY + 1)
                        )
                    }
                })
    }

    companion object {

        private const val EXTRA_RECOMMENDATIONS_LESSONS = "EXTRA_RECOMMENDATIONS_LESSONS"

        /**
         * The lessons go into the arguments as a parcelable array, which onViewCreated reads under
         * the same key.
         */
        fun newInstance(
            lessons: List<RecommendationsLessonsViewModel>
        ) = OnboardingLessonsRecommendationsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS, lessons.toTypedArray())
            }
        }
    }
}
