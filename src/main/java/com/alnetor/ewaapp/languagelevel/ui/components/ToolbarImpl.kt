/*
 * Concrete toolbar that inflates a layout with a navigation icon and a skip button, then turns
 * their clicks into UiEvent values pushed through the base relay. Whether the skip button is shown
 * is fixed by Parameters at construction.
 */
package com.alnetor.ewaapp.languagelevel.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alnetor.ewaapp.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

class ToolbarImpl(
    private val parameters: Parameters
) : Toolbar<ToolbarImpl.UiEvent>() {

    override val layoutRes: Int = R.layout.layout_toolbar_with_button

    override fun attachToParent(parent: ViewGroup) {
        // Passing a parent makes inflate attach the layout to it and return the parent, so
        // onViewCreated looks up the toolbar and button inside the parent.
        LayoutInflater.from(parent.context).inflate(layoutRes, parent)
            .also { onViewCreated(it) }
    }

    private fun onViewCreated(view: View) {
        view.findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                emitUiEvent(UiEvent.ToolbarNavigationButtonClicked)
            }
        }
        view.findViewById<MaterialButton>(R.id.button_skip).apply {
            // A hidden button stays in the layout but cannot be clicked, so SkipButtonClicked is
            // emitted only when isButtonVisible is true.
            isVisible = parameters.isButtonVisible
            setOnClickListener {
                emitUiEvent(UiEvent.SkipButtonClicked)
            }
        }
    }

    data class Parameters(
        val isButtonVisible: Boolean
    )

    sealed class UiEvent {
        object ToolbarNavigationButtonClicked : UiEvent()
        object SkipButtonClicked : UiEvent()
    }

}
