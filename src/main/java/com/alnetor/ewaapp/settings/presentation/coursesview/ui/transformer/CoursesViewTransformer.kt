/*
 * Turns each emitted courses-view feature state into a screen view model whose list holds one
 * checkable item per available courses view. invoke maps the state stream, createItems builds the
 * items, and getTitle supplies each item's localized label through the injected provider.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewScope
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.models.CoursesViewAdapterItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@CoursesViewScope
class CoursesViewTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider
) : Connector<CoursesViewFeature.State, CoursesViewFragment.ViewModel> {

    /**
     * A new ViewModel is built from scratch on every state emission, and nothing is kept between
     * emissions.
     */
    override fun invoke(states: ObservableSource<out CoursesViewFeature.State>): ObservableSource<CoursesViewFragment.ViewModel> =
        states.wrap().map { state ->
            CoursesViewFragment.ViewModel(
                items = createItems(state),
            )
        }

    private fun createItems(state: CoursesViewFeature.State): List<IListItem> {
        val items = mutableListOf<IListItem>()
        // Items follow the order of availableCoursesViews, and an empty list gives an empty list.
        // Only entries equal to selectedCoursesView are checked, so if the selection is not among
        // them, nothing is checked.
        state.availableCoursesViews.forEach { coursesView ->
            val item = CoursesViewAdapterItem(
                title = getTitle(coursesView),
                isChecked = coursesView == state.selectedCoursesView,
                coursesView = coursesView
            )
            items.add(item)
        }
        return items
    }

    private fun getTitle(coursesView: User.CoursesView) =
        l10nResourcesProvider.getString(
            when (coursesView) {
                User.CoursesView.TREE -> R.string.settings_courses_view_tree
                User.CoursesView.ROADMAP -> R.string.settings_courses_view_roadmap
            }
        )
}
