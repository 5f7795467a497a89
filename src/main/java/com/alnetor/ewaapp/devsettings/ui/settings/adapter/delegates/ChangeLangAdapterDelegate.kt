/*
 * Builds an adapter delegate that shows a ChangeLangAdapterItem's languages in an editable text
 * field and reports each edit through onLanguageChange. Every bind rewrites the field and swaps in
 * a fresh watcher, so at most one listener from this delegate stays on a view.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import android.text.Editable
import android.text.TextWatcher
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.ChangeLangAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_dev_settings_change_lang.*

fun ChangeLangAdapterDelegate(onLanguageChange: (String) -> Unit): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<ChangeLangAdapterItem, IListItem>(
        R.layout.item_dev_settings_change_lang
    ) {

        // The last watcher added to this holder's field, kept so a rebind can detach it.
        var watcher: TextWatcher? = null

        bind {
            // Detaching before setText keeps the old watcher from reporting the programmatic text
            // change as an edit.
            watcher?.let { this.lang.removeTextChangedListener(it) }
            this.lang.setText(item.languages)
            val newWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //stub
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    onLanguageChange(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    //stub
                }
            }
            watcher = newWatcher
            this.lang.addTextChangedListener(newWatcher)
        }

    }
