/*
 * Runs a chat-style onboarding screen as an MVI fragment. A Dagger component built in onCreate
 * injects the bindings and the coordinator. Adapter delegates turn taps into UiEvents through
 * emitUiEvent, and the model watcher pushes changed ViewState fields into the list and the
 * toolbar. Commands from the bindings go to the coordinator, which either opens the next space or
 * shows a payment error dialog. The RecyclerView, its decorations and the scroller are only set up
 * in onViewCreated, so any rendering before that only reaches the adapter.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.DaggerChatOnboardingComponent
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.AnswerHeaderAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.AnswerVaritantAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.EmailAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.MessageAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.SubscriptionButtonAdapterDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates.SubscriptionPolicy
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.SubscriptionButtonItem
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.delegates.TrialAdapterDelegate
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.extensions.dpToPx
import com.alnetor.extensions.exhaustive
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.decorators.MarginsDecorator
import com.alnetor.recyclerview.decorators.RelativeMarginDecorator
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

/**
 * The dependencies are only used to build the Dagger component in onCreate.
 */
class ChatOnboardingFragment(
    private val dependencies: ChatOnboardingDependencies,
) : MviFragment<ChatOnboardingFragment.UiEvent, ChatOnboardingFragment.ViewState, ChatOnboardingFragment.Command>(R.layout.onboard_chat_layout) {

    /**
     * This is read through a Provider, so the bindings instance is fetched when provideBindings is
     * called, not when injection runs.
     */
    @Inject
    lateinit var bindingsProvider: Provider<ChatOnboardingBindings>

    @Inject
    lateinit var chatOnboardingCoordinator: ChatOnboardingCoordinator

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, ViewState, Command>> = bindingsProvider.get()

    /**
     * The adapter is built along with the fragment, before any view exists. Each delegate callback
     * wraps a tap into a UiEvent, except the trial delegate, which passes an adapter position that
     * onCheckSubscriptionItem resolves.
     */
    private val adapter: ListDifferAdapter = ListDifferAdapter(
        ChatDiffCallback(),
        setOf(
            MessageAdapterDelegate(),
            AnswerHeaderAdapterDelegate(),
            AnswerVaritantAdapterDelegate { emitUiEvent(UiEvent.SelectAnswer(it)) },
            EmailAdapterDelegate(
                { pointer, email -> emitUiEvent(UiEvent.EnterEmail(pointer, email)) },
                { pointer -> emitUiEvent(UiEvent.SkipEmail(pointer)) }
            ),
            TrialAdapterDelegate { onCheckSubscriptionItem(it) },
            SubscriptionPolicy(),
            SubscriptionButtonAdapterDelegate {
                emitUiEvent(UiEvent.BuyClick)
            }
        )
    )

    /**
     * This stays null until onViewCreated, so scroll requests made before then are dropped by the
     * safe call.
     */
    private var scroller: Scroller? = null

    /**
     * The when is used as an expression through exhaustive, so both Command subtypes have to be
     * handled.
     */
    override val commandsConsumer: Consumer<Command> = Consumer {
        when(it) {
            is Command.ShowPaymentError -> showPaymentError(it.errorMessage)
            is Command.ToNextScreen -> chatOnboardingCoordinator.openSpace()
        }.exhaustive
    }

    override fun getModelWatcher(): ModelWatcher<ViewState> {
        return modelWatcher {
            // This fires only when the item list differs from the previous one. The items are
            // assigned first, so the scroll targets the new list.
            watch(ViewState::sceneItems, { prev, new ->  prev != new}, { items ->
                adapter.items = items
                // Auto-scroll to the last item only while the list is short
                if (items.size <= 40) {
                    // With 12 items this scrolls to index 11. An empty list would pass -1.
                    scroller?.scrollTo(items.lastIndex)
                }
            })
            // Only changes in the flag reach the toolbar, so the close item's visibility is not
            // reset on every state.
            watch(ViewState::visibleButtonClose, { prev, new ->  prev != new}, {
                changeVisibleButtonClose(it)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class setup in onCreate that may call provideBindings.
        DaggerChatOnboardingComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            chatOnboardingCoordinator.back()
        }

        // If the menu has no close item, no listener is attached. Returning true marks the click
        // as handled.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.close_item)?.setOnMenuItemClickListener {
            emitUiEvent(UiEvent.CloseButtonClick)
            true
        }

        requireView().findViewById<RecyclerView>(R.id.chat_recycler).run {
            adapter = this@ChatOnboardingFragment.adapter
            // An 8dp margin applies to every item. The relative decorators below add insets only
            // for their listed item classes.
            addItemDecoration(MarginsDecorator(8.dpToPx))
            // Trial items get a 36dp inset at the start.
            addItemDecoration(RelativeMarginDecorator(
                startMargin = 36.dpToPx,
                startBoundaryMargin = 36.dpToPx,
                applyFor = setOf(TrialAdapterItem::class)
            ))
            // The subscription button gets a 16dp inset at the end.
            addItemDecoration(RelativeMarginDecorator(
                endMargin = 16.dpToPx,
                endBoundaryMargin = 16.dpToPx,
                applyFor = setOf(SubscriptionButtonItem::class)
            ))
            // The scroller is tied to the view's lifetime and kept in the field, so the model
            // watcher can reach it.
            Scroller(this).also { it.untilDestroyView() }.apply {
                scroller = this
            }
        }
    }

    /**
     * The position comes from the adapter and may not match the current list. getOrNull ignores an
     * out-of-range index. A non-trial item or a null planId emits no event.
     */
    private fun onCheckSubscriptionItem(adapterPosition: Int) {
        adapter.items.getOrNull(adapterPosition)?.let {
            when(it) {
                is TrialAdapterItem -> {
                    it.planId?.let { planId ->
                        emitUiEvent(UiEvent.SelectPlan(planId))
                    }
                }
                else -> Unit
            }
        }
    }

    private fun changeVisibleButtonClose(visible: Boolean) {
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.close_item).isVisible = visible
    }

    private fun showPaymentError(errorMessage: String) {
        chatOnboardingCoordinator.showPaymentErrorDialog(errorMessage)
    }

    /**
     * The model watcher diffs this state field by field to decide which parts of the UI to update.
     */
    data class ViewState(
        val sceneItems: List<IListItem>,
        val visibleButtonClose: Boolean
    )

    /**
     * These are the user actions that the fragment emits for the bindings to handle.
     */
    sealed class UiEvent {
        data class SelectAnswer(val pointer: AnswerPointer) : UiEvent()
        data class EnterEmail(val pointer: SceneItemPointer, val email: String) : UiEvent()
        data class SkipEmail(val pointer: SceneItemPointer) : UiEvent()

        data class SelectPlan(val planId: String) : UiEvent()

        object BuyClick : UiEvent()

        object CloseButtonClick : UiEvent()
    }

    /**
     * These are one-off effects sent back to the fragment, handled in commandsConsumer.
     */
    sealed class Command {
        data class ShowPaymentError(
            val errorMessage: String
        ) : Command()

        object ToNextScreen : Command()
    }
}
