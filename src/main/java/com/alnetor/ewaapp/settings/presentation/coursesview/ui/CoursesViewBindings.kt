/*
 * Wires the courses-view feature to its bottom sheet fragment. Feature state goes through the
 * transformer to the view, and UI select events become feature wishes. Feature news become
 * fragment commands: progress while changing, dismiss once changed. A separate subscription to the
 * same news saves the chosen view through the user interactor, but only when it differs from the
 * user's current value. The feature is disposed in clear.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewScope
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer.CoursesViewTransformer
import com.alnetor.extensions.wrap
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

@CoursesViewScope
class CoursesViewBindings @Inject constructor(
        private val transformer: CoursesViewTransformer,
        private val coursesViewFeature: CoursesViewFeature,
        private val userInteractor: UserInteractor
) : FragmentBindings<CoursesViewFragment>() {

    override fun setupConnections(lifecycleOwner: CoursesViewFragment) {

        // The transformer turns each feature state into the fragment's ViewModel, whose items the
        // fragment hands to its list adapter.
        viewBinder.bind(coursesViewFeature to lifecycleOwner using transformer)

        // The when is the lambda's result, so it must be exhaustive over the sealed UiEvent;
        // adding a UiEvent subclass without a branch here fails to compile.
        viewBinder.bind(lifecycleOwner to coursesViewFeature using { uiEvent: CoursesViewFragment.UiEvent ->
            when (uiEvent) {
                is CoursesViewFragment.UiEvent.SelectCoursesView -> CoursesViewFeature.Wish.SelectCoursesView(uiEvent.coursesView)
            }
        })

        // Each news maps to one command. CoursesViewChanging shows the progress overlay and
        // CoursesViewChanged closes the sheet, with the same exhaustiveness rule as above.
        viewBinder.bind(coursesViewFeature.news to lifecycleOwner.commandsConsumer using { news: CoursesViewFeature.News ->
            when (news) {
                is CoursesViewFeature.News.CoursesViewChanging -> CoursesViewFragment.Command.ShowProgress
                is CoursesViewFeature.News.CoursesViewChanged -> CoursesViewFragment.Command.DismissDialog
            }
        })

        // Persist the selected view only when it differs from the user's current one
        createDestroyBinder.bind(coursesViewFeature.news.wrap()
                .ofType<CoursesViewFeature.News.CoursesViewChanged>()
                .filter { it.coursesView != userInteractor.getUser().coursesView } to Consumer<CoursesViewFeature.News.CoursesViewChanged> {
            // The Completable is subscribed right here and only errors are handled, by logging
            // them. Example: the user is on view A and taps A again. The filter drops the news, so
            // nothing is saved, yet the dialog still dismisses through the news binding above.
            userInteractor.setCoursesView(it.coursesView)
                    .subscribeBy(onError = { throwable -> Timber.e(throwable) })
        })
    }

    override fun clear() {
        // Disposes the injected feature; the user interactor is left untouched.
        coursesViewFeature.dispose()
    }
}
