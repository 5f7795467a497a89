/*
 * Wraps a consumer of book chooser wishes so that choosing a book depends on premium status read
 * from the library feature. Other wishes pass through unchanged.
 */
package com.alnetor.library.ui.main.middleware

import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.container.feature.BookChooserFeature
import com.alnetor.library_domain.BookType
import io.reactivex.functions.Consumer

class LibraryFeatureMiddleware(
    private val wrapped: Consumer<BookChooserFeature.Wish>,
    private val libraryFeature: LibraryFeature
) : Consumer<BookChooserFeature.Wish> {

    override fun accept(wish: BookChooserFeature.Wish) {
        when(wish) {
            is BookChooserFeature.Wish.ChooseBook -> {
                // isUserPremium is nullable, so both false and null mean not premium and start the
                // purchase flow.
                if (libraryFeature.state.isUserPremium != true) {
                    libraryFeature.accept(
                        LibraryFeature.Wish.LaunchPurchaseFlow(
                            BookType.BOOK
                        )
                    )
                    // The original ChooseBook wish is dropped. The wrapped consumer gets only
                    // ChooseBookPending, and only after the purchase flow wish has been sent.
                    wrapped.accept(BookChooserFeature.Wish.ChooseBookPending)
                } else {
                    wrapped.accept(wish)
                }
            }
            else ->
                wrapped.accept(wish)
        }
    }
}
