/*
 * Shows three recommended books, each cell with its author, title and cover image, and passes taps
 * on a cell to a listener the caller supplies. newInstance puts the list into the fragment
 * arguments as a parcelable array, and onCreate reads it back into books. onCreateView then finds
 * the three cell containers, and onViewCreated fills each cell from the book at the same index and
 * sets its click handler. Cells pair with books by position, so only the first three books appear.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsBooksViewModel

class OnboardingBooksRecommendationsFragment : Fragment() {

    private lateinit var books: List<RecommendationsBooksViewModel>

    private lateinit var bookViews: List<ViewGroup>

    /**
     * While this is null, taps on a cell do nothing because of the null-safe invoke.
     */
    private var itemClickListener: ((RecommendationsBooksViewModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key give an empty list.
        books = arguments?.getParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS)?.map {
            it as RecommendationsBooksViewModel
        } ?: listOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_onboarding_recommendations_books, container, false
        )
        bookViews = listOf(
            view.findViewById(R.id.book1),
            view.findViewById(R.id.book2),
            view.findViewById(R.id.book3)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bookViews.forEachIndexed { index, book ->
            setBookCell(book, books[index])
            // The lambda captures the index and looks up the book only when the tap happens.
            book.setOnClickListener { itemClickListener?.invoke(books[index]) }
        }
    }

    fun setItemClickListener(listener: (RecommendationsBooksViewModel) -> Unit) {
        itemClickListener = listener
    }

    private fun setBookCell(
        cell: ViewGroup, book: RecommendationsBooksViewModel
    ) {
        cell.findViewById<TextView>(R.id.author_name).text = book.author
        cell.findViewById<TextView>(R.id.book_title).text = book.title
        // The gray rectangle shows while loading and stays if the load fails; centerCrop fills the
        // whole image view.
        Glide.with(cell.context)
            .load(book.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.gray_rectangle)
            .error(R.drawable.gray_rectangle)
            .into(cell.findViewById<ImageView>(R.id.book_image))
    }

    companion object {

        private const val EXTRA_RECOMMENDATIONS_BOOKS = "EXTRA_RECOMMENDATIONS_BOOKS"

        /**
         * The list is copied into an array in the arguments Bundle, which onCreate reads under the
         * same key.
         */
        fun newInstance(
            books: List<RecommendationsBooksViewModel>
        ) = OnboardingBooksRecommendationsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS, books.toTypedArray())
            }
        }
    }
}
