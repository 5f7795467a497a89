/*
 * Answer tile that shows one meaning's text and restyles itself by state. updateState uses three
 * static lookups to pick the text color, background drawable and glow tint from the state, then
 * sets the elevation. The bottom flag selects rounded-bottom background variants. Clicks and
 * enabled state are routed to the inner TextView.
 */
package com.alnetor.ewaapp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class MeaningView extends GlowFrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SELECTED = 3;
    private MeaningViewModel mModel;

    private int mState = STATE_NORMAL;
    private TextView mTextView;
    private boolean mBottom;

    public MeaningView(Context context) {
        super(context);
    }

    public MeaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeaningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MeaningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(final AttributeSet attrs) {
        super.init(attrs);

        final int padding = getResources().getDimensionPixelSize(R.dimen.padding_medium);

        mTextView = new AppCompatTextView(getContext());
        mTextView.setTextAppearance(mTextView.getContext(), R.style.Widget_AppTheme_TextView_Meaning);
        mTextView.setPadding(padding, 0, padding, 0);
        mTextView.setGravity(Gravity.CENTER);
        // The text view matches the parent width but has a fixed height_list_item height, so long
        // meanings shrink through auto-size instead of making the tile taller.
        final int size = getResources().getDimensionPixelSize(R.dimen.height_list_item);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        params.gravity = Gravity.CENTER;
        addView(mTextView, params);

        updateState(mState);
        // Uniform auto-size scales the text between 6 and 17 in steps of 1, measured in dp (unit 1
        // is TypedValue.COMPLEX_UNIT_DIP).
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextView, 6, 17, 1, 1);
    }

    public void setBottom(boolean bottom) {
        mBottom = bottom;
        // Re-applies the stored state so the background switches between rounded-bottom and plain
        // shapes right away.
        updateState(mState);
    }

    public void updateState(final int state) {
        mState = state;

        mTextView.setTextColor(ContextCompat.getColor(getContext(), getStateTextColor(
            state)));
        mTextView.setBackgroundResource(getBackground(state, mBottom));

        GlowLayoutUtils.applyBackgroundTint(MeaningView.this,
            getStateGlowTintColor(state));
        // FAIL, SUCCESS and SELECTED raise the tile to elevation_letter; NORMAL and any other
        // value stay at 0. For example, FAIL with bottom set gives white text,
        // btn_rounded_bottom_pink, a pink_light glow and the raised elevation.
        ViewCompat.setElevation(this, state == STATE_FAIL
            || state == STATE_SUCCESS
            || state == STATE_SELECTED ?
            getResources().getDimension(R.dimen.elevation_letter) : 0f);
    }

    /**
     * Takes a resource ID and restyles only the inner text view; the next updateState or setBottom
     * call replaces it with the state background.
     */
    public void setBackground(final int resId) {
        mTextView.setBackgroundResource(resId);
    }

    public MeaningViewModel getMeaning() {
        return mModel;
    }

    public void setMeaning(final MeaningViewModel model) {
        mModel = model;
        // The model must not be null, because its value is read right away.
        mTextView.setText(model.getValue());
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        mTextView.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The text view stays disabled in STATE_SELECTED whatever is passed in.
        mTextView.setEnabled(mState != STATE_SELECTED && enabled);
    }

    /**
     * Unknown state values fall through to the transparent background, like NORMAL; SELECTED and
     * SUCCESS share the green look.
     */
    private static int getBackground(final int state, final boolean bottom) {
        if (state == STATE_FAIL) {
            return bottom ? R.drawable.btn_rounded_bottom_pink : R.drawable.btn_simple_pink;
        }
        if (state == STATE_SELECTED || state == STATE_SUCCESS) {
            return bottom ? R.drawable.btn_rounded_bottom_green : R.drawable.btn_simple_green;
        }
        return bottom ? R.drawable.btn_rounded_bottom_transparent
            : R.drawable.btn_simple_transparent;
    }

    private static int getStateGlowTintColor(final int state) {
        if (state == STATE_FAIL) {
            return R.color.pink_light;
        }
        if (state == STATE_SELECTED || state == STATE_SUCCESS) {
            return R.color.green_light;
        }
        return android.R.color.transparent;
    }

    private static int getStateTextColor(final int state) {
        return state == STATE_SUCCESS ||
            state == STATE_FAIL ||
            state == STATE_SELECTED
            ? android.R.color.white : R.color.text_color_primary;
    }

}
