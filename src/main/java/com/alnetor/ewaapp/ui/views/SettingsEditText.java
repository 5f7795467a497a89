/*
 * A settings row that wraps a TextInputLayout and an EditText inflated from a layout, configured
 * once from XML attributes for hint, editability, hint animation and input type. When the row is
 * not editable, a separate overlay view stays visible and takes the click listener set on this
 * view. When it is editable, the overlay is removed and the field takes focus and reports the IME
 * Done action. Every text change, typed or set in code, goes to the single OnTextActionListener,
 * and more TextWatchers can be attached to the inner field.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class SettingsEditText extends FrameLayout {

    /**
     * Values of the inputType XML attribute; any value outside 0 to 3 leaves the input type that
     * the inflated layout gives.
     */
    private static final int INPUT_TYPE_TEXT = 0;
    private static final int INPUT_TYPE_NUMBER = 1;
    private static final int INPUT_TYPE_PASSWORD = 2;
    private static final int INPUT_TYPE_MULTILINE = 3;

    private EditText mEditText;
    private TextInputLayout mTextLayout;
    private OnTextActionListener mListener;
    private View mClickableView;

    public SettingsEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // With these defaults or the -1 fallback below, hintRes stays at or under zero, so the
        // hintRes > 0 check sets no hint.
        int hintRes = 0;
        boolean editable = false;
        boolean hintAnimationEnabled = true;
        int inputType = 0;
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SettingsEditText, 0, 0);
            try {
                // Indexes into R.styleable.SettingsEditText
                hintRes = typedArray.getResourceId(2, -1);
                editable = typedArray.getBoolean(1, false);
                hintAnimationEnabled = typedArray.getBoolean(0, true);
                inputType = typedArray.getInt(3, 0);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }
        View rootView = inflate(getContext(), R.layout.view_settings_edit_text, this);
        mEditText = (EditText) rootView.findViewById(R.id.editText);
        mTextLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayout);
        mClickableView = rootView.findViewById(R.id.clickableView);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including those made by setText, so the listener also sees
                // changes made in code.
                if (mListener != null) {
                    mListener.onTextChange();
                }
            }
        });

        if (hintRes > 0) {
            mTextLayout.setHint(getContext().getString(hintRes));
        }
        // Non-editable rows keep the overlay visible and are not made focusable here, so a tap
        // goes to the overlay's click listener instead of opening the keyboard.
        if (editable) {
            mClickableView.setVisibility(View.GONE);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returns true only when a Done action reached a listener; otherwise false
                    // lets the editor run its default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE && mListener != null) {
                        mListener.onDoneActionClick();
                        return true;
                    }
                    return false;
                }
            });
        }
        mTextLayout.setHintAnimationEnabled(hintAnimationEnabled);

        if (inputType == INPUT_TYPE_PASSWORD) {
            // Password mode needs both the text class and the password variation; the
            // transformation method masks characters already shown.
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (inputType == INPUT_TYPE_NUMBER) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_TYPE_TEXT) {
            mEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_CLASS_TEXT);
        } else if (inputType == INPUT_TYPE_MULTILINE) {
            mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_CLASS_TEXT);
            // Multiline mode grows up to 10 lines, anchors text at the top-start corner and drops
            // the Enter action so the Enter key inserts a line break.
            mEditText.setMaxLines(10);
            mEditText.setGravity(Gravity.START | Gravity.TOP);
            mEditText.setSingleLine(false);
            mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        // Applied for every input type, so even password fields show no visibility toggle icon.
        mTextLayout.setPasswordVisibilityToggleEnabled(false);
    }

    public void setHintAnimationEnable(boolean enable) {
        mTextLayout.setHintAnimationEnabled(enable);
    }

    public void setTextActionListener(OnTextActionListener listener) {
        mListener = listener;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * Moves the cursor to the end of the new text; for example, setting "abc" leaves the selection
     * at 3. The resource overload below does not move it.
     */
    public void setText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.length());
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        mEditText.removeTextChangedListener(textWatcher);
    }

    public void setSelectionToEnd() {
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setText(int stringRes) {
        mEditText.setText(stringRes);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks land on the overlay, so this listener fires only while the overlay is visible,
        // that is when the row is not editable.
        mClickableView.setOnClickListener(l);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the whole canvas with white before the children draw, giving the row an opaque
        // white background.
        canvas.drawColor(Color.WHITE);
        super.dispatchDraw(canvas);
    }

    /**
     * Callbacks for the IME Done action, which only editable rows report, and for every text
     * change.
     */
    public interface OnTextActionListener {
        void onDoneActionClick();

        void onTextChange();
    }
}
