/*
 * Hosts the reader screen and acts as the view for BookReaderPresenter. onCreate injects, wires
 * the paragraph list and buttons, and calls init; the presenter then drives the screen through the
 * BookReaderView callbacks. Scrolling reports the first visible paragraph to the presenter. A
 * tapped word goes to the presenter together with the media volume and comes back through
 * handlePositionWordClick, which opens a popup. An interstitial router is kept between routing and
 * showing, and the presenter and injector are cleared only when the activity finishes.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.rout.AdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.ArticleAdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.BookAdRouter;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.books_old.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;
import com.alnetor.ewaapp.books_old.reader.di.BookReaderInjector;
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity;
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.library_domain.BookType;
import com.alnetor.library_domain.LibrarySourcePageStore;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Reads a book or an article: its paragraphs scroll from the reading position on, a tapped word
 * shows its translation with pronunciation and "add to learning", a long press selects text for
 * contextual translation, and the reader settings and audiobook are at hand.
 */
public class BookReaderActivity extends AppCompatActivity implements BookReaderView {

    /**
     * Keys for newIntent's extras: onCreate reads the source page by its key directly and the rest
     * through BookReaderActivityArgs.
     */
    private static final String EXTRA_BOOK_ID = "extra_book_id";
    private static final String EXTRA_BOOK_TYPE = "extra_book_type_name";
    private static final String EXTRA_NEED_START_AUDIO = "extra_need_start_audio";
    private static final String EXTRA_FROM_DEEPLINK = "extra_from_deeplink";
    private static final String EXTRA_LIBRARY_SOURCE_PAGE = "extra_library_source_page";
    /**
     * Source page name handed to the sale and subscription screens.
     */
    private static final String PAYMENT_SOURCE_PAGE = "BookReader";

    @Inject
    BookReaderPresenter mPresenter;
    @Inject
    Executor mBackGroundExecutor;
    @Inject
    Speaker speaker;
    @Inject
    EventsLogger eventsLogger;
    @Inject
    AudiobookControl mAudiobookControl;
    @Inject
    InstallDateStorageHelper installDateStorageHelper;
    @Inject
    DeeplinkManager deeplinkManager;
    @Inject
    LibrarySourcePageStore librarySourcePageStore;

    private BookParagraphAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The one open word popup, or null; each new popup first dismisses the old one.
     */
    private PopupWindow mWordPopup;
    private AdRouter mAdRouter;

    /**
     * librarySourcePage may be null; onCreate replaces that with an empty string.
     */
    public static Intent newIntent(Context context, String bookId, BookType bookType, boolean needStartAudio,
                                   boolean fromDeeplink, String librarySourcePage) {
        return new Intent(context, BookReaderActivity.class)
                .putExtra(EXTRA_BOOK_ID, bookId)
                .putExtra(EXTRA_BOOK_TYPE, bookType)
                .putExtra(EXTRA_NEED_START_AUDIO, needStartAudio)
                .putExtra(EXTRA_FROM_DEEPLINK, fromDeeplink)
                .putExtra(EXTRA_LIBRARY_SOURCE_PAGE, librarySourcePage);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The reader's views inject themselves from the same component while the layout inflates.
        BookReaderInjector.getInstance().getBookReaderComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reader);

        BookReaderActivityArgs args = BookReaderActivityArgs.fromBundle(getIntent().getExtras());
        String librarySourcePage = getIntent().getStringExtra(EXTRA_LIBRARY_SOURCE_PAGE);
        // Null becomes an empty string, so neither the store nor the presenter receives null.
        if (librarySourcePage == null) librarySourcePage = "";
        // The library comes back to the page the reader was opened from.
        librarySourcePageStore.saveSourcePage(librarySourcePage).subscribe(() -> {}, Timber::e);

