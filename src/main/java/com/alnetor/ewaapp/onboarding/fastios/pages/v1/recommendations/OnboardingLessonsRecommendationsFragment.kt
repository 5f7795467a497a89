/*
 * Shows three recommended lessons during onboarding, each a square cell with a title and a round
 * image. newInstance puts the lessons into the arguments as a parcelable array; onViewCreated
 * reads them, fills the three cells found in onCreateView and hooks their clicks to the stored
 * listener. After the first layout with a nonzero size, every cell is resized to one square side
 * derived from the fragment's view. Each image loads as a bitmap and is trimmed at the bottom, and
 * a gray circle is shown when nothing usable remains.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsLessonsViewModel

class OnboardingLessonsRecommendationsFragment: Fragment() {

    internal lateinit var lessonsViews: List<ViewGroup>

    /**
     * Starts as a no-op, so clicks before setItemClickListener is called are ignored.
     */
    private var itemClickListener: ((RecommendationsLessonsViewModel) -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_recommendations_lessons, container, false)
        lessonsViews = listOf(
            view.findViewById(R.id.lesson1),
            view.findViewById(R.id.lesson2),
            view.findViewById(R.id.lesson3),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in onCreate; cell i uses lessons[i], so at least three lessons are
        // expected.
        val lessons = arguments?.getParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS)
            ?.map{ it as RecommendationsLessonsViewModel}
            ?: listOf()
        lessonsViews.forEachIndexed { index, lesson ->
            setLessonCell(lesson, lessons[index])
            lesson.setOnClickListener { itemClickListener(lessons[index]) }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Layout can fire while the view is still zero-sized; the listener is removed only
                // once a real size is known, so the resize runs a single time.
                if (view.width > 0 && view.height > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The side is 56% of the width but at most half the height, e.g. width 1000
                    // and height 1200 give min(560, 600) = 560.
                    val size = minOf((view.width * LESSONS_WIDTH_TO_SCREEN_SIZE_RATIO).toInt(), view.height/2)
                    // скорректируем размеры для уроков
                    lessonsViews.forEach {
                        val layoutParams = it.layoutParams
                        layoutParams.height = size
                        layoutParams.width = size
                        it.layoutParams = layoutParams
                    }
                }
            }

        })
    }

    fun setItemClickListener (listener: (recommendationsLessonsViewModel: RecommendationsLessonsViewModel) -> Unit) {
        itemClickListener = listener
    }

    private fun setLessonCell(viewGroup: ViewGroup, viewModel: RecommendationsLessonsViewModel) {
        viewGroup.findViewById<TextView>(com.alnetor.ewaapp.R.id.details_text_view).also { textView ->
            textView.text = viewModel.title
            textView.background = null
        }
        val originalBitmap = BitmapFactory.decodeResource(viewGroup.context.resources, R.drawable.gray_circle)
        val roundedBitmap = RoundedBitmapDrawableFactory.create(viewGroup.context.resources, originalBitmap)
        roundedBitmap.isCircular = true
        val imageView: ImageView = viewGroup.findViewById(com.alnetor.ewaapp.R.id.lesson_image_view)

        Glide.with(viewGroup.context)
            .asBitmap()
            .load(viewModel.imageUrl)
            .placeholder(roundedBitmap)
            .error(roundedBitmap)
            .fitCenter()
            .into(object : BitmapImageViewTarget(imageView) {
                // Trims transparent space at the bottom of the loaded image by scanning the center
                // column for the lowest row that is not fully transparent.
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    if (resource == null) {
                        view.setImageDrawable(roundedBitmap)
                        return
                    }
                    val x = resource.width/2
                    var cropableY = resource.height-1
                    var isCropable = false
                    val minY = resource.height/2
                    // ищем снизу (до середины) первую строку с непрозрачным пикселем по центру
                    while (cropableY >= minY) {
                        // getPixel returns an ARGB int, so shifting right by 24 leaves the alpha;
                        // any nonzero alpha counts as visible.
                        if ((resource.getPixel(x, cropableY) ushr 24) != 0) {
                            isCropable = true
                            break
                        }
                        cropableY--
                    }
                    // With no visible pixel in the lower half, the image is treated as empty.
                    if (!isCropable) cropableY = 0
                    // проверяем, существует ли обрезанное изображение
                    if (cropableY == 0){
                        //  показываем плейсхолдер
                        view.setImageDrawable(roundedBitmap)
                        return
                    }
                    // обрезаем изображение снизу по найденной строке
                    val croppedBmp = Bitmap.createBitmap(resource, 0, 0, resource.width, cropableY)

                    // The bitmap shown keeps rows 0 to cropableY - 1: for a 200-pixel-tall image
                    // whose lowest visible center pixel is in row 180, the scan covers rows 199
                    // down to 100 and the result is 180 pixels tall.
                    view.setImageBitmap(croppedBmp)
                }

            }
            )
    }

    companion object {
        private const val EXTRA_RECOMMENDATIONS_LESSONS = "EXTRA_RECOMMENDATIONS_LESSONS"
        private const val LESSONS_WIDTH_TO_SCREEN_SIZE_RATIO = 0.56

        fun newInstance(lessons: List<RecommendationsLessonsViewModel>): OnboardingLessonsRecommendationsFragment {
            return OnboardingLessonsRecommendationsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS, lessons.toTypedArray())
                arguments = bundle
            }
        }
    }

}
