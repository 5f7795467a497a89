/*
 * Toolbar view that acts as an MVI-style view. It emits UiEvent values through its own
 * PublishSubject and accepts ViewState and Command values. On attach, the injected bindings
 * connect it, and a ModelWatcher applies changed list items to the dialog adapter and changed
 * icons to the switch menu item. A menu click only emits ShowLanguagesDialog, and a ShowDialog
 * command opens the bottom sheet. Detaching closes any open sheet and drops the watcher.
 */
package com.alnetor.langtoolbar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.alnetor.extensions.exhaustive
import com.alnetor.langtoolbar.LangToolbarComponentHolder
import com.alnetor.langtoolbar.R
import com.alnetor.langtoolbar.ui.adapter.delegates.LanguageAdapterDelegate
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The public overloads pass PublishSubject.create(), so each view owns its own event subject.
 */
class LangToolbar private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val uiEvents: PublishSubject<UiEvent>
) : Toolbar(context, attrs, defStyleAttr),
    ObservableSource<LangToolbar.UiEvent>,
    Consumer<LangToolbar.ViewState> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(context, attrs, defStyleAttr, PublishSubject.create())

    @Inject
    internal lateinit var bindings: LangToolbarBindings

    private val adapter by lazy {
        ListDifferAdapter(
            diffCallback = EqualsDiffCallback(),
            delegates = setOf(
                LanguageAdapterDelegate { uiEvents.onNext(UiEvent.LanguageClicked(it)) }
            )
        )
    }

    private var watcher: ModelWatcher<ViewState>? = null

    private var switchMenuItem: MenuItem? = null

    private var dialog: BottomSheetDialog? = null

    init {
        // Runs first in init, so bindings is set before onAttachedToWindow uses it.
        LangToolbarComponentHolder.getComponent().inject(this)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LangToolbar
        )

        // A lang_menu attribute in the layout XML replaces the default switch menu.
        val menuId = if (typedArray.hasValue(R.styleable.LangToolbar_lang_menu)) {
            typedArray.getResourceId(
                R.styleable.LangToolbar_lang_menu, 0
            )
        } else {
            R.menu.switch_language_learn_menu
        }

        inflateMenu(menuId)
        typedArray.recycle()

        // If the menu lacks switch_language_learn_item, this stays null, and icon updates and
        // enable/disable calls then do nothing.
        switchMenuItem = menu.findItem(R.id.switch_language_learn_item)
            ?.also {
                it.setOnMenuItemClickListener {
                    // Returning true consumes the click. The sheet is not opened here; that waits
                    // for a ShowDialog command.
                    uiEvents.onNext(UiEvent.ShowLanguagesDialog)
                    true
                }
            }
    }

    override fun accept(state: ViewState?) {
        // Null states are dropped. States arriving before attach or after detach are also dropped,
        // because watcher is null then.
        state ?: return
        watcher?.invoke(state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindings.attachTo(this)
        watcher = ModelWatcher.Builder<ViewState>().apply {
            // Each watch runs only when its field differs from the previous state, so an equal
            // item list skips setItems.
            watch(ViewState::items, { old, new -> new != old }) { adapter.setItems(it) }
            watch(ViewState::icon, { old, new -> new != old }) { switchMenuItem?.setIcon(it) }
        }.build()
    }

    override fun onDetachedFromWindow() {
        // Dismissing also fires the sheet's dismiss listener, which emits
        // LanguagesDialogDismissed.
        dialog?.dismiss()
        dialog = null
        super.onDetachedFromWindow()

        watcher?.clear()
        watcher = null
    }

    val commandConsumer: Consumer<Command> = Consumer {
        when (it) {
            is Command.ShowDialog -> openSwitchLanguageToLearnDialog()
            is Command.DismissDialog -> {
                // With no open sheet, this does nothing.
                dialog?.dismiss()
                dialog = null
            }
        }.exhaustive
    }

    fun enableLangSwitcher() {
        enableLangSwitcherInternal(true)
    }

    fun disableLangSwitcher() {
        enableLangSwitcherInternal(false)
    }

    private fun enableLangSwitcherInternal(enable: Boolean) {
        switchMenuItem?.let {
            // Visibility and enabled state are always set together.
            it.isVisible = enable
            it.isEnabled = enable
        }
    }

    private fun openSwitchLanguageToLearnDialog() {
        val dialog = BottomSheetDialog(context).apply {
            // The listener fires on any dismissal, whether by the user, a command or detach.
            setOnDismissListener {
                this@LangToolbar.dialog = null
                uiEvents.onNext(UiEvent.LanguagesDialogDismissed)
            }
        }

        // Passing this as parent with attachToRoot false gives proper layout params without adding
        // the view to the toolbar.
        val view = LayoutInflater.from(dialog.context).inflate(
            R.layout.switch_language_dialog,
            this,
            false
        )
        view.findViewById<RecyclerView>(R.id.items_recycler_view)
            .adapter = adapter
        dialog.setContentView(view)
        dialog.show()
        // Stored so that a later DismissDialog or a detach can close it.
        this.dialog = dialog
    }

    override fun subscribe(observer: Observer<in UiEvent>) {
        // Because this is a PublishSubject, observers receive only the events emitted after they
        // subscribe.
        uiEvents.subscribe(observer)
    }

    sealed class UiEvent {
        data class LanguageClicked(val langCode: String) : UiEvent()
        object ShowLanguagesDialog : UiEvent()
        object LanguagesDialogDismissed : UiEvent()
    }

    sealed class Command {
        object ShowDialog : Command()
        object DismissDialog : Command()
    }

    /**
     * The watcher renders this state field by field. Items fill the dialog list, and icon is a
     * drawable resource set on the switch item.
     */
    data class ViewState(
        val items: List<IListItem>,
        @DrawableRes val icon: Int
    )
}