        // Word clicks go through onWordClicked, which adds the media volume.
        mAdapter = new BookParagraphAdapter(this::onWordClicked, mAudiobookControl);
        mLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.book_recycler_view);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Every scroll step reports the first visible paragraph, so the saved position tracks the
        // list closely, with many calls during a fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                requestPosition();
            }
        });

        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // These buttons only notify the presenter, which answers through the view methods below.
        findViewById(R.id.audio_button).setOnClickListener(v -> mPresenter.onAudioButtonClicked());
        findViewById(R.id.settings_button).setOnClickListener(v -> mPresenter.onSettingsClicked());
        findViewById(R.id.learn_words_button).setOnClickListener(v -> mPresenter.onLearnWordsClicked());
        // The settings view binds itself to the book when it is attached, so it gets the book first.
        this.<ReaderSettingsView>findViewById(R.id.reader_settings_view).setData(args.getBookId(), new ReaderSettingsView.EventListener() {
            @Override
            public void onChangedDarkMode() {
                mPresenter.onDarkModeChanged();
            }

            @Override
            public void onChangedSettings() {
                mPresenter.onSettingsChanged();
            }
        });

        // Called last, once the list, the buttons and the settings view it may update exist.
        mPresenter.init(args.getBookId(), args.getBookType(), args.getNeedStartAudio(), args.getFromDeeplink(), librarySourcePage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter gets this view on each resume and is told to stop on each pause.
        mPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        // The popup is closed first, so it does not stay over a paused screen.
        dismissWordPopup();
        mPresenter.onPause();
        // onPause and then onLeave run on every pause, not only when leaving the book.
        mPresenter.onLeave();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change isFinishing is false, so neither the presenter nor the
        // injector is cleared here.
        if (isFinishing()) {
            mPresenter.clear();
            // The next reader gets a new graph, with its own presenter and paragraph source.
            BookReaderInjector.clear();
        }
    }

    private void onWordClicked(PositionClickedItem item) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // STREAM_MUSIC volume, which is 0 when muted; the popup dims its play button for 0.
        mPresenter.onWordClicked(item, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAudioButton(boolean isVisible) {
        findViewById(R.id.audio_button).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void playAudioButton() {
        ((ImageButton) findViewById(R.id.audio_button)).setImageResource(R.drawable.exo_notification_pause);
    }

    @Override
    public void pauseAudioButton() {
        ((ImageButton) findViewById(R.id.audio_button)).setImageResource(R.drawable.exo_notification_play);
    }

    @Override
    public void showWords(String bookId) {
        // bookId is not read; the words screen opens the same way for any book.
        goToLearnWords();
    }

    @Override
    public void showSettings(String bookId) {
        View settingsView = findViewById(R.id.reader_settings_view);
        // A toggle: a shown panel is hidden and a hidden one is shown.
        settingsView.setVisibility(settingsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void showData() {
        // The presenter builds the list from the main-thread executor and the background executor;
        // submitting it replaces the adapter's list.
        mAdapter.submitList(mPresenter.createParagraphList(ContextCompat.getMainExecutor(this), mBackGroundExecutor));
    }

    @Override
    public void tryScroll(long paragraphPosition, long wordPosition) {
        // Null when the paragraph is not among the adapter's items, and then no scroll happens.
        // wordPosition is not read; the paragraph's top is aligned with the list's top at offset
        // 0.
        Integer itemPosition = mAdapter.getPositionItemByParagraphPosition(paragraphPosition);
        if (itemPosition != null) {
            mLayoutManager.scrollToPositionWithOffset(itemPosition, 0);
        }
    }

    /**
     * A popup under the word: its translations, transcription, pronunciation and, unless the word
     * is already being learned, "add to learning".
     */
    @Override
    public void handlePositionWordClick(PositionClickedItem data, BookWord bookWord, BookReaderSettings settings, int realVolume) {
        // Only one popup is open at a time.
        dismissWordPopup();
        View content = LayoutInflater.from(this).inflate(R.layout.book_reader_word_popup, null);
        List<String> meanings = new ArrayList<>();
        // Meanings are joined with a comma and a space: "dog" and "hound" give "dog, hound".
        for (RealmString meaning : bookWord.getMeanings()) {
            meanings.add(meaning.getText());
        }
        ((TextView) content.findViewById(R.id.word_origin_text_view)).setText(bookWord.getOrigin());
        ((TextView) content.findViewById(R.id.word_transcription_text_view)).setText(bookWord.getTranscription());
        ((TextView) content.findViewById(R.id.word_meanings_text_view)).setText(TextUtils.join(", ", meanings));
        // The popup background follows the dark theme setting.
        content.setBackgroundColor(Color.parseColor(settings.isDarkThemeEnabled() ? "#333333" : "#FFFFFF"));

        View playButton = content.findViewById(R.id.word_play_button);
        // isEmpty covers both null and empty audio, and either one hides the button.
        playButton.setVisibility(TextUtils.isEmpty(bookWord.getAudio()) ? View.GONE : View.VISIBLE);
        // Dimmed while the media volume is off.
        playButton.setAlpha(realVolume == 0 ? 0.5f : 1f);
        playButton.setOnClickListener(v -> {
            try {
                // A malformed address throws when the URL is made; that and any other exception
                // here are logged, and playback errors go to the subscribe error handler.
                speaker.speak(new URL(bookWord.getAudio())).subscribe(() -> {}, Timber::e);
            } catch (Exception e) {
                Timber.e(e);
            }
        });

        View addButton = content.findViewById(R.id.word_add_button);
        // The constant is compared against the status, so a null status shows the button.
        addButton.setVisibility(BookWord.STATUS_LEARNING.equals(bookWord.getStatus()) ? View.GONE : View.VISIBLE);
        addButton.setOnClickListener(v -> {
            mPresenter.addWordToLearn(bookWord);
            dismissWordPopup();
        });

        // The popup is focusable, and with outside touches enabled a tap outside it closes it.
        mWordPopup = new PopupWindow(content, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        mWordPopup.setOutsideTouchable(true);
        // Measured before showing, so its width is known for centring.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centred horizontally on the tap and clamped to 0: a tap at x 100 with a popup width of
        // 300 gives -50, so 0 is used. The top edge sits at the tap's y.
        mWordPopup.showAtLocation(this.<View>findViewById(R.id.book_recycler_view), Gravity.NO_GRAVITY,
                Math.max(0, data.getX() - content.getMeasuredWidth() / 2), data.getY());
    }

    private void dismissWordPopup() {
        // Does nothing when no popup is open.
        if (mWordPopup != null) {
            mWordPopup.dismiss();
            mWordPopup = null;
        }
    }

    @Override
    public void showMessage(int title, int message) {
        // title and message are string resource ids.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void updateByReaderSettings(BookReaderSettings readerSettings) {
        updateByDarkMode(readerSettings.isDarkThemeEnabled());
        // A full rebind, so every paragraph reads the new settings.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToLearnWords() {
        startActivity(new Intent(this, WordsSelectionActivity.class));
    }

    @Override
    public void updateByBookWord(BookWord bookWord) {
        // Rebinds every paragraph; the word itself is not read here.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The first paragraph on screen is kept as the reading position.
     */
    @Override
    public void requestPosition() {
        // With nothing visible the layout manager returns -1; whenever the adapter gives no
        // paragraph position for the item, null skips the report.
        Long paragraphPosition = mAdapter.itemPositionToParagraphPosition(mLayoutManager.findFirstVisibleItemPosition());
        if (paragraphPosition != null) {
            mPresenter.onParagraphShown(paragraphPosition);
        }
    }

    @Override
    public void updateByDarkMode(boolean darkMode) {
        // Dark or light background on the root; the rebind lets the paragraphs restyle.
        findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor(darkMode ? "#222222" : "#FFFFFF"));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipInterstitialAds() {
        // With no router, showInterstitialAdsIfReady does nothing until the next routing call.
        mAdRouter = null;
    }

    @Override
    public void showInterstitialAdsIfReady() {
        if (mAdRouter != null) {
            mAdRouter.showInterstitialAds();
        }
    }

    @Override
    public void bookRouteInterstitial(boolean analyticsOnly) {
        // Held through a WeakReference, so the router does not keep a finished activity alive.
        routeInterstitial(new BookAdRouter(new WeakReference<>(this)), analyticsOnly);
    }

    @Override
    public void articleRouteInterstitial(boolean analyticsOnly) {
        routeInterstitial(new ArticleAdRouter(new WeakReference<>(this)), analyticsOnly);
    }

    /**
     * Counts the opening for the interstitial schedule; unless only counted, an interstitial due
     * now is shown.
     */
    private void routeInterstitial(AdRouter router, boolean analyticsOnly) {
        // The install date is set before the router is kept or asked to show anything.
        router.setInstalledDate(installDateStorageHelper.getInstalledDateTime());
        // Kept even when only counting, so a later showInterstitialAdsIfReady can still show
        // through it.
        mAdRouter = router;
        if (!analyticsOnly) {
            router.interstitialAdsOrSkip();
        }
    }

    @Override
    public void showSettingsButton() {
        findViewById(R.id.settings_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleAdsBanner(boolean visible) {
        findViewById(R.id.ads_banner_container).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The paywall replaces the reader: a sale when there is one, else the subscription screen.
     */
    @Override
    public void openPaymentScreen(boolean withAnimation) {
        // The presenter is asked at the moment of opening which screen applies.
        startActivity(mPresenter.isSaleExists()
                ? SaleActivity.newIntent(this, PAYMENT_SOURCE_PAGE)
                : SubscriptionActivity.Companion.newIntent(this, PAYMENT_SOURCE_PAGE));
        if (!withAnimation) {
            // Zero resources turn off the transition animation.
            overridePendingTransition(0, 0);
        }
        // The reader closes, so leaving the paywall does not return to it.
        finish();
    }
}
