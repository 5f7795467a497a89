/*
 * Binds a paragraph into a fresh inner view chosen by its attributes. Between attach and detach it
 * keeps one subscription that feeds that view the audiobook's playing state and time. bind must
 * run before onAttackToWindow, which needs the paragraph's book id. onDetachFromWindow ends the
 * subscription and clears the audio marking.
 */
package com.alnetor.ewaapp.books_old.reader.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettingsConsts
import com.alnetor.ewaapp.books_old.reader.data.ParagraphUiModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.InnerTextView
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.InnerView
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.ParagraphFooterTextView
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.ParagraphImageView
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.ParagraphQuoteTextView
import com.alnetor.ewaapp.books_old.reader.presentation.innerviews.ParagraphTextView
import com.alnetor.ewaapp.courses.classic.ItemClickListener
import com.alnetor.ewaapp.models.AttributeType
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.Realm
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Shows one paragraph in the view its kind needs (image, quote, footer or plain text) and, while
 * on screen, marks what the audiobook of this book is reading.
 */
class BookParagraphViewHolder(
    itemView: View,
    private val wordClickListener: ItemClickListener<PositionClickedItem>,
    private val audiobookControl: AudiobookControl
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind; the audio subscription writes to whichever view is current.
     */
    private var innerView: InnerView? = null
    private var paragraph: Paragraph? = null
    private var audioDisposable: Disposable? = null

    fun bind(model: ParagraphUiModel) {
        val paragraph = model.paragraph
        this.paragraph = paragraph
        val container = itemView as ViewGroup
        val attributeNames = paragraph.attributes.map { it.attributeTypeName }
        // Checked in this order, so image beats quote and quote beats footer: a paragraph with
        // both QUOTE and FOOTER gets a quote view.
        val view: InnerView = when {
            AttributeType.IMAGE.name in attributeNames -> ParagraphImageView(itemView.context)
            AttributeType.QUOTE.name in attributeNames -> ParagraphQuoteTextView(audiobookControl, itemView.context)
            AttributeType.FOOTER.name in attributeNames -> ParagraphFooterTextView(audiobookControl, itemView.context)
            else -> ParagraphTextView(audiobookControl, itemView.context)
        }
        (view as? InnerTextView)?.setBookWordClickListener(wordClickListener)
        view.setData(paragraph, readerSettings())
        // The previous inner view is removed, so the holder shows exactly one.
        container.removeAllViews()
        container.addView(view as View)
        innerView = view
    }

    fun onAttackToWindow() {
        // Without a bound paragraph nothing is subscribed.
        val bookId = paragraph?.bookId ?: return
        // Drops a subscription left from an earlier attach, so two never update the same view.
        audioDisposable?.dispose()
        // combineLatest waits until all three streams have emitted, then emits on any change. The
        // playing flag is true only when the current audiobook is this paragraph's book and it is
        // playing, so another book playing gives false.
        audioDisposable = Flowable.combineLatest(
            audiobookControl.currentAudiobook().map { it.bookId == bookId },
            audiobookControl.audiobookIsPlaying(),
            audiobookControl.timeWithDuration(AUDIO_TICK_MS, TimeUnit.MILLISECONDS, TimeUnit.MILLISECONDS)
        ) { sameBook, playing, time -> (sameBook && playing) to time.first }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (playing, time) -> innerView?.updateAudioState(playing, time) }, Timber::e)
    }

    fun onDetachFromWindow() {
        audioDisposable?.dispose()
        audioDisposable = null
        innerView?.clearAudioState()
    }

    /**
     * The settings are read on every bind, so a change shows once the list is bound again.
     */
    private fun readerSettings(): BookReaderSettings {
        val realm = Realm.getDefaultInstance()
        // Copied out of Realm so the settings stay usable after the instance is closed; with no
        // stored settings, a default with the standard text size is used.
        val settings = realm.where(BookReaderSettings::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return settings ?: BookReaderSettings().apply { textSize = BookReaderSettingsConsts.DEFAULT_TEXT_SIZE_SP }
    }

    private companion object {
        /**
         * Period passed to timeWithDuration, in milliseconds.
         */
        const val AUDIO_TICK_MS = 300L
    }
}
