/*
 * Builds the list-adapter delegate for language rows. A tap on a row passes that row's language
 * code to the caller's callback. Each bind shows the row's icon, title and check mark.
 */
package com.alnetor.langtoolbar.ui.adapter.delegates

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alnetor.langtoolbar.R
import com.alnetor.langtoolbar.ui.adapter.models.LanguageAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun LanguageAdapterDelegate(
    onClick: (langCode: String) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<LanguageAdapterItem, IListItem>(
        R.layout.switch_language_item_view
    ) {
        itemView.setOnClickListener {
            // `item` is read when the click happens, so the callback gets the code of the row
            // bound at that moment.
            onClick(item.langCode)
        }
        // The views are looked up once per view holder and reused on every bind.
        val languageIcon = findViewById<ImageView>(R.id.language_icon)
        val languageText = findViewById<TextView>(R.id.language_text)
        val iconCheck = findViewById<ImageView>(R.id.icon_check)
        bind {
            languageIcon.setImageResource(item.icon)
            languageText.text = item.title
            iconCheck.isVisible = item.isChecked
        }
    }
}
