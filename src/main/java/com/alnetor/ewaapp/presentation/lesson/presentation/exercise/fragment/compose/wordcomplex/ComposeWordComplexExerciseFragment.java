/*
 * Runs a word-typing exercise on a custom keyboard. onViewCreated builds a ComposeWordComplexModel
 * from the exercise text and attaches a listener that sends key presses back to onCharacterPressed
 * and onBackSpacePressed. Each press changes the model, and updateUi then redraws the composed
 * text and the keyboard. When the model reports that the input has reached its limit, checkAnswer
 * either finishes the exercise or records a mistake and clears the input. The key, hint and check
 * paths share mHasMistake and mIsFinished, and mBlocksParser must be injected in onCreate before
 * the view is built.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex;

import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordComplexExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordComplexModel;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.CustomKeyboardActionListener;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.CustomKeyboardView;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.ComposeWordComplexDependencies;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.DaggerComposeWordComplexComponent;

import javax.inject.Inject;

/**
 * Compose an English word on a keyboard. Only the letters still left in the word and its extra
 * blocks look enabled. A full wrong word counts one mistake and is cleared; the hint shows the
 * word for a moment and also counts one mistake.
 */
public class ComposeWordComplexExerciseFragment extends BaseExerciseFragment<ComposeWordComplexExercise>
        implements CustomKeyboardActionListener.OnKeyPressedCallback {

    /**
     * How long the hint stays in the compose view before updateUi puts the typed text back.
     */
    private static final int HINT_DURATION_MILLIS = 1000;

    /**
     * Passed to the Dagger component in onCreate, where it supplies the BlocksParser.
     */
    private final ComposeWordComplexDependencies dependencies;

    /**
     * Set by the component in onCreate, then used both to look for blocks in the text and inside
     * the model.
     */
    @Inject
    BlocksParser mBlocksParser;

    /**
     * Created in onViewCreated from the exercise, and every key press reads and changes it.
     */
    private ComposeWordComplexModel mModel;
    private TextView mComposeTextView;
    private CustomKeyboardView mKeyboardView;
    private CustomKeyboardActionListener mKeyboardListener;
    /**
     * mHasMistake lets onMistake report at most one mistake per fragment instance and decides
     * whether a correct answer completes the exercise. mIsFinished blocks input and hints after a
     * correct answer.
     */
    private boolean mHasMistake, mIsFinished;

    public ComposeWordComplexExerciseFragment(ComposeWordComplexDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mBlocksParser is set before onViewCreated reads
        // it.
        DaggerComposeWordComplexComponent.factory().create(dependencies).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());

        String text = mExercise.getText();
        // A non-empty block list means the text already marks the word to compose. Otherwise the
        // model gets the correct answer wrapped in braces, as one block.
        boolean hasBlocks = !mBlocksParser.parseStringToBlocksList(text).isEmpty();
        // Without a marked word, the text is the prompt and only the word's blanks are composed.
        TextView sourceTextView = view.findViewById(R.id.source_text_view);
        sourceTextView.setText(hasBlocks ? "" : text);
        // For example, with no blocks, a text of "a pet" and a correct answer of "cat", the source
        // view shows "a pet" and the model gets "{cat}". With blocks, the source view is blank and
        // the model gets the text unchanged.
        mModel = new ComposeWordComplexModel(mExercise.getCorrect(),
                hasBlocks ? text : "{" + mExercise.getCorrect() + "}",
                mExercise.getExtraBlocks(),
                mBlocksParser);

        mComposeTextView = view.findViewById(R.id.compose_text_view);
        mKeyboardView = view.findViewById(R.id.keyboard_view);
        // The layout comes from XML. Key previews are off, and a pressed key gets animateItem
        // instead.
        mKeyboardView.setKeyboard(new Keyboard(getContext(), R.xml.compose_keyboard));
        mKeyboardView.setPreviewEnabled(false);
        // The listener keeps a callback to this fragment, which onDestroyView clears so that no
        // key press reaches a fragment without views.
        mKeyboardListener = new CustomKeyboardActionListener(this);
        mKeyboardView.setOnKeyboardActionListener(mKeyboardListener);
        // Draws the blank word and the starting set of enabled letters.
        updateUi();
    }

    @Override
    public void onDestroyView() {
        // Teardown reverses onViewCreated, and the nulled mComposeTextView is what the delayed
        // hint runnable checks before it redraws.
        onDestroyHintViews();
        mKeyboardListener.clearCallBack();
        mKeyboardView.setOnKeyboardActionListener(null);
        mKeyboardView = null;
        mComposeTextView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_word_complex_exercise_fragment;
    }

    @Override
    public void onCharacterPressed(int keyCode) {
        // The key code is turned into a character and lowercased to match the model's remaining
        // letters: code 65 ('A') becomes "a".
        String letter = String.valueOf((char) keyCode).toLowerCase();
        // A letter that is not left in the word is ignored with no animation and no model change,
        // and so is any key after a correct answer.
        if (mIsFinished || !mModel.getRemainingLetters().contains(letter)) return;
        animateKey(keyCode);
        mModel.addNewChar(letter);
        // Only input of full length is checked; shorter input is just redrawn.
        if (mModel.userInputMetLimit()) {
            checkAnswer();
        }
        // Runs after checkAnswer as well, so a wrong word that has been cleared shows as the blank
        // word.
        updateUi();
    }

    @Override
    public void onBackSpacePressed(int keyCode) {
        // Backspace is ignored after a correct answer too.
        if (mIsFinished) return;
        animateKey(keyCode);
        mModel.removeLastCharacter();
        updateUi();
    }

    @Override
    protected void onHintButtonClicked() {
        // The base class handles the button first. The mistake and the hint apply only while the
        // exercise is unfinished.
        super.onHintButtonClicked();
        if (mIsFinished) return;
        onMistake();
        // The hint replaces only the shown text and nothing here changes the model, so the redraw
        // after the delay brings the typed letters back.
        mComposeTextView.setText(mModel.getHint());
        mComposeTextView.postDelayed(() -> {
            // Skips the redraw if the view was destroyed during the delay.
            if (mComposeTextView != null) updateUi();
        }, HINT_DURATION_MILLIS);
    }

    @Override
    public void skipExercise() {
    }

    private void checkAnswer() {
        if (mModel.checkAnswer()) {
            mIsFinished = true;
            if (exerciseAnalyticsCallback != null) {
                exerciseAnalyticsCallback.correctAnswerChosen(mExercise);
            }
            // A word with a mistake comes back later in the section, unless it is the last one left.
            if (isExerciseLastInSection() || !mHasMistake) {
                mExercise.complete();
                incrementProgress();
            }
            // Every correct answer moves on, whether or not it completed the exercise.
            goToNextExercise();
        } else {
            // onMistake passes only the first mistake to the exercise, while analytics receives
            // every wrong word.
            onMistake();
            if (exerciseAnalyticsCallback != null) {
                exerciseAnalyticsCallback.incorrectAnswerChosen(mExercise);
            }
            // Lets the user type the whole word again.
            clearInput();
        }
    }

    /**
     * Undoes every letter typed, back to the blank word.
     */
    private void clearInput() {
        // The loop stops at the first removal that leaves the shown text unchanged. With three
        // letters typed, that takes four calls: three removals and one that changes nothing.
        String before;
        do {
            before = mModel.getShowingText();
            mModel.removeLastCharacter();
        } while (!before.equals(mModel.getShowingText()));
    }

    /**
     * Tells the exercise only once; later mistakes in the same fragment add nothing.
     */
    private void onMistake() {
        if (!mHasMistake) {
            mExercise.onIncorrectAnswerChosen();
            mHasMistake = true;
        }
    }

    /**
     * Animates the first key whose primary code matches. Keys without codes are skipped, and a
     * code with no match animates nothing.
     */
    private void animateKey(int keyCode) {
        for (Keyboard.Key key : mKeyboardView.getKeyboard().getKeys()) {
            if (key.codes.length > 0 && key.codes[0] == keyCode) {
                mKeyboardView.animateItem(key);
                break;
            }
        }
    }

    private void updateUi() {
        // The keyboard gets the remaining letters, and invalidateAllKeys makes every key redraw
        // with them.
        mComposeTextView.setText(mModel.getShowingText());
        mKeyboardView.setSearchingText(mModel.getRemainingLetters());
        mKeyboardView.invalidateAllKeys();
    }
}
