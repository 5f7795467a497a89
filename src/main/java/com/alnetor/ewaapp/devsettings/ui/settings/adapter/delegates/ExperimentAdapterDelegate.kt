/*
 * Builds a list delegate for experiment rows that have two text fields: one suggests experiment
 * names through autocomplete, the other takes an integer value. The value field's end icon shows
 * only while that field has text. Clicking the icon parses the value and, if it is an integer,
 * passes the name field's text and the number to onEndIconClick. Listeners are attached once per
 * view holder when it is created, and bind only refreshes the name suggestions from the current
 * item.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.ExperimentAdapterItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ExperimentAdapterDelegate(
    onEndIconClick: (String, Int) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<ExperimentAdapterItem, IListItem>(
        R.layout.item_dev_settings_experiment
    ) {
        // The icon's visibility is set once from the text already present when the EditText
        // attaches, and the watcher below then keeps it in step with later edits.
        containerView!!.findViewById<TextInputLayout>(R.id.value_text_input_layout)
            .addOnEditTextAttachedListener { textInputLayout ->
                textInputLayout.editText?.let { editText ->
                    textInputLayout.isEndIconVisible = editText.text?.isNotEmpty() == true
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Null or empty text hides the end icon, so the click handler below
                            // can only run when the value field has something in it.
                            textInputLayout.isEndIconVisible = s?.isNotEmpty() == true
                        }

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                }
            }
        containerView!!.findViewById<TextInputLayout>(R.id.value_text_input_layout)
            .setEndIconOnClickListener {
                // A value that is not an integer sends nothing: "12a" gives null from toIntOrNull
                // and the callback is skipped, while "5" calls onEndIconClick with the name text
                // and 5.
                containerView!!.findViewById<TextInputLayout>(R.id.value_text_input_layout).editText?.text?.toString()
                    ?.toIntOrNull()?.let { value ->
                        containerView!!.findViewById<TextInputLayout>(R.id.text_input_layout).editText?.text?.toString()
                            ?.let { onEndIconClick(it, value) }
                    }

            }
        bind {
            val autoCompleteTextView: AutoCompleteTextView? =
                containerView!!.findViewById<TextInputLayout>(R.id.text_input_layout)
                    .editText as? AutoCompleteTextView

            // Only the first element of each pair in experimentsWithValues is offered as a
            // suggestion, and a fresh adapter is set on every bind so a recycled row shows the
            // current item's names.
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                item.experimentsWithValues.map { it.first })
            autoCompleteTextView?.setAdapter(adapter)
        }
    }
}
