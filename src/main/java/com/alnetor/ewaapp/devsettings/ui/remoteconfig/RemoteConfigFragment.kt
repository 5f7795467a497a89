/*
 * Shows the parameters of one remote config source as a list and opens a details screen when a row
 * is tapped. The source type travels as its enum name in the fragment arguments and is used both
 * for Dagger injection and as the toolbar title. Data flows from the bindings into ViewState, and
 * the model watcher pushes the items to the adapter. A row click emits ParamClicked, which the
 * bindings turn into OpenParamDetails, and commandsConsumer then performs the fragment
 * transaction. The fragment must be created through newInstance and hosted by DevMenuActivity.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.adapter.delegates.RemoteConfigDelegate
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.di.DaggerRemoteConfigComponent
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.di.RemoteConfigDependencies
import com.alnetor.ewaapp.devsettings.ui.remoteconfigparam.RemoteConfigParamFragment
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.SourceType
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

class RemoteConfigFragment : MviFragment<RemoteConfigFragment.UiEvent, RemoteConfigFragment.ViewState, RemoteConfigFragment.Command>(R.layout.fragment_remote_config) {

    companion object {
        private const val SOURCE_TYPE = "SOURCE_TYPE"

        /**
         * The enum is stored by name so sourceType can restore it with valueOf.
         */
        fun newInstance(sourceType: SourceType) = RemoteConfigFragment().apply {
            arguments = bundleOf(
                SOURCE_TYPE to sourceType.name
            )
        }
    }

    @Inject
    lateinit var bindingsProvider: Provider<RemoteConfigBindings>

    /**
     * The click callback only emits a UI event and never navigates directly, so navigation always
     * goes through the bindings and commandsConsumer.
     */
    private val adapter = ListDifferAdapter(
        EqualsDiffCallback(), setOf(
            RemoteConfigDelegate {
                emitUiEvent(
                    UiEvent.ParamClicked(it)
                )
            }
        )
    )

    /**
     * It is first read in onCreate for injection. Without the SOURCE_TYPE argument, the cast to
     * String fails, so the fragment must come from newInstance.
     */
    private val sourceType: SourceType by lazy {
        SourceType.valueOf(arguments?.get(SOURCE_TYPE) as String)
    }

    /**
     * The exhaustive call makes adding a new Command subtype a compile error until it is handled
     * here.
     */
    override val commandsConsumer = Consumer<Command> { command ->
        when (command) {
            is Command.OpenParamDetails -> openParamDetails(command.details)
        }.exhaustive
    }

    /**
     * A new bindings instance is obtained from the provider on each call.
     */
    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> {
        return bindingsProvider.get()
    }

    /**
     * setItems runs only when the new list is not equal to the previous one, so identical states
     * don't re-submit the list to the adapter.
     */
    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return ModelWatcher.Builder<ViewState>()
            .watch(ViewState::items, { old, new -> new != old }, adapter::setItems)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host activity's component must implement RemoteConfigDependencies, otherwise the
        // cast throws. Injection runs before super.onCreate, so bindingsProvider is already set
        // when the base lifecycle continues.
        DaggerRemoteConfigComponent.factory().create((requireActivity() as DevMenuActivity).component as RemoteConfigDependencies, sourceType).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = sourceType.name
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Navigating back removes this screen from the parent fragment manager's back stack.
            parentFragmentManager.popBackStack()
        }
        // SRC_ATOP paints the icon white while keeping its original transparency.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon?.setColorFilter(
            PorterDuffColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_ATOP
            )
        )
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
    }

    /**
     * The details fragment replaces the shared container and is added to the back stack, so
     * pressing back returns to this list.
     */
    private fun openParamDetails(details: Pair<String, String>) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, RemoteConfigParamFragment.newInstance(details))
            .addToBackStack(null)
            .commit()
    }

    sealed class UiEvent {
        /**
         * The payload is the string pair produced by the clicked row's delegate.
         */
        data class ParamClicked(val payload: Pair<String, String>) : UiEvent()
    }

    /**
     * The list holds the already-transformed rows that the adapter displays as they are.
     */
    data class ViewState(val items: List<IListItem>)

    sealed class Command {
        data class OpenParamDetails(val details: Pair<String, String>) : Command()
    }
}
