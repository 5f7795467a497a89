/*
 * Shows one word in a card dialog and lets the user mark it as learned or as learning. The word
 * arrives as a Parcelable in the arguments, is read in onCreate, and is then bound to the card and
 * used by updateState to set up the buttons for its current status. Either button reports a fixed
 * status string to the registered listener and then dismisses the dialog.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.WordCardView;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;
import com.alnetor.ewaapp.utils.ViewUtils;

public class WordDialogFragment extends BaseDialogFragment {

    public static final String TAG = WordDialogFragment.class.getSimpleName();

    /**
     * Receives either "learned" or "learning", matching the button the user pressed.
     */
    public interface OnDialogListener {
        void onStatusChanged(String status);
    }

    private static final String KEY_WORD = "KEY_WORD";

    private WordViewModel mWord;

    private OnDialogListener mListener;

    private WordCardView mWordCardView;
    private View mSetLearnedBtn;
    private View mSetLearnedBtnGlow;
    private View mTextViewLearned;
    private View mSetLearningBtn;
    private View mSetLearningBtnLayout;
    private TextView mSetLearningBtnText;

    public WordDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the bare constructor: the word must be in the arguments,
     * because onViewCreated and updateState read it without a null check.
     */
    public static WordDialogFragment newInstance(WordViewModel word) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_WORD, word);

        WordDialogFragment fragment = new WordDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mWord = getArguments().getParcelable(KEY_WORD);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWordCardView = view.findViewById(R.id.wordCardView);
        mSetLearnedBtnGlow = view.findViewById(R.id.setLearnedBtnGlow);
        mSetLearnedBtn = view.findViewById(R.id.setLearnedBtn);
        mTextViewLearned = view.findViewById(R.id.textViewLearned);
        mSetLearningBtn = view.findViewById(R.id.setLearningBtn);
        mSetLearningBtnLayout = view.findViewById(R.id.setLearningBtnLayout);
        mSetLearningBtnText = view.findViewById(R.id.setLearningBtnText);

        mWordCardView.setModel(mWord);

        // Here the listener runs before dismiss, and the learned button keeps this handler
        // whatever the word's status.
        mSetLearnedBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStatusChanged("learned");
            }
            dismiss();
        });

        // The handler is set on the layout rather than on the inner button; updateState disables
        // this layout while the word is already being learned, so the click does not fire then.
        mSetLearningBtnLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStatusChanged("learning");
            }
            dismiss();
        });

        updateState();
    }

    @Override
    public void onDestroyView() {
        mWordCardView = null;
        mSetLearnedBtnGlow = null;

        // Only the two views with click handlers need them cleared; the other references are
        // simply dropped so the destroyed view tree is not kept alive.
        mSetLearnedBtn.setOnClickListener(null);
        mSetLearnedBtn = null;

        mTextViewLearned = null;
        mSetLearningBtn = null;

        mSetLearningBtnLayout.setOnClickListener(null);
        mSetLearningBtnLayout = null;

        mSetLearningBtnText = null;

        super.onDestroyView();
    }

    /**
     * Checks the status in a fixed order: regular, then known or learned, then learning. A word
     * matching none of them leaves the views as the layout inflated them. The first two branches
     * differ only in the learned label, the glow and the button text. The learning branch shows an
     * icon and disables the learning button with a transparent glow tint.
     */
    private void updateState() {
        if (mWord.isRegular()) {
            ViewUtils.visible(mSetLearnedBtnGlow);
            ViewUtils.gone(mTextViewLearned);
            mSetLearningBtnText.setText(R.string.btn_set_learning);
            // Zero ids remove any compound drawables from the text.
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mSetLearningBtnLayout.setEnabled(true);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.btn_rounded_bottom_violet);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, R.color.glow_violet_light);
        } else if (mWord.isKnown() || mWord.isLearned()) {
            // Invisible hides the glow but keeps its space in the layout, while the learned label
            // is shown.
            ViewUtils.invisible(mSetLearnedBtnGlow);
            ViewUtils.visible(mTextViewLearned);
            mSetLearningBtnText.setText(R.string.btn_forgot_set_learning);
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mSetLearningBtnLayout.setEnabled(true);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.btn_rounded_bottom_violet);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, R.color.glow_violet_light);
        } else if (mWord.isLearning()) {
            ViewUtils.visible(mSetLearnedBtnGlow);
            ViewUtils.gone(mTextViewLearned);
            mSetLearningBtnText.setText(R.string.btn_set_as_learning);
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_learning_normal, 0, 0, 0);
            mSetLearningBtnLayout.setEnabled(false);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.bg_rounded_bottom_disabled);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, android.R.color.transparent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_word;
    }
}
