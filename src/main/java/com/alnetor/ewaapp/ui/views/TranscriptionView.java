/*
 * Shows a word's transcription with a play button that plays the word's audio through the injected
 * Speaker. setData fills the views from a WordViewModel and attaches a click handler only when the
 * audio string parses as a URL. While playback runs, the play button fades out and a loading
 * indicator fades in, and both swap back on completion or error. The Speaker is injected in each
 * constructor before init, so it is present before any click can happen.
 */
package com.alnetor.ewaapp.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;

import javax.inject.Inject;

import timber.log.Timber;

public class TranscriptionView extends LinearLayout {

    private View mPlayButton;
    private CircleProgressBar mPlayButtonLoading;
    private TextView mTranscriptionTextView;

    /**
     * Assigned through the application component in the constructors.
     */
    @Inject
    Speaker speaker;

    public TranscriptionView(Context context) {
        this(context, null);
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EwaApp.getAppComponent().inject(this);
        init();
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EwaApp.getAppComponent().inject(this);
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.view_transcription, this);
        mPlayButton = rootView.findViewById(R.id.playButton);
        mPlayButtonLoading = rootView.findViewById(R.id.playLoadingButton);
        mTranscriptionTextView = (TextView) rootView.findViewById(R.id.transcriptionTextView);

        // Both start fully transparent; setData decides later whether the play button shows.
        mPlayButtonLoading.setAlpha(0f);
        mPlayButton.setAlpha(0f);
    }

    @SuppressLint("CheckResult")
    public void setData(final WordViewModel model) {
        // Visibility follows the origin text, while the opacity set below follows the audio URL,
        // so the button can be visible yet transparent when there is no usable audio.
        ViewUtils.setVisible(mPlayButton, !TextUtils.isEmpty(model.getOrigin()));
        ViewUtils.applyTranscriptionAndVisibility(mTranscriptionTextView, model.getTranscription());
        URL url = null;
        // Any failure, such as a null or malformed audio string, leaves url null, which keeps the
        // button transparent and attaches no handler.
        try {
            url = new URL(model.getAudio());
        } catch (Throwable ignored) {
        }
        mPlayButtonLoading.setAlpha(0f);
        mPlayButton.setAlpha(url != null ? 1f : 0f);
        // Clears any handler from an earlier setData call, so a model without audio does not keep
        // the previous model's playback.
        mPlayButton.setOnClickListener(null);
        if (url != null) {
            final URL audioUrl = url;
            mPlayButton.setOnClickListener(view -> {
                // Each click starts a new playback; the spinner shows on subscribe and hides again
                // on completion or on error, and the error is only logged.
                speaker.speak(audioUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> changeAudioVisible(true))
                        .subscribe(() -> changeAudioVisible(false), throwable -> {
                    Timber.i(throwable);
                    changeAudioVisible(false);
                });
            });
        }
    }

    private void changeAudioVisible(boolean isAudioProcess) {
        if (mPlayButton == null || mPlayButtonLoading == null) {
            return;
        }
        // Cross-fades over 50 ms: during playback the button goes to 0 and the spinner to 1, and
        // the reverse happens afterwards.
        mPlayButton.animate().alpha(isAudioProcess ? 0.0f : 1.0f).setDuration(50).start();
        mPlayButtonLoading.animate().alpha(isAudioProcess ? 1.0f : 0.0f).setDuration(50).start();
    }
}
