/*
 * Implements the book reader's settings panel as a LinearLayout that inflates its own content. It
 * lets the user step the text size, toggle word highlighting and dark mode, and step the audiobook
 * playback speed. Injection runs in init before the layout is read, and setData must be called
 * before the view is attached, because attaching reads bookId to decide what to configure.
 * changeViewBySettings repaints the controls and rebinds their listeners from one settings
 * snapshot. Each change writes through ReaderConfig, repaints, then notifies the EventListener,
 * while speed controls follow an Rx subscription that is disposed on detach.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettingsConsts
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel
import com.alnetor.ewaapp.books_old.reader.di.BookReaderInjector
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig
import com.alnetor.ewaapp.utils.extensions.setVisible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.Realm

import javax.inject.Inject

import timber.log.Timber

class ReaderSettingsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the playback speed stream and receives setupSpeed calls from the speed buttons.
     */
    @Inject
    protected lateinit var audiobookControl: AudiobookControl

    /**
     * Handlers fetch a fresh settings copy from here on each click instead of mutating the
     * snapshot that was painted.
     */
    @Inject
    protected lateinit var readerConfig: ReaderConfig

    /**
     * Stays null until setData, in which case change callbacks are skipped.
     */
    private var eventListener: EventListener? = null

    /**
     * Kept so a repeated attach can replace the subscription and a detach can end it.
     */
    private var audioControlDisposable: Disposable? = null

    /**
     * While blank, initByBookId returns early, so no settings are painted and no listeners are
     * bound.
     */
    private var bookId = ""

    init {
        // Must run before readerConfig is read below; otherwise the lateinit access throws.
        BookReaderInjector.getInstance().bookReaderComponent.inject(this)

        // attachToRoot is true, so the inflated children become direct children of this view, and
        // the findViewById calls search them.
        LayoutInflater
                .from(context)
                .inflate(R.layout.book_reader_settings, this, true)

        // Highlight options are hidden while context settings are enabled
        val isContextEnabled = readerConfig.getContextSettings().enabled
        findViewById<View>(R.id.highlight_switch_container).setVisible(!isContextEnabled)
        findViewById<View>(R.id.highlight_mods_container).setVisible(!isContextEnabled)
    }

    /**
     * Only stored here; the values take effect on the next attach.
     */
    fun setData(bookId: String, listener: EventListener) {
        this.bookId = bookId
        this.eventListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a detached and reattached panel is repainted and resubscribed.
        initByBookId()
    }

    override fun onDetachedFromWindow() {
        audioControlDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun initByBookId() {
        if (bookId.isBlank()) return

        // Opens the default Realm just for this lookup. The flag is read before close, and a
        // missing book counts as having no audio.
        val realm = Realm.getDefaultInstance()
        val isBookHasAudio = realm.where(BookModel::class.java).equalTo("id", bookId).findFirst()?.isHasAudio ?: false
        realm.close()

        changeViewBySettings(readerConfig.getReaderSettings())

        findViewById<View>(R.id.speed_container)
                .visibility = if (!isBookHasAudio) View.GONE else View.VISIBLE

        if (isBookHasAudio) {
            subscribeToAudio()
        }
    }

    private fun subscribeToAudio() {
        // Disposes any earlier subscription so repeated attaches never stack duplicate speed
        // listeners.
        audioControlDisposable?.dispose()
        // onBackpressureLatest keeps only the newest speed if rendering falls behind. Each
        // emission rebinds both button listeners so they capture that emission's currentSpeed.
        audioControlDisposable = audiobookControl.playbackSpeed()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currentSpeed ->

                    findViewById<TextView>(R.id.current_speed)
                            .text = context.getString(R.string.llc_bookreader_speech_rate, "${currentSpeed}x")

                    // Greys the buttons at the ends of the range using <= and >=, so a speed
                    // beyond the list also greys the matching button.
                    findViewById<ImageButton>(R.id.speed_down_button).setColorFilter(getButtonColorForSettings(currentSpeed <= BookReaderSettingsConsts.AUDIO_SPEEDS.first()))
                    findViewById<ImageButton>(R.id.speed_up_button).setColorFilter(getButtonColorForSettings(currentSpeed >= BookReaderSettingsConsts.AUDIO_SPEEDS.last()))

                    findViewById<ImageButton>(R.id.speed_down_button)
                            .setOnClickListener {
                                // A speed not found in AUDIO_SPEEDS steps from the default speed's
                                // position instead.
                                var currentIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(currentSpeed)
                                if (currentIndex == -1) {
                                    currentIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(BookReaderSettingsConsts.DEFAULT_AUDIO_SPEED)
                                }

                                // This view never updates the label itself; the new speed appears
                                // only when playbackSpeed emits it. For example, from index 2 a
                                // press requests AUDIO_SPEEDS[1].
                                if (currentIndex > 0) {
                                    audiobookControl.setupSpeed(BookReaderSettingsConsts.AUDIO_SPEEDS[currentIndex - 1])
                                }
                            }

                    findViewById<ImageButton>(R.id.speed_up_button)
                            .setOnClickListener {
                                var currentIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(currentSpeed)
                                if (currentIndex == -1) {
                                    currentIndex = BookReaderSettingsConsts.AUDIO_SPEEDS.indexOf(BookReaderSettingsConsts.DEFAULT_AUDIO_SPEED)
                                }

                                // Stops at the last entry, so at index size - 1 a press does
                                // nothing.
                                if (currentIndex < BookReaderSettingsConsts.AUDIO_SPEEDS.size - 1) {
                                    audiobookControl.setupSpeed(BookReaderSettingsConsts.AUDIO_SPEEDS[currentIndex + 1])
                                }
                            }

                }, { Timber.e(it) })
    }

    /**
     * Replaces every listener on each call. Clicks step from the currentTextSize captured here, so
     * saveSettings must call this again after each save or later clicks would step from a stale
     * size.
     */
    private fun changeViewBySettings(readerSettings: BookReaderSettings) {

        val isDarkMode = readerSettings.isDarkThemeEnabled
        val currentTextSize = readerSettings.textSize

        // Uses equality rather than <= and >=, so a size that is not in TEXT_SIZES_SP greys
        // neither button.
        findViewById<ImageButton>(R.id.decrease_text_size_button).setColorFilter(getButtonColorForSettings(currentTextSize == (BookReaderSettingsConsts.TEXT_SIZES_SP.first())))
        findViewById<ImageButton>(R.id.increase_text_size_button).setColorFilter(getButtonColorForSettings(currentTextSize == (BookReaderSettingsConsts.TEXT_SIZES_SP.last())))

        findViewById<ImageButton>(R.id.increase_text_size_button)
                .setOnClickListener {
                    // An unlisted size steps from DEFAULT_TEXT_SIZE_SP's index. For example, from
                    // index 3 a press saves TEXT_SIZES_SP[4].
                    var currentIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(currentTextSize)
                    if (currentIndex == -1) {
                        currentIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP)
                    }

                    if (currentIndex < BookReaderSettingsConsts.TEXT_SIZES_SP.size - 1) {
                        // Only textSize changes; the other fields keep whatever readerConfig
                        // currently holds.
                        val settings = readerConfig.getReaderSettings()
                        settings.textSize = BookReaderSettingsConsts.TEXT_SIZES_SP[currentIndex + 1]
                        saveSettings(settings)
                    }
                }

        findViewById<ImageButton>(R.id.decrease_text_size_button)
                .setOnClickListener {
                    var currentIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(currentTextSize)
                    if (currentIndex == -1) {
                        currentIndex = BookReaderSettingsConsts.TEXT_SIZES_SP.indexOf(BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP)
                    }

                    if (currentIndex > 0) {
                        val settings = readerConfig.getReaderSettings()
                        settings.textSize = BookReaderSettingsConsts.TEXT_SIZES_SP[currentIndex - 1]
                        saveSettings(settings)
                    }
                }

        findViewById<Button>(R.id.highlight_known_button)
                .setBackgroundResource(if (isDarkMode) R.drawable.know_bg_dark else R.drawable.know_bg)
        findViewById<Button>(R.id.highlight_unknown_button)
                .setBackgroundResource(if (isDarkMode) R.drawable.unknow_bg_dark else R.drawable.unknow_bg)
        findViewById<Button>(R.id.highlight_learning_button)
                .setBackgroundResource(if (isDarkMode) R.drawable.learning_bg_dark else R.drawable.learning_bg)

        // isChecked is set while the listener from the previous call is still attached. Because
        // the saved value already matches, a repaint after a save does not fire it again.
        findViewById<SwitchCompat>(R.id.highlight_switch_view)
                .isChecked = readerSettings.isWordsHighlightEnabled
        findViewById<SwitchCompat>(R.id.highlight_switch_view)
                .setOnCheckedChangeListener { switch, isChecked ->
                    val settings = readerConfig.getReaderSettings()
                    settings.isWordsHighlightEnabled = isChecked
                    saveSettings(settings)
                }

        // The panel background follows the dark mode flag, as do the text colours below.
        findViewById<LinearLayout>(R.id.settings_root_layout).setBackgroundColor(Color.parseColor(if (isDarkMode) "#333333" else "#FFFFFF"))

        val textColor = Color.parseColor(if (isDarkMode) "#FFFFFF" else "#44435d")
        listOf(findViewById<TextView>(R.id.highlight_items_title_text_view), findViewById<TextView>(R.id.night_mode_text_view), findViewById<TextView>(R.id.current_speed)).forEach {
            it.setTextColor(textColor)
        }

        val buttonTextColor = if (isDarkMode) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.dusk)
        listOf(findViewById<Button>(R.id.highlight_known_button), findViewById<Button>(R.id.highlight_unknown_button), findViewById<Button>(R.id.highlight_learning_button)).forEach {
            it.setTextColor(buttonTextColor)
        }

        findViewById<SwitchCompat>(R.id.dark_mode_switch_view)
                .isChecked = isDarkMode
        findViewById<SwitchCompat>(R.id.dark_mode_switch_view)
                .setOnCheckedChangeListener { switch, isChecked ->
                    changeDarkMode(isChecked)
                }
    }

    /**
     * Returns grey for a control at its limit and colorPrimary otherwise. The colour is only
     * visual; the index guards are what block the step.
     */
    private fun getButtonColorForSettings(disabledSettings : Boolean) : Int {
        return if (disabledSettings) Color.parseColor("#d4d4da") else resources.getColor(R.color.colorPrimary)
    }

    /**
     * Order matters: persist first, then repaint from the saved values, then notify the listener.
     */
    private fun saveSettings(readerSettings: BookReaderSettings) {
        readerConfig.setReaderSettings(readerSettings)
        changeViewBySettings(readerSettings)
        eventListener?.onChangedSettings()
    }

    /**
     * Mirrors saveSettings but calls onChangedDarkMode, so the listener can tell a theme change
     * from other setting changes.
     */
    private fun changeDarkMode(isEnabled: Boolean) {
        val settings = readerConfig.getReaderSettings()
        settings.isDarkThemeEnabled = isEnabled

        readerConfig.setReaderSettings(settings)
        changeViewBySettings(settings)
        eventListener?.onChangedDarkMode()
    }

    /**
     * Both callbacks run from click or switch handlers on the UI thread, after the new settings
     * have been stored.
     */
    interface EventListener {
        fun onChangedDarkMode()
        fun onChangedSettings()
    }
}
