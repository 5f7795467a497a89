/*
 * Asks the user to confirm a language change: cancel just closes the dialog, while continue closes
 * it and then passes the click to a listener set by the caller.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import com.alnetor.ewaapp.R;

public class ChangeLanguageDialogFragment extends BaseDialogFragment {

    public static final String TAG = ChangeLanguageDialogFragment.class.getSimpleName();

    private View.OnClickListener mOnClickListener;

    private View mBtnCancel;
    private View mBtnContinue;

    public ChangeLanguageDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stored only in this field, not in the arguments; when it is null, continue does nothing
     * beyond dismissing.
     */
    public void setOnContinueClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnContinue = view.findViewById(R.id.btnContinue);

        mBtnCancel.setOnClickListener(v -> dismiss());
        // Dismissal happens first, then the listener is called with the continue button as the
        // clicked view.
        mBtnContinue.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears both handlers and view references before the superclass tears the view down,
        // since those views are not used after this point.
        mBtnContinue.setOnClickListener(null);
        mBtnCancel.setOnClickListener(null);

        mBtnCancel = null;
        mBtnContinue = null;

        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_change_language;
    }
}
