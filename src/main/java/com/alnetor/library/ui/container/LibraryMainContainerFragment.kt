/*
 * Hosts the library's bottom-tab container. On creation it builds its Dagger graph and connects
 * the coordinator to a subscription-purchase launcher. It also hands the book chooser a
 * start-for-result callback, and it routes activity results back as UI events or feature wishes.
 * MVI state lives in an AndroidTimeCapsule: it is read from the saved bundle before injection and
 * written back in onSaveInstanceState. The coordinator observes the lifecycle and starts only on a
 * fresh creation. It saves a deeplink when the fragment is destroyed while visible or is shown
 * again.
 */
package com.alnetor.library.ui.container

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.arch.base.DefaultFragmentFactory
import com.alnetor.arch.base.MviBottomTabFragment
import com.alnetor.arch.base.MviFragment
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.dialogs.DialogUtils.showErrorDialog
import com.alnetor.extensions.exhaustive
import com.alnetor.library.LibraryComponentHolder
import com.alnetor.library.ui.container.di.DaggerLibraryContainerComponent
import com.alnetor.library.ui.container.di.LibraryContainerDependencies
import com.alnetor.library.ui.container.feature.BookChooserFeature
import com.alnetor.library.utils.SubscriptionContract
import com.alnetor.library_domain.BookType
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.NavigatorHolder

import io.reactivex.functions.Consumer

import javax.inject.Inject
import javax.inject.Provider

internal class LibraryMainContainerFragment : MviBottomTabFragment<LibraryMainContainerFragment.UiEvent, LibraryContainerModel, LibraryMainContainerFragment.Command>() {

    @Inject
    internal lateinit var bindingsProvider: Provider<LibraryMainContainerBindings>

    @Inject
    override lateinit var router: FlowRouter

    @Inject
    override lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    override lateinit var navigatorHolder: NavigatorHolder

    override fun provideBindings(): FragmentBindings<out MviFragment<UiEvent, LibraryContainerModel, Command>> = bindingsProvider.get()

    private lateinit var timeCapsule: AndroidTimeCapsule

    @Inject
    lateinit var coordinator: LibraryCoordinator

    @Inject
    lateinit var subscriptionContract: SubscriptionContract

    /**
     * The launcher is registered lazily, but onCreate reads it, so registration still happens
     * during creation. A true result runs the coordinator's pending commands; false discards them.
     */
    private val buySubscription: ActivityResultLauncher<BookType> by lazy {
        registerForActivityResult(
            subscriptionContract
        ) { result ->
            if (result) {
                coordinator.executePendingCommands()
            } else {
                coordinator.resetPendingCommands()
            }
        }
    }

    @Inject
    lateinit var bookChooserFeature: BookChooserFeature

    override fun getModelWatcher(): ModelWatcher<com.alnetor.library.ui.container.LibraryContainerModel>? =
        null

    override val commandsConsumer: Consumer<Command> = Consumer { command ->
        when (command) {
            is Command.ShowErrorDialog -> showErrorDialog(command.message)
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before injection, because the component factory takes this capsule.
        timeCapsule = AndroidTimeCapsule(savedInstanceState)
        DaggerLibraryContainerComponent.factory()
            .create(
                LibraryComponentHolder.component as LibraryContainerDependencies,
                timeCapsule
            )
            .inject(this)
        // Set before super.onCreate so that child fragments restored from saved state are created
        // through the injected factory.
        childFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)
        // Reading the lazy property here is what triggers registerForActivityResult.
        coordinator.subscriptionFlowLauncher = buySubscription
        bookChooserFeature.attachStartForResultCallback(::startActivityForResult)
        lifecycle.addObserver(coordinator)
        // A restored fragment skips start, so the coordinator's start-up flow runs only on a fresh
        // creation.
        if (savedInstanceState == null) {
            coordinator.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached before the hidden check, so the callback is cleared on every destroy.
        bookChooserFeature.detachStartForResultCallback()
        // A hidden tab does not save a deeplink; only a visible one does.
        if (isHidden) {
            return
        }
        coordinator.saveDeeplink()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to shown saves the deeplink.
        if (hidden) {
            return
        }
        coordinator.saveDeeplink()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PURCHASE_FLOW_CODE -> {
                // Result codes other than OK and CANCELED are dropped without an event.
                when(resultCode) {
                    RESULT_OK -> emitUiEvent(UiEvent.SubscriptionPurchased)
                    RESULT_CANCELED -> emitUiEvent(UiEvent.SubscriptionPurchaseCancelled)
                }
            }

            // Book-selection results are wrapped with their request code and data and passed to
            // the feature as a wish.
            BookChooserFeature.SELECT_BOOK_CODE -> {
                bookChooserFeature.accept(
                    BookChooserFeature.Wish.DispatchResult(
                        requestCode,
                        resultCode,
                        data
                    )
                )
            }

            else -> {
                // Unrecognised request codes fall through to the default fragment handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the capsule's state in the bundle, which onCreate reads back into a new capsule
        // on recreation.
        timeCapsule.saveState(outState)
    }

    sealed class UiEvent {
        object SubscriptionPurchased : UiEvent()
        object SubscriptionPurchaseCancelled : UiEvent()
    }

    sealed class Command {
        data class ShowErrorDialog(val message: String) : Command()
    }

    override fun onBackPressedFallback() {
        // Back presses that reach this fallback are handed to the coordinator.
        coordinator.back()
    }

    companion object {
        /**
         * Request code that onActivityResult maps to the purchase events.
         */
        private const val PURCHASE_FLOW_CODE = 0
    }
}
