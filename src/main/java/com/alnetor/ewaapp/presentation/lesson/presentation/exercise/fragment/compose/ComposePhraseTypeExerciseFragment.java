/*
 * Runs a phrase exercise in which the user picks word blocks from a two-column grid, and the
 * correct blocks fill the shown phrase. onViewCreated builds a ComposeAnswerComplexModel from the
 * correct answer and adds the extra blocks. It then numbers and shuffles all the blocks and gives
 * the variant list to the adapter. Taps and the hint change a variant's state and redraw the grid.
 * When the model reports every block right, the exercise is completed or left open, and the lesson
 * moves on.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeAnswerComplexModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeByTypeVariantModel;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeTypeExercise;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter.ComposeByTypeVariantAdapter;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.BaseExerciseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Compose a phrase from word blocks: the blocks of the correct answer, e.g. "{I} {would like}
 * {a coffee}", mixed with the extra blocks. Blocks are taken in order; a wrong block or the hint
 * counts one mistake for the exercise.
 */
public abstract class ComposePhraseTypeExerciseFragment<E extends ComposeTypeExercise> extends BaseExerciseFragment<E> {

    private static final int COLUMNS = 2;

    @Inject
    BlocksParser mBlocksParser;

    /**
     * The adapter is given this list, so states set here appear after notifyDataSetChanged. It is
     * cleared in onViewCreated so a recreated view does not double the blocks.
     */
    private final List<ComposeByTypeVariantModel> mVariants = new ArrayList<>();
    private ComposeAnswerComplexModel mModel;
    private ComposeByTypeVariantAdapter mAdapter;
    private TextView mComposeTextView;
    private RecyclerView mVariantsRecyclerView;
    /**
     * mIsFinished stops taps and hints once the answer is complete, and mHasMistake keeps the
     * mistake count at one.
     */
    private boolean mHasMistake, mIsFinished;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());

        mModel = new ComposeAnswerComplexModel(mBlocksParser, mExercise.getCorrect(), BlocksParser.SPACE);
        mComposeTextView = view.findViewById(R.id.compose_text_view);
        mComposeTextView.setText(mModel.getShowingText());

        mVariants.clear();
        // A copy, so adding the extra blocks cannot change the list the model returned.
        List<String> blocks = new ArrayList<>(mModel.getCorrectAnswersList());
        blocks.addAll(mBlocksParser.parseStringToBlocksList(mExercise.getExtraBlocks()));
        for (int i = 0; i < blocks.size(); i++) {
            // Each block gets its position before the shuffle, so correct blocks come first. With
            // three correct and two extra blocks, the correct ones are 0 to 2 and the extras 3 and
            // 4.
            mVariants.add(new ComposeByTypeVariantModel(blocks.get(i), i));
        }
        Collections.shuffle(mVariants);
        mAdapter = new ComposeByTypeVariantAdapter(mVariants, this::onVariantClicked);
        mVariantsRecyclerView = view.findViewById(R.id.variants_recycler_view);
        mVariantsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        mVariantsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        onDestroyHintViews();
        mVariantsRecyclerView.setAdapter(null);
        mVariantsRecyclerView = null;
        mComposeTextView = null;
        super.onDestroyView();
    }

    private void onVariantClicked(ComposeByTypeVariantModel variant) {
        // Only blocks still in WAS_NOT_CLICKED react, so a repeated tap is not counted again. A
        // block marked by the hint is also ignored.
        if (mIsFinished || variant.getState() != ComposeByTypeVariantModel.WAS_NOT_CLICKED) return;
        // The model judges the block text. On success the text view is refreshed from the model's
        // showing text.
        if (mModel.isCorrectAnswer(variant.getText())) {
            variant.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_RIGHT);
            mComposeTextView.setText(mModel.getShowingText());
            if (mModel.isAllCorrect()) {
                onAnswerComposed();
            }
        } else {
            variant.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_WRONG);
            onMistake();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onHintButtonClicked() {
        super.onHintButtonClicked();
        // super runs first, so the base hint behaviour still happens after the exercise is
        // finished; only the mistake and the marking are skipped.
        if (mIsFinished) return;
        onMistake();
        // Marks only the first unclicked block, in shuffled order, that checkIfCorrectAnswer
        // accepts. If none qualifies, the hint still costs the mistake.
        for (ComposeByTypeVariantModel variant : mVariants) {
            if (variant.getState() == ComposeByTypeVariantModel.WAS_NOT_CLICKED
                    && mModel.checkIfCorrectAnswer(variant.getText())) {
                variant.setState(ComposeByTypeVariantModel.WAS_HINT_PRESSED);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Counts one mistake at most for the exercise.
     */
    protected final void onMistake() {
        if (!mHasMistake) {
            mExercise.onIncorrectAnswerChosen();
            mHasMistake = true;
            if (exerciseAnalyticsCallback != null) {
                exerciseAnalyticsCallback.incorrectAnswerChosen(mExercise);
            }
        }
    }

    /**
     * An answer composed without mistakes completes the exercise; otherwise it comes back later in
     * the section, unless it is the last one left.
     */
    protected void onAnswerComposed() {
        // Set first, so taps and hints that come later are ignored while the lesson moves on.
        mIsFinished = true;
        if (exerciseAnalyticsCallback != null) {
            exerciseAnalyticsCallback.correctAnswerChosen(mExercise);
        }
        // After a mistake, the exercise is only completed and counted in progress when it is the
        // last of its section. goToNextExercise runs either way.
        if (isExerciseLastInSection() || !mHasMistake) {
            mExercise.complete();
            incrementProgress();
        }
        goToNextExercise();
    }

    @Override
    public void skipExercise() {
    }
}
