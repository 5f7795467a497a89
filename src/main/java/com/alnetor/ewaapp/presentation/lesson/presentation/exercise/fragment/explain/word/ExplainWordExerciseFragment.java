/*
 * Shows one word as a two-sided flashcard. The front holds the word, an optional bracketed
 * transcription and up to five comma-joined meanings; the back holds an example sentence and its
 * translation, rendered from HTML. newInstance packs the exercise and its list position into the
 * arguments, onCreate reads them, and onViewCreated binds the views, fills them and attaches
 * listeners that flip the card or play audio looked up in a lower-cased voices map. A single
 * ExoPlayer in mPlayer is replaced on each play and released on pause, stop and view destruction.
 * Analytics events go to whichever of the activity or the parent fragment implements
 * ExerciseAnalyticsCallback.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.analytics.ExerciseAnalyticsCallback;
import com.alnetor.ewaapp.presentation.lesson.data.entity.WordExampleItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.WordItem;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.lesson.di.LessonInjector;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.BaseExplainFragment;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.utils.HtmlUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class ExplainWordExerciseFragment extends BaseExplainFragment<ExplainWordExercise> {

    private static final String EXTRA_EXERCISE = "extra_exercise";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * This caps the meanings shown on the front. For example, seven meanings display only the
     * first five.
     */
    private static final int MAX_MEANINGS_COUNT = 5;

    private ExplainWordExercise mExplainExercise;
    /**
     * Only position 0 plays front audio automatically when the view is created.
     */
    private int mPosition;

    /**
     * These card containers are set to null in onDestroyView, so animation callbacks must check
     * them before use.
     */
    ViewGroup mFrontView;
    ViewGroup mBackView;
    private ImageButton mFrontPlayAudioButton;
    private ImageButton mFrontPlayAudioSlowButton;
    private TextView mFrontOriginTextView;
    private TextView mFrontTranscriptionTextView;
    private TextView mFrontTranslationTextView;
    private ImageButton mFrontFlipButton;
    private TextView mBackOriginTextView;
    private TextView mBackTranslationTextView;
    private ImageButton mBackPlayAudioButton;
    private ImageButton mBackPlayAudioSlowButton;
    private ImageButton mBackFlipButton;

    /**
     * This is null when nothing has played yet or after releasePlayer, and holds at most one
     * player at a time.
     */
    private SimpleExoPlayer mPlayer;

    /**
     * The flag changes on the flip tap, not when the animation ends. playFrontMedia uses it to
     * skip autoplay while the back is up.
     */
    private boolean mIsBackShowing;

    /**
     * Set in onCreate through LessonInjector and read in onViewCreated for transcription and
     * flip-button visibility.
     */
    @Inject
    WordCardParametersProvider wordCardParametersProvider;

    public ExplainWordExerciseFragment() {
        super(R.layout.fragment_explain_word_exercise);
    }

    /**
     * The activity is checked before the parent fragment. When neither implements the callback,
     * this returns null and every caller skips the event.
     */
    private ExerciseAnalyticsCallback getExerciseAnalyticsCallback() {
        if (getActivity() instanceof ExerciseAnalyticsCallback) {
            return (ExerciseAnalyticsCallback) getActivity();
        } else if (getParentFragment() instanceof ExerciseAnalyticsCallback) {
            return (ExerciseAnalyticsCallback) getParentFragment();
        } else {
            return null;
        }
    }

    /**
     * The values go into the arguments bundle, which Android keeps when it recreates the fragment.
     * This is the path that makes onCreate find an exercise.
     */
    public static ExplainWordExerciseFragment newInstance(ExplainWordExercise explainWordExercise, int position) {
        ExplainWordExerciseFragment explainExerciseFragment = new ExplainWordExerciseFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EXERCISE, explainWordExercise);
        args.putInt(EXTRA_POSITION, position);
        explainExerciseFragment.setArguments(args);
        return explainExerciseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so wordCardParametersProvider is ready well
        // before onViewCreated reads it.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, mExplainExercise stays null. onViewCreated then dereferences it, so
        // creation must go through newInstance.
        if (args != null) {
            mExplainExercise = args.getParcelable(EXTRA_EXERCISE);
            mPosition = args.getInt(EXTRA_POSITION, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Front View
        mFrontView = view.findViewById(R.id.front_card_layout);

        mFrontPlayAudioButton = mFrontView.findViewById(R.id.front_play_audio_button);
        mFrontPlayAudioSlowButton = mFrontView.findViewById(R.id.front_play_audio_slow_button);

        mFrontOriginTextView = mFrontView.findViewById(R.id.front_origin_text_view);
        mFrontTranscriptionTextView = mFrontView.findViewById(R.id.front_transcription_text_view);
        mFrontTranslationTextView = mFrontView.findViewById(R.id.front_translation_text_view);

        mFrontFlipButton = mFrontView.findViewById(R.id.front_flip_button);

        // INVISIBLE hides the view but keeps its layout space, so the card's layout does not shift
        // between settings.
        if (wordCardParametersProvider.isTranscriptionVisible()) {
            mFrontTranscriptionTextView.setVisibility(View.VISIBLE);
        } else {
            mFrontTranscriptionTextView.setVisibility(View.INVISIBLE);
        }

        if (wordCardParametersProvider.getCanFlipCard()) {
            mFrontFlipButton.setVisibility(View.VISIBLE);
        } else {
            mFrontFlipButton.setVisibility(View.INVISIBLE);
        }

        // Back View
        mBackView = view.findViewById(R.id.back_card_layout);

        mBackOriginTextView = mBackView.findViewById(R.id.back_origin_text_view);
        mBackTranslationTextView = mBackView.findViewById(R.id.back_translation_text_view);

        mBackPlayAudioButton = mBackView.findViewById(R.id.back_play_audio_button);
        mBackPlayAudioSlowButton = mBackView.findViewById(R.id.back_play_audio_slow_button);

        mBackFlipButton = mBackView.findViewById(R.id.back_flip_button);

        final WordItem wordItem = mExplainExercise.getWordItem();

        String wordItemOrigin;
        // An empty origin shows ":(". That placeholder also becomes the front audio lookup key
        // below.
        if (StringUtils.isEmpty(wordItem.getOrigin())) {
            wordItemOrigin = ":(";
        } else {
            wordItemOrigin = wordItem.getOrigin();
        }
        mFrontOriginTextView.setText(wordItemOrigin);

        final String wordItemTranscription = wordItem.getTranscription();
        if (!StringUtils.isEmpty(wordItemTranscription)) {
            // For example, the transcription "kæt" is shown as "[kæt]". When it is empty, the view
            // keeps whatever text the layout gave it.
            String transcription = '[' + wordItemTranscription + ']';
            mFrontTranscriptionTextView.setText(transcription);
        }

        // Составим строку из списка переводов.
        StringBuilder builder = new StringBuilder();

        List<String> meanings = wordItem.getMeanings();
        // With null meanings, the translation view is left untouched. For example, ["cat", "puss"]
        // produces "cat, puss".
        if (meanings != null) {
            int count = meanings.size();
            if (meanings.size() > MAX_MEANINGS_COUNT) {
                count = MAX_MEANINGS_COUNT;
            }
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(meanings.get(i));
            }
            mFrontTranslationTextView.setText(builder.toString());
        }

        String wordItemExampleOrigin = null;
        String wordItemExampleTranslation = null;

        WordExampleItem wordExampleItem = mExplainExercise.getWordItem().getExample();
        // With no example, the back text views keep their layout text. keyExampleOrigin then
        // becomes "", which disables back audio.
        if (wordExampleItem != null) {
            wordItemExampleOrigin = wordExampleItem.getExampleOrigin();
            wordItemExampleTranslation = wordExampleItem.getExampleTranslation();
            mBackOriginTextView.setText(HtmlUtils.makeSpanned(wordItemExampleOrigin));
            mBackTranslationTextView.setText(HtmlUtils.makeSpanned(wordItemExampleTranslation));
        }

        Map<String, String> voicesMap = mExplainExercise.getVoicesMap();
        // A null or empty map makes all four audio buttons do nothing when clicked, with no
        // analytics sent.
        final boolean validVoicesMap = voicesMap != null && !voicesMap.isEmpty();
        if (validVoicesMap) {
            // Keys are lower-cased so that matching ignores case. The lookup keys built below are
            // lower-cased the same way.
            voicesMap = makeLowCaseMap(voicesMap);
        }
        final Map<String, String> finalVoicesMap = voicesMap;

        // The voices map keys are lower-cased, so the lookup key is too.
        final String finalWordItemOrigin = wordItemOrigin.toLowerCase();
        // This is decided once per view creation. For example, the origin "Cat" and the map key
        // "CAT" both become "cat", so the word is playable.
        final boolean isPlayableFrontWord = validVoicesMap && finalVoicesMap.containsKey(finalWordItemOrigin);
        // The normal-speed tap plays the word and reports playExercise, but only when the word was
        // found in the map.
        mFrontPlayAudioButton.setOnClickListener(v -> {
            if (isPlayableFrontWord) {
                String url = finalVoicesMap.get(finalWordItemOrigin);
                play(url, false);

                ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
                if (callback != null) {
                    callback.playExercise(mExplainExercise);
                }
            }
        });
        mFrontPlayAudioSlowButton.setOnClickListener(v -> {
            if (isPlayableFrontWord) {
                String url = finalVoicesMap.get(finalWordItemOrigin);
                play(url, true);

                ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
                if (callback != null) {
                    callback.playExerciseSlowly(mExplainExercise);
                }
            }
        });

        // The key is the raw example string before HTML rendering, lower-cased, so it must match
        // the map key exactly, markup included.
        final String keyExampleOrigin = wordItemExampleOrigin != null ? wordItemExampleOrigin.toLowerCase() : "";
        // The empty check stops a missing example from matching a "" key in the map.
        final boolean isPlayableBackWord = validVoicesMap && !StringUtils.isEmpty(keyExampleOrigin) && finalVoicesMap.containsKey(keyExampleOrigin);
        mBackPlayAudioButton.setOnClickListener(v -> {
            if (isPlayableBackWord) {
                String url = finalVoicesMap.get(keyExampleOrigin);
                play(url, false);

                ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
                if (callback != null) {
                    callback.playExercise(mExplainExercise);
                }
            }
        });
        mBackPlayAudioSlowButton.setOnClickListener(v -> {
            if (isPlayableBackWord) {
                String url = finalVoicesMap.get(keyExampleOrigin);
                play(url, true);

                ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
                if (callback != null) {
                    callback.playExerciseSlowly(mExplainExercise);
                }
            }
        });

        mFrontFlipButton.setOnClickListener(v -> {
            // The out animation on the front and the in animation on the back start together. The
            // visibility swap waits for the out animation to end.
            Animator viewFlipAnimationOut = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
            viewFlipAnimationOut.setTarget(mFrontView);
            viewFlipAnimationOut.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view may be destroyed before the animation ends. onDestroyView nulls
                    // these fields, so the callback must return early.
                    if (mFrontView == null || mBackView == null) {
                        return;
                    }
                    mFrontView.setVisibility(View.INVISIBLE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            });
            viewFlipAnimationOut.start();

            Animator viewFlipAnimationIn = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
            viewFlipAnimationIn.setTarget(mBackView);
            viewFlipAnimationIn.start();

            // Set right away, so a playFrontMedia call during the animation already skips
            // playback.
            mIsBackShowing = true;

            ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
            if (callback != null) {
                callback.flipWordCardTapped(mExplainExercise);
            }
        });

        // This mirrors the front flip with the roles swapped. Both directions report the same
        // flipWordCardTapped event.
        mBackFlipButton.setOnClickListener(v -> {
            Animator viewFlipAnimationOut = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
            viewFlipAnimationOut.setTarget(mBackView);
            viewFlipAnimationOut.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mFrontView == null || mBackView == null) {
                        return;
                    }
                    mBackView.setVisibility(View.INVISIBLE);
                    mFrontView.setVisibility(View.VISIBLE);
                }
            });
            viewFlipAnimationOut.start();

            Animator viewFlipAnimationIn = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
            viewFlipAnimationIn.setTarget(mFrontView);
            viewFlipAnimationIn.start();

            mIsBackShowing = false;

            ExerciseAnalyticsCallback callback = getExerciseAnalyticsCallback();
            if (callback != null) {
                callback.flipWordCardTapped(mExplainExercise);
            }
        });

        // Autoplay goes through performClick, so it uses the same playable check and sends the
        // same playExercise analytics as a real tap.
        if (mPosition == 0 && getUserVisibleHint()) {
            playFrontMedia();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released first. The listeners and view fields are then cleared so the
        // destroyed views are not held while the fragment instance lives on.
        releasePlayer();

        mFrontFlipButton.setOnClickListener(null);
        mBackFlipButton.setOnClickListener(null);

        mFrontPlayAudioSlowButton.setOnClickListener(null);
        mFrontPlayAudioButton.setOnClickListener(null);
        mBackPlayAudioSlowButton.setOnClickListener(null);
        mBackPlayAudioButton.setOnClickListener(null);

        mFrontPlayAudioButton = null;
        mFrontPlayAudioSlowButton = null;
        mBackPlayAudioButton = null;
        mBackPlayAudioSlowButton = null;
        mFrontFlipButton = null;
        mBackFlipButton = null;

        mFrontOriginTextView = null;
        mBackOriginTextView = null;
        mFrontTranscriptionTextView = null;
        mFrontTranslationTextView = null;
        mBackTranslationTextView = null;
        mFrontView = null;
        mBackView = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // releasePlayer sets mPlayer to null, so calling it here and again in onPause or
        // onDestroyView is harmless.
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops as soon as the fragment is paused, not only when it stops.
        releasePlayer();
    }

    public void playFrontMedia() {
        // Nothing happens after onDestroyView, when the button is null, or while the back side is
        // showing.
        if (!mIsBackShowing && mFrontPlayAudioButton != null) {
            mFrontPlayAudioButton.performClick();
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Keys that differ only in case collapse into one. The surviving value is whichever entry
     * HashMap iteration reaches last, which is unspecified. A null key would throw in toLowerCase.
     */
    private Map<String, String> makeLowCaseMap(Map<String, String> originalMap) {
        Map<String, String> resultMap = new HashMap<>();

        for (Map.Entry<String, String> entry : originalMap.entrySet()) {
            resultMap.put(entry.getKey().toLowerCase(), entry.getValue());
        }

        return resultMap;
    }

    private void play(String url, boolean slowPlayback) {
        // The previous player is released so only one clip plays. Tapping again during playback
        // restarts from the new player.
        releasePlayer();

        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(),
                new DefaultTrackSelector());

        String applicationName = getString(R.string.app_name);

        // HTTP requests carry a user agent built from the app's name.
        String userAgent = Util.getUserAgent(getContext(), applicationName);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        final ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url));
        mPlayer.prepare(mediaSource);
        // Slow playback runs at 0.5x speed, and pitch stays at 1 in both modes.
        mPlayer.setPlaybackParameters(new PlaybackParameters(slowPlayback ? 0.5f : 1f, 1f));
        // Playback starts as soon as preparation finishes, with no extra call needed.
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Returns the exercise read from the arguments. This is null if the fragment was created
     * without newInstance.
     */
    @Override
    public ExplainWordExercise getExplainExercise() {
        return mExplainExercise;
    }
}
