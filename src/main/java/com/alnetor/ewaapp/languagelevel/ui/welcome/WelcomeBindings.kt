/*
 * Wires the welcome screen's event sources to their handlers once the fragment supplies its
 * toolbar and command consumer. Toolbar skip clicks go straight to the shared skip callback. The
 * Next click becomes the command that opens the user language level screen, and the toolbar
 * navigation button becomes the go-back command.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome

import com.badoo.binder.named
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.WelcomeScope
import io.reactivex.functions.Consumer
import javax.inject.Inject

@WelcomeScope
class WelcomeBindings @Inject constructor(
    private val skipClicksCallback: SkipClicksCallback,
) : FragmentBindings<WelcomeFragment>() {

    override fun setupConnections(lifecycleOwner: WelcomeFragment) {
        viewBinder.bind(
            lifecycleOwner.toolbar to Consumer<Any> {
                // Only the skip event acts here; other toolbar events fall through the when and
                // are ignored.
                when (it) {
                    is ToolbarImpl.UiEvent.SkipButtonClicked -> skipClicksCallback.click()
                }
            } using { event -> event } named "WelcomeFragmentSkip"
        )
        viewBinder.bind(
            lifecycleOwner to lifecycleOwner.commandsConsumer using { event ->
                when (event) {
                    is WelcomeFragment.UiEvent.NextClicked -> {
                        WelcomeFragment.Command.OpenUserLanguageLevel
                    }
                }
            }
        )

        // Other toolbar events map to null, which the binder drops, so only the navigation button
        // yields a command.
        viewBinder.bind(
            lifecycleOwner.toolbar to lifecycleOwner.commandsConsumer using { event ->
                when (event) {
                    is ToolbarImpl.UiEvent.ToolbarNavigationButtonClicked -> {
                        WelcomeFragment.Command.GoBack
                    }
                    else -> null
                }
            }
        )
    }

    override fun clear() = Unit
}
