/*
 * A pronunciation exercise screen that shows the hint and the correct text and reads the correct
 * text aloud with the platform text-to-speech engine when the speak button is pressed. It moves on
 * when the skip button is pressed or onCorrectAnswerPronounced is called. Hint and correct text
 * are read from the exercise in onCreate, so they are ready when onViewCreated fills the views.
 * The speech engine is created in onResume and shut down in onPause, so it exists only while the
 * fragment is in the foreground. Each finished or failed utterance hands over to
 * showVoiceRecognition.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.SpeechExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;

import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public final class SpeechExerciseFragment extends BaseExerciseFragment<SpeechExercise> {
    private String mHint;
    private String mCorrect;
    private TextView mSourceTextView;
    private TextView mHintTextView;
    private ImageButton mSpeakButton;
    private Button mSkipButton;

    private TextToSpeech mTextToSpeech;
    /**
     * Parameters passed to every speak call. The utterance id entry is what makes the engine
     * report progress, so without it onDone and onError never run.
     */
    private HashMap<String, String> mTextToSpeechMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHint = mExercise.getHint();
        mCorrect = mExercise.getCorrect();

        mTextToSpeechMap = new HashMap<>();
        mTextToSpeechMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(4));
        mTextToSpeechMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "never delete this line");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The init callback runs asynchronously. The language is set on any non-error status, but
        // the progress listener is attached only on SUCCESS.
        mTextToSpeech = new TextToSpeech(getContext(), status -> {
            if (status != TextToSpeech.ERROR) {
                mTextToSpeech.setLanguage(Locale.UK);
            }
            if (status == TextToSpeech.SUCCESS) {
                mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String s) {

                    }

                    @Override
                    public void onDone(String s) {
                        showVoiceRecognition();
                    }

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onError(String s) {
                        Timber.e("TextToSpeech onError");
                        showVoiceRecognition();
                    }
                });
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceTextView = (TextView) view.findViewById(R.id.source_text_view);
        mHintTextView = (TextView) view.findViewById(com.alnetor.ewaapp.R.id.hint_text_view);
        mSpeakButton = (ImageButton) view.findViewById(com.alnetor.ewaapp.R.id.speak_button);
        mSkipButton = (Button) view.findViewById(com.alnetor.ewaapp.R.id.skip_button);

        mSourceTextView.setText(mCorrect);
        mHintTextView.setText(mHint);
        mSpeakButton.setOnClickListener(view1 -> showRecognition());
        // Skipping counts as a wrong answer: the exercise is marked incorrect and completed, then
        // the next one is shown without incrementProgress.
        mSkipButton.setOnClickListener(view1 -> {
            mExercise.onIncorrectAnswerChosen();
            mExercise.complete();
            goToNextExercise();
        });
    }

    @Override
    public void onPause() {
        // stop and shutdown release the engine. onResume creates a fresh one each time the
        // fragment returns.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mSourceTextView = null;
        mHintTextView = null;
        mSpeakButton.setOnClickListener(null);
        mSkipButton.setOnClickListener(null);
        mSpeakButton = null;
        mSkipButton = null;
        super.onDestroyView();
    }

    @Override
    public void skipExercise() {
        //do nothing
    }

    @Override
    protected int getLayout() {
        return com.alnetor.ewaapp.R.layout.speech_exercise_fragment;
    }

    /**
     * Hint and correct text are joined by one space; for example, hint "Say" and correct "hello"
     * give "Say hello".
     */
    public String getTextToShow() {
        return mHint + " " + mCorrect;
    }

    public String getCorrect() {
        return mCorrect;
    }

    /**
     * Unlike skipping, a correct answer also advances progress before moving to the next exercise.
     */
    public void onCorrectAnswerPronounced() {
        mExercise.complete();
        incrementProgress();
        goToNextExercise();
    }

    private void showRecognition() {
        // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the speech
        // instead of queuing it.
        mTextToSpeech.speak(mExercise.getCorrect(),
                TextToSpeech.QUEUE_FLUSH, mTextToSpeechMap);
    }
}
