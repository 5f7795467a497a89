/*
 * Renders an email step of the onboarding chat as a list row. A null email means the row is still
 * awaiting input, so it shows a text field plus skip and next buttons. A non-null email collapses
 * the row to a single next button. Next sends a pattern-valid entry to nextClick and otherwise
 * calls skipClick. A text watcher keeps the next button's enabled state in step with the input.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.appcompat.widget.AppCompatEditText
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.EmailItem
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.hideKeyboard
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun EmailAdapterDelegate(
    nextClick: (SceneItemPointer, emailValue: String) -> Unit,
    skipClick: (SceneItemPointer) -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegate<EmailItem, IListItem>(
    R.layout.chat_email_vh
) {
    val nextButton = itemView.findViewById<MaterialTextView>(R.id.next_button)
    val skipButton = itemView.findViewById<MaterialTextView>(R.id.skip_button)
    val textInput = itemView.findViewById<AppCompatEditText>(R.id.email_text_edit)

    nextButton.setOnClickListener { view ->
        view.hideKeyboard()
        (textInput.text?.takeIf(::isValidEmail)?.toString()?.let {
            nextClick(item.pointer, it)
        } ?: skipClick(item.pointer))
    }

    skipButton.setOnClickListener {
        it.hideKeyboard()
        skipClick(item.pointer)
    }

    bind {
        item.email?.let {
            skipButton.setVisible(false)
            textInput.setVisible(false)
            // An empty or whitespace email shows skipButtonText instead, e.g. "" becomes the skip
            // label.
            nextButton.text = it.takeIf(String::isNotBlank) ?: item.skipButtonText
        } ?: run {
            textInput.hint = item.placeholder
            textInput.setText(item.email)
            textInput.setVisible(true)
            skipButton.text = item.skipButtonText
            skipButton.setVisible(true)
            nextButton.text = item.nextButtonText

            textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateButtons(nextButton, s)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // sync the next button state with the current input
            updateButtons(nextButton, textInput.text)
        }
    }
}

private fun isValidEmail(email: CharSequence): Boolean {
    return Patterns.EMAIL_ADDRESS.toRegex().matches(email)
}

private fun updateButtons(nextButton: MaterialTextView, inputText: CharSequence?) {
    nextButton.isEnabled = inputText.isNullOrBlank() || isValidEmail(inputText)
}
