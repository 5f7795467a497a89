/*
 * Binds one settings row to a JustSettingsItemData and reports user input back through
 * actionCallback as MainSettingAction values. Each bind sets the icons, title colour and text,
 * value field, switch and click area from the data, so a recycled holder shows the new row's
 * content. Typing sends the row id with the edited text, and a pressed switch sends the new
 * checked state, both wrapped in MainSettingActionJustData. A click on a clickable row sends the
 * id with the click flag set.
 */
package com.alnetor.ewaapp.settings.presentation

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.setVisible
import java.lang.ref.WeakReference

class JustSettingsItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The click area's listeners reach the row through this reference and do nothing once it has
     * been cleared.
     */
    private val weakItemView = WeakReference<View>(itemView)

    /**
     * The watcher of the last bind, taken off before the next bind sets the text.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(id: MainSettingsItemId, data: JustSettingsItemData, actionCallback: (MainSettingAction) -> Unit) {
        itemView.findViewById<ImageView>(R.id.icon_start).apply {
            // Resource id 0 clears any image left from an earlier bind, and the icon is then
            // hidden.
            setImageResource( data.leftIconRes ?: 0)
            setVisible(data.leftIconRes != null)
        }
        itemView.findViewById<ImageView>(R.id.icon_end).apply {
            setImageResource( data.rightIconRes ?: 0)
            setVisible(data.rightIconRes != null)
        }
        if(data.danger){
            itemView.findViewById<TextView>(R.id.title).setTextColor(Color.RED)
        } else {
            itemView.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color_primary))
        }
        // The title comes from the literal string first, then the string resource, then falls back
        // to empty.
        itemView.findViewById<TextView>(R.id.title).text = data.title ?: (data.titleRes?.let {
            itemView.resources.getString(it).orEmpty() } ?: "")

        // Without this, the setText below would fire the previous row's watcher and report this
        // row's value as an edit under the old id.
        itemView.findViewById<EditText>(R.id.value_edit).removeTextChangedListener(textWatcher)
        // The value field is hidden only when there is no value, no hint and no editing, so an
        // editable row with no value still shows an empty field.
        if(data.value == null && data.valueRes == null && data.hintValue == null
                && data.hintValueRes == null && !data.valueEdit){
            itemView.findViewById<EditText>(R.id.value_edit).visibility = View.GONE
            itemView.findViewById<EditText>(R.id.value_edit).isEnabled = false
            itemView.findViewById<EditText>(R.id.value_edit).setOnEditorActionListener(null)
        } else {
            itemView.findViewById<EditText>(R.id.value_edit).apply {
                visibility = View.VISIBLE
                hint = data.hintValue ?: (data.hintValueRes?.let {
                    resources.getString(it).orEmpty() } ?: "")
                // The text is set before the new watcher is attached, so the bound value is not
                // sent as a user edit.
                setText(getValue(id, data))
                isEnabled = data.valueEdit
                if(data.valueEdit){
                    textWatcher = object : TextWatcher {

                        override fun afterTextChanged(s: Editable) {}

                        override fun beforeTextChanged(s: CharSequence, start: Int,
                                                       count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Every change sends the whole current text: typing "ab" sends "a" and
                            // then "ab".
                            actionCallback(MainSettingAction(id, data = MainSettingActionJustData(editedValue = s.toString())))
                        }
                    }
                    addTextChangedListener(textWatcher)
                    // "Done" on the keyboard drops focus and hides the keyboard
                    setOnEditorActionListener { v, actionId, event ->
                        var handled = false
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            v.clearFocus()
                            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            imm?.hideSoftInputFromWindow(v.windowToken, 0)
                            handled = true
                        }
                        handled
                    }
                }
            }
        }

        if(data.switchable != null){
            itemView.findViewById<SwitchCompat>(R.id.switcher).apply {
                visibility = View.VISIBLE
                isEnabled = true
                // The isPressed check drops changes made in code, such as the isChecked assignment
                // below, so only a user's toggle reaches the callback.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        actionCallback(MainSettingAction(id, data = MainSettingActionJustData(switched = isChecked)))
                    }

                }
                isChecked = data.switchable!!
            }
        } else {
            itemView.findViewById<SwitchCompat>(R.id.switcher).apply {
                visibility = View.GONE
                isEnabled = false
                isChecked = false
            }
        }

        // Editable rows make the click area focus the field and open the keyboard. Clickable rows
        // make it send a click action. Other rows hide it and remove its listener.
        if(data.valueEdit){
            itemView.findViewById<LinearLayout>(R.id.data_container).apply {
                bringToFront()
            }
            itemView.findViewById<View>(R.id.click_space).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.click_space).setOnClickListener {
                weakItemView.get()?.apply {
                    findViewById<EditText>(R.id.value_edit).requestFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(findViewById<EditText>(R.id.value_edit), InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } else if(data.clicable) {
            itemView.apply {
                bringToFront()
            }
            itemView.findViewById<View>(R.id.click_space).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.click_space).setOnClickListener {
                weakItemView.get()?.apply {
                    actionCallback(MainSettingAction(id, true))
                }
            }
        } else {
            itemView.findViewById<View>(R.id.click_space).setOnClickListener(null)
            itemView.findViewById<View>(R.id.click_space).visibility = View.GONE
        }
    }

    /**
     * The value shown in the field is the formatted word count for WORD_SET, otherwise the raw
     * value, then the value resource, then empty.
     */
    private fun getValue(id: MainSettingsItemId, data: JustSettingsItemData): String {
        return when(id){
            MainSettingsItemId.WORD_SET -> {
                // A numeric value such as "5" is passed as both the plural quantity and the format
                // argument. A value that is not a number falls through to the raw string.
                data.value?.toIntOrNull()?.let { itemView.resources.getQuantityString(R.plurals.dashboard_words_plural, it, it) }
            }
            else -> {
                null
            }
        } ?: data.value ?: (data.valueRes?.let { itemView.resources.getString(it).orEmpty() } ?: "")
    }

}
