/*
 * Connects the container's MVICore features to one another, to the coordinator and to the
 * fragment. Each feature-to-feature mapping returns null where no wish applies. Three error
 * sources are merged into one stream of dialog messages for the fragment. Connections live on the
 * create-destroy binder, except one rate check on the start-stop binder, and clear() disposes
 * three of the features.
 */
package com.alnetor.library.ui.container

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.dagger2.PerScreen
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.R
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature
import com.alnetor.library.ui.container.feature.BookChooserFeature
import com.alnetor.library.ui.container.feature.LibraryRateFeature
import com.alnetor.library_domain.entity.UserInfo
import com.badoo.binder.using
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber
import javax.inject.Inject

/**
 * Feeds the user's info to the shared features, runs the purchase flow and book uploads, shows
 * their errors, and asks for a pending rate dialog or survey each time the library comes back
 * (from the reader).
 */
@PerScreen
internal class LibraryMainContainerBindings @Inject constructor(
    private val userInfoObservable: Observable<UserInfo>,
    private val libraryFeature: LibraryFeature,
    private val libraryRateFeature: LibraryRateFeature,
    private val bookChooserFeature: BookChooserFeature,
    private val userBooksFeature: UserBooksFeature,
    private val errorHandler: ErrorHandlerOverall,
    private val l10nResources: L10nResourcesOverall,
    private val coordinator: LibraryCoordinator,
    private val recommendationsFeature: RecommendationsFeature
) : FragmentBindings<LibraryMainContainerFragment>() {

    /**
     * libraryFeature.news is used three times here, for the chooser, the purchase launcher and
     * errors(), so each news item reaches all of them.
     */
    override fun setupConnections(lifecycleOwner: LibraryMainContainerFragment) {
        createDestroyBinder.apply {
            bind(userInfoObservable to libraryFeature using { LibraryFeature.Wish.UpdateUserInfo(it) })
            // Both features get every UserInfo emission; recommendations take only the language
            // and the active profile from it.
            bind(userInfoObservable to recommendationsFeature using {
                RecommendationsFeature.Wish.UpdateUserInfo(it.appLanguage, it.activeProfile)
            })
            // Only FileChosen turns into an upload wish; other chooser news maps to null, and
            // UnknownFormat is reported through errors() instead.
            bind(bookChooserFeature.news to userBooksFeature using {
                when (it) {
                    is BookChooserFeature.News.FileChosen -> UserBooksFeature.Wish.UploadBook(it.fileUri, it.fileName)
                    else -> null
                }
            })
            // A book chosen before paying is opened once the purchase went through.
            bind(libraryFeature.news to bookChooserFeature using {
                // Completed and cancelled purchases map to opposite chooser wishes; all other
                // library news maps to null.
                when (it) {
                    LibraryFeature.News.PurchaseCompleted -> BookChooserFeature.Wish.CheckForPendingOpening
                    LibraryFeature.News.PurchaseCancelled -> BookChooserFeature.Wish.CancelPendingOpening
                    else -> null
                }
            })
            bind(libraryFeature.news to Consumer<LibraryFeature.News> {
                if (it is LibraryFeature.News.LaunchPurchaseFlow) {
                    // subscriptionFlowLauncher is nullable, and when it is null the launch request
                    // is simply dropped.
                    coordinator.subscriptionFlowLauncher?.launch(it.type)
                }
            })
            // The fragment's UI events feed libraryFeature; only SubscriptionPurchaseCancelled
            // becomes a wish, CancelPurchase.
            bind(lifecycleOwner to libraryFeature using {
                when (it) {
                    LibraryMainContainerFragment.UiEvent.SubscriptionPurchaseCancelled -> LibraryFeature.Wish.CancelPurchase
                    else -> null
                }
            })
            bind(libraryRateFeature.news to Consumer<LibraryRateFeature.News> {
                when (it) {
                    is LibraryRateFeature.News.SurveyRequested ->
                        if (it.isRatingRequested) {
                            // isRatingRequested picks one of the two: the rating, or the survey.
                            coordinator.showRating()
                        } else {
                            // showSurvey is subscribed on the spot, and a failure is only logged
                            // through Timber.
                            coordinator.showSurvey().subscribe({}, Timber::e)
                        }
                }
            })
            // Each message reaches the fragment as its own ShowErrorDialog command.
            bind(errors() to lifecycleOwner.commandsConsumer using {
                LibraryMainContainerFragment.Command.ShowErrorDialog(it)
            })
        }
        // A one-item Observable on the start-stop binder: each start subscribes it again, so the
        // wish is sent once per start.
        startStopBinder.bind(
            Observable.just<LibraryRateFeature.Wish>(LibraryRateFeature.Wish.CheckPendingRateDialogRequest) to libraryRateFeature
        )
    }

    /**
     * Observable.wrap turns each news source into an Observable so ofType and filter can be
     * applied. Library and user-book errors get their text from errorHandler, while UnknownFormat
     * always gets the generic something-went-wrong string; merge interleaves the three sources in
     * arrival order.
     */
    private fun errors(): Observable<String> = Observable.merge(
        Observable.wrap(libraryFeature.news)
            .ofType(LibraryFeature.News.ErrorOccurred::class.java)
            .map { errorHandler.getMessageByError(it.error) },
        Observable.wrap(userBooksFeature.news)
            .ofType(UserBooksFeature.News.ErrorOccurred::class.java)
            .map { errorHandler.getMessageByError(it.error) },
        Observable.wrap(bookChooserFeature.news)
            .filter { it is BookChooserFeature.News.UnknownFormat }
            .map { l10nResources.getString(R.string.alert_something_went_wrong) }
    )

    /**
     * The shared features live as long as the container's graph.
     */
    override fun clear() {
        // Only these three features are disposed here.
        libraryFeature.dispose()
        recommendationsFeature.dispose()
        userBooksFeature.dispose()
    }
}
