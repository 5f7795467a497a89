/*
 * Shows a list of filters for one filter type on an MVI base class. Taps on filter rows and retry
 * buttons become UiEvent values through emitUiEvent. ViewModel updates reach the screen through
 * the model watcher, which sets the toolbar title and hands the item list to the differ adapter.
 * Commands arrive at commandsConsumer and become navigation calls on the injected coordinator.
 * Injection runs in onCreate before super.onCreate, using the filter type read from the parcelable
 * Args.
 */
package com.alnetor.library.ui.filters

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.exhaustive
import com.alnetor.library.R
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.filters.adapter.FiltersDiffCallback
import com.alnetor.library.ui.filters.adapter.delegates.FilterAdapterDelegate
import com.alnetor.library.ui.filters.di.DaggerFiltersComponent
import com.alnetor.library.ui.filters.di.FiltersDependencies
import com.alnetor.library.utils.FragmentArgs
import com.alnetor.library_domain.entity.Filter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject
import javax.inject.Provider

/**
 * The constructor-supplied dependencies are passed to the Dagger component factory in onCreate,
 * together with the filter type from the arguments.
 */
class FiltersFragment(
    private val dependencies: FiltersDependencies
) : MviFragment<
    FiltersFragment.UiEvent,
    FiltersFragment.ViewModel,
    FiltersFragment.Command
    >(
    R.layout.fragment_library_filters
) {

    // Held as a Provider, so a bindings instance is requested only when provideBindings is called
    // rather than at injection time.
    @Inject
    lateinit var bindingsProvider: Provider<FiltersBindings>

    @Inject
    lateinit var coordinator: LibraryCoordinator

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewModel, Command>> {
        return bindingsProvider.get()
    }

    // Built once per fragment instance and reused across view recreations. Two placeholder kinds
    // carry a retry action that emits Retry, while the nothing-is-here placeholder gets no click
    // handler.
    private val adapter =
        ListDifferAdapter(
            FiltersDiffCallback(),
            setOf<AdapterDelegate<List<IListItem>>>(
                FilterAdapterDelegate { uid ->
                    emitUiEvent(UiEvent.FilterClicked(uid))
                },
                ProgressAdapterDelegate(),
                placeholderList<PlaceholderAdapterItem.PlaceholderPreventiveWork>(
                    layoutId = com.alnetor.recyclerview.R.layout.item_placeholder_template,
                    buttonClick = {
                        emitUiEvent(UiEvent.Retry)
                    }
                ),
                placeholderList<PlaceholderAdapterItem.PlaceholderNetworkError>(
                    layoutId = com.alnetor.recyclerview.R.layout.item_placeholder_template,
                    buttonClick = {
                        emitUiEvent(UiEvent.Retry)
                    }
                ),
                placeholderList<PlaceholderAdapterItem.PlaceholderNothingIsHere>(
                    layoutId = com.alnetor.recyclerview.R.layout.item_placeholder_template
                )
            )
        )

    // Calling exhaustive turns the when into an expression, so Kotlin requires every Command
    // subclass to be handled and a new one fails compilation until a branch is added.
    override val commandsConsumer = Consumer<Command> { command ->
        when (command) {
            is Command.OpenSimpleSearch -> {
                openSimpleSearch(command.filter)
            }
        }.exhaustive
    }

    override fun getModelWatcher(): ModelWatcher<ViewModel> {
        // The watcher runs a block only when its selected field differs from the previous model.
        // For example, a model with the same title but new items calls only setItems. requireView
        // means the watcher must be built after the view exists.
        return modelWatcher {
            val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            ViewModel::title { title ->
                toolbar.title = title
            }
            (ViewModel::items)(adapter::setItems)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments, and the !! throws if no Args
        // was stored under the class-name key.
        DaggerFiltersComponent.factory()
            .create(
                requireArguments().getParcelable<Args>(Args::class.java.name)!!.filterType,
                dependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)

        // Forward motion is used for exit and enter, and backward motion for reenter and return,
        // so the Z-axis movement reverses when navigating back.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            coordinator.back()
        }
        view.findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here stops it from keeping the destroyed
        // RecyclerView referenced while the fragment sits on the back stack.
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    // The user language comes from the same Args bundle as the filter type, not from the command.
    private fun openSimpleSearch(filter: Filter) {
        coordinator.openSimpleSearch(
            filter,
            requireArguments().getParcelable<Args>(Args::class.java.name)!!.userLang
        )
    }

    /**
     * Placeholder item with an icon, a text and an optional button; the button is hidden
     * when the item has no button text.
     */
    private inline fun <reified T : PlaceholderAdapterItem> placeholderList(
        layoutId: Int,
        noinline buttonClick: (() -> Unit)? = null
    ): AdapterDelegate<List<IListItem>> =
        adapterDelegate<T, IListItem>(layoutId) {
            // Views are looked up once per view holder, while bind runs again for each item shown
            // in that holder.
            val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
            // The listener is set even when buttonClick is null. In that case the safe call makes
            // the tap do nothing.
            button.setOnClickListener { buttonClick?.invoke() }
            val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
            val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
            bind {
                icon.setImageResource(item.iconRes)
                text.setText(item.textRes)
                item.buttonTextRes?.let { button.setText(it) } ?: run { button.visibility = View.GONE }
            }
        }

    @Parcelize
    data class Args(
        val filterType: FilterType,
        val userLang: String
    ) : FragmentArgs

    sealed class UiEvent {
        /**
         * The id is the uid that FilterAdapterDelegate reports for the clicked row.
         */
        class FilterClicked(val id: String) : UiEvent()
        object Retry : UiEvent()
    }

    sealed class Command {
        data class OpenSimpleSearch(val filter: Filter) : Command()
    }

    data class ViewModel(
        val title: String,
        val items: List<IListItem>
    )
}
