/*
 * Builds the list delegate for a feedback row: a text field whose typed text is reported together
 * with the bound row's id. Binding writes the item's hint and feedback into the field, and a flag
 * keeps those writes from being reported back; losing focus hides the keyboard.
 */
package com.alnetor.survey.ui.adapter.delegates

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.widget.addTextChangedListener
import com.alnetor.recyclerview.IListItem
import com.alnetor.survey.R
import com.alnetor.survey.ui.adapter.models.FeedbackAdapterItem
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

internal fun FeedbackAdapterDelegate(
    onFeedbackChanged: (id: String, feedback: String) -> Unit
) = adapterDelegate<FeedbackAdapterItem, IListItem>(R.layout.item_feedback) {

    // Set while binding so that programmatic text updates are not reported as user changes
    var binding = false

    val feedbackEditText = findViewById<TextInputEditText>(R.id.feedback_edit_text)

    feedbackEditText.addTextChangedListener(
        afterTextChanged = {},
        beforeTextChanged = { _, _, _, _ -> },
        onTextChanged = { text, _, _, _ ->
            if (binding.not() && text != null) {
                // Because item is read when the text changes, the id always belongs to the row
                // bound at that moment, even after the view is reused.
                onFeedbackChanged(item.id, text.toString())
            }
        }
    )

    feedbackEditText.setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus.not()) {
            view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    bind {

        binding = true

        feedbackEditText.hint = item.feedbackHint

        // Skipping equal text keeps the cursor in place when a rebind carries the user's own
        // input.
        if (item.feedback != feedbackEditText.text?.toString()) {
            feedbackEditText.setText(item.feedback)
            feedbackEditText.setSelection(feedbackEditText.length())
        }

        binding = false
    }
}
