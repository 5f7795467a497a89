/*
 * Scrollable letter keyboard for spelling a word. setWord splits the word into one-character
 * letters, shuffles them unless tutor mode is on, and rebuilds the content: update places one
 * LetterButton per letter in centered rows inside a single vertical layout. Each click is checked
 * against the next expected character of the word, the button's state is updated, and success,
 * completion or error is reported to the listener. In tutor mode any click reports completion at
 * once. The view's height is capped near three rows, so further rows scroll.
 */
package com.alnetor.ewaapp.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyboardView extends GlowScrollView implements View.OnClickListener {

    private int mLetterSize, mPaddingLarge, mPaddingMedium, mMarginH, mMarginV, mMarginVExtra;
    private int mLetterGlowSize;
    private int mGlowSize;
    private boolean mTutor;
    /**
     * Index in mOriginalWord of the next expected letter; mCurrentWord holds the correctly picked
     * letters so far.
     */
    private int mIndex = 0;
    private String mOriginalWord;
    private StringBuilder mCurrentWord = new StringBuilder();

    private List<String> mLetters = new ArrayList<>();
    private OnKeyboardViewEventListener mListener;


    public KeyboardView(Context context) {
        super(context);
        init();
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(OnKeyboardViewEventListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caps the height at three letter sizes plus four medium paddings plus glow above and
        // below; a smaller measured height is kept as is.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), mLetterSize * 3 + mPaddingMedium * 4 + mGlowSize * 2));
    }

    /**
     * Runs from the constructors, while mLetters is still empty so update returns early, and again
     * from setWord after the old views are removed.
     */
    private void init() {
        mLetterSize = getResources().getDimensionPixelSize(R.dimen.size_letter);
        mLetterGlowSize = getResources().getDimensionPixelSize(R.dimen.size_letter_glow);
        mPaddingLarge = getResources().getDimensionPixelSize(R.dimen.padding_large);
        mPaddingMedium = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        mMarginH = getResources().getDimensionPixelSize(R.dimen.margin_letter_h);
        mMarginV = getResources().getDimensionPixelSize(R.dimen.margin_letter_v);
        mMarginVExtra = getResources().getDimensionPixelSize(R.dimen.margin_letter_v_extra);
        mGlowSize = getResources().getDimensionPixelSize(R.dimen.size_glow_38);

        setOverScrollMode(OVER_SCROLL_NEVER);

        update();
    }

    private void update() {
        if (mLetters.isEmpty()) {
            return;
        }
        // Row width comes from the Activity's display, not from this view's width, so the context
        // must be an Activity or the cast below throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Screen width minus two large paddings plus one medium; e.g. 1080 - 48 - (48 - 16) =
        // 1000, and with letter size 100 and medium 16 that gives 1000 / 116 = 8 letters per row.
        int availableWidth = displayMetrics.widthPixels - mPaddingLarge - (mPaddingLarge - mPaddingMedium);

        int lettersPerRow = availableWidth / (mLetterSize + mPaddingMedium);
        int lettersPerRowCounter = 0;

        LinearLayout parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        parent.setBackgroundResource(android.R.color.white);

        int row = 0;

        LinearLayout row0 = new LinearLayout(getContext());
        row0.setOrientation(LinearLayout.HORIZONTAL);
        row0.setGravity(Gravity.CENTER_HORIZONTAL);

        for (int i = 0; i < mLetters.size(); i++) {
            // A full row is flushed only when the next letter arrives, and the last row is added
            // after the loop. With 8 per row and 20 letters, the rows hold 8, 7 and 5.
            LetterButton letterLayout = createLetterLayout(mLetters.get(i));
            // odd rows hold one letter less than even rows
            if (lettersPerRowCounter >= (lettersPerRow - (row % 2))) {
                LinearLayout.LayoutParams lv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first row gets no extra row margin; its letters each get mMarginV on top
                // instead.
                if (row != 0) {
                    lv.topMargin = mMarginVExtra;
                }
                parent.addView(row0, lv);
                lettersPerRowCounter = 0;
                row++;

                row0 = new LinearLayout(getContext());
                row0.setOrientation(LinearLayout.HORIZONTAL);
                row0.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            lettersPerRowCounter++;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLetterGlowSize, mLetterGlowSize);
            params.leftMargin = mMarginH;
            params.rightMargin = mMarginH;

            if (row == 0) {
                params.topMargin = mMarginV;
            }

            row0.addView(letterLayout, params);
        }


        // The last row always gets a bottom margin, and it gets the extra top margin only when it
        // isn't also the first row.
        if (row > 0){
            LinearLayout.LayoutParams lv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lv.topMargin = mMarginVExtra;
            lv.bottomMargin = mMarginV;
            parent.addView(row0, lv);
        } else {
            LinearLayout.LayoutParams lv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lv.bottomMargin = mMarginV;
            parent.addView(row0, lv);
        }
        // A ScrollView accepts only one child, so setWord's removeAllViews must run before this
        // add.
        addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null word is ignored and the previous word stays. setTutor must be called before this to
     * skip the shuffle, because the letter order is fixed here.
     */
    public void setWord(String word) {
        if (word == null) {
            return;
        }
        mOriginalWord = word;
        mIndex = 0;
        mCurrentWord = new StringBuilder();

        mLetters.clear();
        for (int i = 0; i < mOriginalWord.length(); i++) {
            mLetters.add(String.valueOf(word.charAt(i)));
        }
        if (!mTutor) {
            Collections.shuffle(mLetters);
        }

        removeAllViews();
        init();
    }

    private LetterButton createLetterLayout(String letter) {
        LetterButton frame = new LetterButton(getContext());
        frame.setGlow(1, android.R.color.transparent);
        frame.setLetter(letter);
        frame.updateState(LetterButton.STATE_NORMAL);
        frame.setOnClickListener(this);

        return frame;
    }

    @Override
    public void onClick(View v) {
        if (mTutor) {
            if (mListener != null) {
                mListener.onCompleted();
            }
            return;
        }

        // The clicked view is expected to be a direct child of a LetterButton, not the
        // LetterButton itself.
        LetterButton frame = (LetterButton) v.getParent();
        String letter = frame.getLetter();

        // Letters are matched by content, ignoring case, so with a repeated letter any button
        // showing it is accepted; e.g. for "book" either 'o' is right at index 1.
        if (!letter.equalsIgnoreCase(String.valueOf(mOriginalWord.charAt(mIndex)))) {
            frame.updateState(LetterButton.STATE_FAIL);
            if (mListener != null) {
                mListener.onError();
            }

        } else {
            mCurrentWord.append(letter);
            mIndex++;
            frame.updateState(LetterButton.STATE_SUCCESS);

            if (mListener != null) {
                mListener.onSuccess(mCurrentWord.toString());
                // onSuccess always comes before onCompleted, and both fire only when a listener is
                // set.
                if (mCurrentWord.toString().equalsIgnoreCase(mOriginalWord)) {
                    mListener.onCompleted();
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The overload below passes the flag on to every LetterButton nested in the row layouts.
        setEnabled(this, enabled);

    }

    /**
     * Searches nested view groups, stopping at each LetterButton without descending into it. The
     * row layouts themselves are left unchanged.
     */
    private void setEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof LetterButton) {
                child.setEnabled(enabled);
            } else if (child instanceof ViewGroup) {
                setEnabled((ViewGroup) child, enabled);
            }
        }
    }

    public void setTutor(boolean tutor) {
        mTutor = tutor;
    }

    /**
     * Joins the letters in their current order, which is shuffled unless tutor mode was on when
     * setWord ran.
     */
    public String getWordFromLetters() {
        StringBuilder sb = new StringBuilder();
        for (String str : mLetters) {
            sb.append(str);
        }
        return sb.toString();
    }

    public interface OnKeyboardViewEventListener {
        void onSuccess(String currentWord);
        void onCompleted();
        void onError();
    }
}
