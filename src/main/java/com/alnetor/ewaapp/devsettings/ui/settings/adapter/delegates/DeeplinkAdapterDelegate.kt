/*
 * Builds a list-adapter delegate that shows DeeplinkAdapterItem rows as a text field whose end
 * icon passes the typed text to onEndIconClick. When the field's edit text is attached, the icon's
 * visibility is set from the current text, and a watcher then updates it on every change. Clicking
 * the icon reads the text at that moment. When the row detaches from the window, the keyboard is
 * hidden for that field.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.DeeplinkAdapterItem
import com.alnetor.extensions.hideKeyboard
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun DeeplinkAdapterDelegate(
    onEndIconClick: (text: String) -> Unit,
): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<DeeplinkAdapterItem, IListItem>(
    R.layout.item_dev_settings_deeplink_launcher,
    { item, _, _ -> item is DeeplinkAdapterItem },
        block = {
        containerView?.findViewById<TextInputLayout>(R.id.deeplink_text_input_layout)!!
            .addOnEditTextAttachedListener { inputLayout ->
                inputLayout.editText?.let { editText ->
                    // The end icon is shown only while the field has text
                    inputLayout.isEndIconVisible = editText.text?.isNotEmpty() == true
                    // Only onTextChanged does anything, because visibility depends only on the new
                    // text.
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) = Unit
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            inputLayout.isEndIconVisible = s?.isNotEmpty() == true
                        }
                    })
                }
            }
        containerView?.findViewById<TextInputLayout>(R.id.deeplink_text_input_layout)!!.apply {
            setEndIconOnClickListener {
                // The layout is looked up again at click time. If it has no edit text, the
                // callback is not called.
                containerView?.findViewById<TextInputLayout>(R.id.deeplink_text_input_layout)!!
                    .editText?.text?.toString()?.let { onEndIconClick(it) }
            }
        }
        onViewDetachedFromWindow {
            // This keeps the keyboard from staying open for a field that has left the window.
            val editText = containerView?.findViewById<TextInputLayout>(R.id.deeplink_text_input_layout)!!.editText
            editText?.hideKeyboard()
        }
    }
    )
