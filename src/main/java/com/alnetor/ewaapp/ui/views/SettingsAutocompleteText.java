/*
 * Drop-down picker for a word count in settings: a text input whose list offers 5, 10, 15 and 20,
 * opened by tapping an overlay view. init reads the hint attributes and inflates the layout. It
 * then builds the list and wires two clicks: the item click, which reports the count to an
 * optional listener, and the overlay click.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.adapters.SetCountAutocompleteAdapter;
import com.alnetor.ewaapp.utils.SystemUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class SettingsAutocompleteText extends FrameLayout {

    private AutoCompleteTextView mAutoCompleteText;
    private OnWordCountItemClickListener mOnWordCountItemClickListener;



    public SettingsAutocompleteText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(final AttributeSet attrs) {
        int hint = 0;
        // With no attributes there is no hint, and hint animation stays on.
        boolean animateHint = true;
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SettingsEditText,
                0,
                0
            );
            try {
                // Indices into the SettingsEditText styleable: 2 is the hint, 0 the hint animation flag
                hint = a.getResourceId(2, -1);
                animateHint = a.getBoolean(0, true);
            } finally {
                a.recycle();
            }
        }

        final View layout = inflate(getContext(), R.layout.view_settings_autocomplite_text, this);
        mAutoCompleteText = layout.findViewById(R.id.autoCompleteText);
        final TextInputLayout textInputLayout = layout.findViewById(R.id.textInputLayout);
        final View clickableView = layout.findViewById(R.id.clickableView);

        textInputLayout.setHintAnimationEnabled(animateHint);
        // A missing hint attribute gives -1 from getResourceId, and null attrs leave 0, so a hint
        // is set only for a real resource ID.
        if (hint > 0) {
            textInputLayout.setHint(getContext().getString(hint));
        }

        final List<String> counts = new ArrayList<>();
        // Builds the strings 5, 10, 15 and 20; the position-to-count formula in the click listener
        // relies on this start of 5 and step of 5.
        for (int i = 5; i <= 20; i+=5) {
            counts.add(String.valueOf(i));
        }
        SetCountAutocompleteAdapter adapter = new SetCountAutocompleteAdapter(
                getContext(), counts);
        mAutoCompleteText.setAdapter(adapter);
        // Sizes are converted from dp, and the negative offset lifts the list 50 dp over the
        // field.
        mAutoCompleteText.setDropDownHeight(SystemUtils.dp(160));
        mAutoCompleteText.setDropDownWidth(SystemUtils.dp(95));
        mAutoCompleteText.setDropDownVerticalOffset(SystemUtils.dp(-50));
        mAutoCompleteText.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnWordCountItemClickListener != null) {
                // The position maps back to the count: 0 gives 5 and 3 gives 20. With no listener
                // set, picking an item only changes the field's text.
                mOnWordCountItemClickListener.onWordCountItemClicked(
                        5 + position * 5
                );
            }
        });

        // The overlay opens the full list on tap, so no typed text is needed to show it.
        clickableView.setOnClickListener(v -> mAutoCompleteText.showDropDown());
    }

    public String getText() {
        return mAutoCompleteText.getText().toString();
    }

    public void setText(final String text) {
        mAutoCompleteText.setText(text);
    }

    public void setText(final int textRes) {
        mAutoCompleteText.setText(textRes);
    }

    public void addTextWatcher(final TextWatcher textWatcher) {
        mAutoCompleteText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Fills the canvas white before the children draw, so the area behind them is white on
        // every frame whatever the view's background.
        canvas.drawColor(Color.WHITE);
        super.dispatchDraw(canvas);
    }

    public void setOnWordCountItemClickListener(
            final OnWordCountItemClickListener onWordCountItemClickLIstener
    ) {
        this.mOnWordCountItemClickListener = onWordCountItemClickLIstener;
    }


}
