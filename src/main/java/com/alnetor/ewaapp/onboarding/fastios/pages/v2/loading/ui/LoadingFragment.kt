/*
 * A fragment that shows a loading list and reports retry taps. Dagger fills bindingsProvider in
 * onCreate, and the base MviFragment takes its bindings from provideBindings. Each new ViewState
 * goes through the model watcher, which passes the items list to a lazily built adapter. Rows are
 * either a progress indicator or a network-error placeholder whose button sends RetryClicked back
 * as a UI event.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.DaggerLoadingComponent
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.LoadingDependencies
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_loading.*
import javax.inject.Inject
import javax.inject.Provider

class LoadingFragment(private val dependencies: LoadingDependencies) :
    MviFragment<LoadingFragment.UiEvent, LoadingFragment.ViewState, LoadingFragment.Command>(R.layout.fragment_loading) {

    sealed class UiEvent {
        object RetryClicked : UiEvent()
    }

    data class ViewState(
        val items: List<IListItem>
    )

    sealed class Command

    @Inject
    lateinit var bindingsProvider: Provider<LoadingBindings>

    override fun provideBindings() = bindingsProvider.get()

    /**
     * Command has no subclasses, so there is nothing for a consumer to handle.
     */
    public override val commandsConsumer: Consumer<Command>? = null

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        val watcher = ModelWatcher.Builder<ViewState>()

        // The adapter's setItems runs only when the new items list is not equal to the old one, so
        // an unchanged list causes no work.
        watcher.watch(
            ViewState::items,
            { old, new -> new != old },
            adapter::setItems
        )

        return watcher.build()
    }

    /**
     * Built on first access, which may come from onViewCreated or from the model watcher. Both
     * paths share this one instance.
     */
    private val adapter: ListDifferAdapter by lazy {
        ListDifferAdapter(
            EqualsDiffCallback(),
            setOf(
                ProgressAdapterDelegate(),
                // Network error placeholder with a retry button
                adapterDelegate<PlaceholderAdapterItem.PlaceholderNetworkError, IListItem>(
                    com.alnetor.recyclerview.R.layout.item_placeholder_template
                ) {
                    val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
                    // The listener is set once, when the view holder is created, not on each bind.
                    // Every placeholder row's button emits the same RetryClicked event, whatever
                    // item it shows.
                    button.setOnClickListener { emitUiEvent(UiEvent.RetryClicked) }
                    val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
                    val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
                    bind {
                        icon.setImageResource(item.iconRes)
                        text.setText(item.textRes)
                        // Recycled holders keep their last visibility, so both branches set it.
                        // With a null buttonTextRes the button is GONE; otherwise it is shown with
                        // that text.
                        item.buttonTextRes?.let {
                            button.visibility = View.VISIBLE
                            button.setText(it)
                        } ?: run {
                            button.visibility = View.GONE
                        }
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that bindingsProvider is set before the base
        // class can reach provideBindings.
        DaggerLoadingComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.adapter = adapter
    }

}
