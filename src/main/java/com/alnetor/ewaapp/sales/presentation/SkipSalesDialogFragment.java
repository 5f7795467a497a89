/*
 * Shows a small untitled sale pop-up with a skip button and a buy button, and reports the choice
 * to whoever hosts it. onAttach picks the host: the Activity if it implements
 * SkipSalesPopUpInteractionListener, otherwise the parent fragment. Each button first dismisses
 * the dialog and then calls the matching listener method. onDestroyView and onDetach drop the view
 * and listener references again.
 */
package com.alnetor.ewaapp.sales.presentation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alnetor.ewaapp.R;

public class SkipSalesDialogFragment extends DialogFragment {

    public static final String TAG = "SkipSalesDialogFragment";

    public static SkipSalesDialogFragment newInstance() {
        return new SkipSalesDialogFragment();
    }

    private Button mSkipButton;
    private Button mBuyButton;
    private SkipSalesPopUpInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SkipSalesPopUpInteractionListener) {
            mListener = (SkipSalesPopUpInteractionListener) context;
        } else {
            mListener = (SkipSalesPopUpInteractionListener) getParentFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature is requested here because Android accepts requestFeature only
        // before the dialog's content is set, which happens after onCreateDialog returns.
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // The window size is set here, once the dialog exists, so that it shrinks to the inflated
        // layout rather than the size the dialog theme gives it.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.skip_sales_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSkipButton = view.findViewById(R.id.skip_button);
        mBuyButton = view.findViewById(R.id.buy_button);

        // dismiss() runs before the callback, so the listener sees the dialog already closing. The
        // null check covers a dialog with no host listener.
        mSkipButton.setOnClickListener(view1 -> {
            dismiss();
            if (mListener != null) {
                mListener.skip();
            }
        });
        mBuyButton.setOnClickListener(view1 -> {
            dismiss();
            if (mListener != null) {
                mListener.buy();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Click listeners and button fields are cleared before super so the fragment keeps no
        // destroyed views while it waits to be shown again.
        mSkipButton.setOnClickListener(null);
        mSkipButton = null;
        mBuyButton.setOnClickListener(null);
        mBuyButton = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
