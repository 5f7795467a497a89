/*
 * Shows a developer screen that lists evaluated experiments in a RecyclerView and offers toolbar
 * actions to refresh or drop them. Toolbar taps become UiEvent values passed to emitUiEvent,
 * incoming ViewState reaches the screen through the ModelWatcher, and Command values are shown as
 * toasts. Injection must run in onCreate before anything reads bindingsProvider.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.devsettings.ui.experiments.adapter.ExperimentsDelegate
import com.alnetor.ewaapp.devsettings.ui.experiments.di.DaggerDevExperimentsComponent
import com.alnetor.ewaapp.devsettings.ui.experiments.di.DevExperimentsDependencies
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.utils.extensions.toast
import com.alnetor.recyclerview.IListItem
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class DevExperimentsFragment :
    MviFragment<
            DevExperimentsFragment.UiEvent,
            DevExperimentsFragment.ViewState,
            DevExperimentsFragment.Command
            >(R.layout.fragment_dev_experiments) {

    @Inject
    lateinit var bindingsProvider: Provider<DevExperimentsBindings>

    // Created with the fragment, so it outlives each view the fragment creates; onDestroyView
    // detaches it from the RecyclerView.
    private val adapter = ListDifferAdapter(
        EqualsDiffCallback(),
        setOf(ExperimentsDelegate())
    )

    // Reads the lateinit provider, so it only works after the inject call in onCreate has run.
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> =
        bindingsProvider.get()

    sealed class UiEvent {
        object RefreshClick : UiEvent()
        object DropClick : UiEvent()
    }

    data class ViewState(
        val items: List<IListItem>
    )

    sealed class Command {
        data class Toast(val message: String) : Command()
    }

    // Each Toast command is shown on the hosting activity; requireActivity throws if the fragment
    // is not attached.
    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.Toast -> {
                requireActivity().toast(command.message)
            }
        }
    }

    // The adapter gets a list only when the new items are not equal to the previous ones, so a
    // repeated equal state does not re-submit the list.
    override fun getModelWatcher(): ModelWatcher<ViewState>? =
            ModelWatcher.Builder<ViewState>()
                .watch(
                    ViewState::items,
                    { previous, current -> current != previous },
                    adapter::setItems
                )
                .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both casts throw if the host is not a DevMenuActivity or its component does not
        // implement DevExperimentsDependencies. The call comes before super.onCreate so that
        // bindingsProvider is set before the base class's onCreate runs.
        DaggerDevExperimentsComponent.factory()
            .create(
                dependencies = (requireActivity() as DevMenuActivity).component as DevExperimentsDependencies
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // toolbar
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }

            // Tints the back icon white; if the toolbar has no navigation icon, this step does
            // nothing.
            navigationIcon?.colorFilter =
                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

            // findItem returns null when the menu lacks this id, and then no listener is set.
            menu.findItem(R.id.refresh_button)?.apply {
                setOnMenuItemClickListener {
                    emitUiEvent(UiEvent.RefreshClick)
                    // Returning true marks the tap as handled.
                    return@setOnMenuItemClickListener true
                }
            }

            menu.findItem(R.id.drop_button)?.apply {
                setOnMenuItemClickListener {
                    emitUiEvent(UiEvent.DropClick)
                    return@setOnMenuItemClickListener true
                }
            }
        }

        // init rv
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).apply {
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DevExperimentsFragment.adapter
        }
    }

    override fun onDestroyView() {
        // Clears the link from the destroyed view to the fragment-lived adapter before the base
        // teardown.
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.adapter = null
        super.onDestroyView()
    }
}
