/*
 * Ends a word-selection step with a message giving how many words were set for learning. The count
 * comes from the arguments set by newInstance and is written into a plural string. The more button
 * only dismisses, while the start button dismisses and then forwards the click to the listener set
 * through setOnCloseClickListener.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;

public class WordsSelectionFinishedDialogFragment extends BaseDialogFragment {

    public static final String TAG = WordsSelectionFinishedDialogFragment.class.getSimpleName();

    private static final String KEY_LEARNING_COUNT = "KEY_LEARNING_COUNT";

    private View.OnClickListener mOnClickListener;

    private View mBtnMore;
    private View mBtnStart;
    private TextView mTextViewMessage;

    public WordsSelectionFinishedDialogFragment() {
        // Required empty public constructor
    }

    public static WordsSelectionFinishedDialogFragment newInstance(int learningCount) {
        Bundle args = new Bundle();
        args.putInt(KEY_LEARNING_COUNT, learningCount);

        WordsSelectionFinishedDialogFragment fragment = new WordsSelectionFinishedDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnMore = view.findViewById(R.id.moreButton);
        mBtnStart = view.findViewById(R.id.startButton);
        mTextViewMessage = view.findViewById(R.id.textViewMessage);

        // Defaults to zero when the dialog was created without arguments, so the message still
        // shows, using the plural form chosen for 0.
        int learningCount = 0;
        if (getArguments() != null) {
            learningCount = getArguments().getInt(KEY_LEARNING_COUNT);
        }

        // The count is passed twice: first to pick the plural form for the current locale, then as
        // the format argument. For 3 in English, the "other" form is chosen and 3 is supplied as
        // its argument.
        mTextViewMessage.setText(getResources().getQuantityString(
                R.plurals.addLearningWordsVC_alertReadyMessage_pluralization,
                learningCount, learningCount));

        mBtnMore.setOnClickListener(v -> dismiss());
        mBtnStart.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Handlers and view references are released before the superclass runs; these fields must
        // not be used once the view is destroyed.
        mBtnStart.setOnClickListener(null);
        mBtnMore.setOnClickListener(null);

        mBtnMore = null;
        mBtnStart = null;
        mTextViewMessage = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_words_selection_finished;
    }
}
