/*
 * Confirmation dialog with two buttons: cancel only closes it, while close closes it and then runs
 * a click listener supplied by the caller.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import com.alnetor.ewaapp.R;

public class CancelLearningDialogFragment extends BaseDialogFragment {


    public static final String TAG = CancelLearningDialogFragment.class.getSimpleName();

    private View.OnClickListener mOnClickListener;

    private View mBtnCancel;
    private View mBtnClose;

    public CancelLearningDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The listener lives only in this field, so it has to be set again on each new instance; when
     * it is null, close just dismisses.
     */
    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnClose = view.findViewById(R.id.btnClose);

        mBtnCancel.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener runs, and the listener receives the close
        // button as its view.
        mBtnClose.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the click handlers and drops the view references, which are only valid from
        // onViewCreated until this point.
        mBtnClose.setOnClickListener(null);
        mBtnCancel.setOnClickListener(null);

        mBtnClose = null;
        mBtnCancel = null;

        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_cancel_learning;
    }
}
