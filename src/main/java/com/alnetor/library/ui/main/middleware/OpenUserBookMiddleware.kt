/*
 * Wraps a fragment command consumer so that OpenReader reaches it only for premium users. All
 * other commands are forwarded unchanged.
 */
package com.alnetor.library.ui.main.middleware

import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.main.LibraryMainFragment.Command
import com.alnetor.library_domain.BookType
import io.reactivex.functions.Consumer

class OpenUserBookMiddleware(
    private val wrapped: Consumer<Command>,
    private val libraryFeature: LibraryFeature,
) : Consumer<Command> {

    override fun accept(command: Command) {
        when (command) {
            is Command.OpenReader -> {
                // Only an explicit true forwards the command, while false or null start the
                // purchase flow.
                if (libraryFeature.state.isUserPremium == true) {
                    wrapped.accept(command)
                } else {
                    // Here the command is not forwarded at all, so the wrapped consumer never sees
                    // it.
                    libraryFeature.accept(
                        LibraryFeature.Wish.LaunchPurchaseFlow(
                            BookType.BOOK
                        )
                    )
                }
            }
            else ->
                wrapped.accept(command)
        }
    }
}
