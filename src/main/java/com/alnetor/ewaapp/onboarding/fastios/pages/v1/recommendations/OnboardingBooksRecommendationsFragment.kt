/*
 * Shows three recommended books during onboarding, each with author, title and a cover image.
 * newInstance stores the list as a parcelable array in the arguments, and onCreate reads it back
 * into books. onCreateView collects the three cell containers, and onViewCreated then fills each
 * cell and routes its clicks to the listener set from outside.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsBooksViewModel

class OnboardingBooksRecommendationsFragment : Fragment() {

    /**
     * Falls back to an empty list when the arguments or the array are absent; each cell reads the
     * item at its own index, so the list needs at least as many entries as there are cells.
     */
    private lateinit var books: List<RecommendationsBooksViewModel>
    private lateinit var bookViews: List<ViewGroup>
    /**
     * Stays null until setItemClickListener is called, so a click before then does nothing.
     */
    private var itemClickListener: ((RecommendationsBooksViewModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        books = arguments?.getParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS)
            ?.map{ it as RecommendationsBooksViewModel }
            ?: listOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_onboarding_recommendations_books, container, false)
        bookViews = listOf(
            view.findViewById(R.id.book1),
            view.findViewById(R.id.book2),
            view.findViewById(R.id.book3),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookViews.forEachIndexed { index, bookView ->
            setBookCell(bookView, books[index])
            // The listener is read when the click happens, so one set after the view was built
            // still receives clicks.
            bookView.setOnClickListener { itemClickListener?.invoke(books[index]) }
        }
    }

    fun setItemClickListener (listener: (recommendationsBooksViewModel: RecommendationsBooksViewModel) -> Unit) {
        itemClickListener = listener
    }

    private fun setBookCell(viewGroup: ViewGroup, viewModel: RecommendationsBooksViewModel) {
        viewGroup.findViewById<TextView>(R.id.author_name).text = viewModel.author
        viewGroup.findViewById<TextView>(R.id.book_title).text = viewModel.title
        // The gray rectangle is shown while the cover loads and again if loading fails.
        Glide.with(viewGroup.context)
            .load(viewModel.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.gray_rectangle)
            .error(R.drawable.gray_rectangle)
            .into(viewGroup.findViewById<ImageView>(R.id.book_image))
    }

    companion object {
        private const val EXTRA_RECOMMENDATIONS_BOOKS = "EXTRA_RECOMMENDATIONS_BOOKS"

        fun newInstance(books: List<RecommendationsBooksViewModel>): OnboardingBooksRecommendationsFragment {
            return OnboardingBooksRecommendationsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS, books.toTypedArray())
                arguments = bundle
            }
        }
    }
}
