/*
 * Bottom sheet dialog that lists courses view options and lets the user pick one. It builds its
 * own Dagger component from the constructor dependencies, injects a bindings provider and hands
 * the bindings to the MVI base class. A tapped row emits SelectCoursesView. ViewModel items reach
 * the list adapter through the model watcher. Commands either overlay a progress spinner on the
 * dialog's coordinator layout or dismiss the sheet.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.BottomSheetDialogMviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewDependencies
import com.alnetor.ewaapp.settings.presentation.coursesview.di.DaggerCoursesViewComponent
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.CoursesViewDiffCallback
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.delegates.CoursesViewAdapterDelegate
import com.alnetor.ewaapp.utils.extensions.inflate
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class CoursesViewFragment(private val dependencies: CoursesViewDependencies) : BottomSheetDialogMviFragment<CoursesViewFragment.UiEvent, CoursesViewFragment.ViewModel, CoursesViewFragment.Command>(R.layout.fragment_courses_view) {

    /**
     * Lazy, so one adapter instance serves both the RecyclerView and the model watcher. The
     * delegate's click callback turns the chosen view into a UiEvent.
     */
    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
                diffCallback = CoursesViewDiffCallback(),
                delegates = setOf(
                        CoursesViewAdapterDelegate { coursesView ->
                            emitUiEvent(UiEvent.SelectCoursesView(coursesView))
                        }

                )
        )
    }

    @Inject
    lateinit var bindingsProvider: Provider<CoursesViewBindings>

    /**
     * The when is the receiver of exhaustive, which makes it an expression, so every Command
     * subclass needs a branch.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.DismissDialog -> dismiss()
            is Command.ShowProgress -> showProgress()
        }.exhaustive
    }

    /**
     * bindingsProvider is a lateinit set only by injection in onCreate, so calling this earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun provideBindings(): FragmentBindings<out BottomSheetDialogMviFragment<UiEvent, ViewModel, Command>> = bindingsProvider.get()

    override fun getModelWatcher(): ModelWatcher<ViewModel> = com.badoo.mvicore.modelWatcher {
        ViewModel::items { adapter.setItems(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so bindingsProvider is already set while the base
        // class's onCreate runs.
        DaggerCoursesViewComponent.factory()
                .create(dependencies)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    private fun showProgress() {
        // The coordinator is looked up through the dialog's window rather than the fragment view.
        // If the window or that view is null, the null-checked calls skip the overlay.
        requireDialog().window?.findViewById<CoordinatorLayout>(R.id.coordinator)?.let { layout ->
            layout.addView(layout.inflate(R.layout.circle_progress_layout))
        }
    }

    /**
     * The only event the sheet emits; the bindings map it one-to-one to the feature's
     * SelectCoursesView wish.
     */
    sealed class UiEvent {
        data class SelectCoursesView(val coursesView: User.CoursesView) : UiEvent()
    }

    /**
     * Rows built by the transformer; the model watcher pushes them to the adapter when the list
     * changes.
     */
    data class ViewModel(val items: List<IListItem>)

    /**
     * Produced from feature news by the bindings: ShowProgress while the change is in flight,
     * DismissDialog once it has finished.
     */
    sealed class Command {
        object ShowProgress : Command()
        object DismissDialog : Command()
    }
}
