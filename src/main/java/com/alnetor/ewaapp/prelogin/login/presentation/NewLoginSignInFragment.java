/*
 * Shows the email and password form used for both signing in and signing up, and forwards the
 * user's actions to a NewLoginInteractionListener taken from the parent fragment or, failing that,
 * the activity. A shared text watcher re-runs enableButtons on every edit; it stores whether the
 * input is valid and dims both action buttons when it is not. The click handlers read that stored
 * flag, not the alpha. The optional sign-mode argument hides the buttons that do not belong to
 * that mode. View references and click listeners are cleared in onDestroyView, and the listener in
 * onDetach.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.SignInEmailEnterClicked;
import com.alnetor.ewaapp.analytics.SignUpEmailCreateAccountClicked;
import com.alnetor.ewaapp.utils.InputModeAdjuster;
import com.alnetor.ewaapp.utils.adapter.TextWatcherAdapter;
import com.alnetor.extensions.AndroidExtensions;

public final class NewLoginSignInFragment extends Fragment {
    private static final String EXTRA_SIGN_MODE = "EXTRA_SIGN_MODE";

    public static final String SIGN_IN = "SIGN_IN";
    public static final String SIGN_UP = "SIGN_UP";
    /**
     * Applies to both login and password with a strict greater-than, so each needs at least six
     * characters.
     */
    public static final int LOGIN_INPUT_MIN_LENGTH = 5;
    private NewLoginInteractionListener mListener;
    private EditText mLoginEditText;
    private EditText mPasswordEditText;
    private View mArrowBackView;
    private View mSignUpButton;
    private View mSignInButton;
    private View mForgotPasswordButton;
    /**
     * Result of the last enableButtons run; the sign-in and sign-up handlers act only when it is
     * true.
     */
    private boolean mIsValidData;

    /**
     * Stores a null mode, so defineSignMode matches nothing and all buttons stay visible.
     */
    public static NewLoginSignInFragment newInstance() {
        return newInstance(null);
    }

    public static NewLoginSignInFragment newInstance(String signMode) {
        NewLoginSignInFragment fragment = new NewLoginSignInFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SIGN_MODE, signMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the listener takes precedence; otherwise the host
        // activity must implement it, because it is cast without a check.
        if (getParentFragment() instanceof NewLoginInteractionListener) {
            mListener = (NewLoginInteractionListener) getParentFragment();
        } else {
            mListener = (NewLoginInteractionListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_login_sign_in_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mArrowBackView = view.findViewById(R.id.back_arrow_image_view);
        mArrowBackView.setOnClickListener(v -> {
            AndroidExtensions.hideKeyboard(v);
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        mLoginEditText = view.findViewById(R.id.login_edit_text);
        // One watcher is shared by both fields, so a change in either re-checks the whole form.
        final TextWatcher textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                enableButtons();
            }
        };

        mLoginEditText.addTextChangedListener(textWatcher);

        mPasswordEditText = view.findViewById(R.id.password_edit_text);
        mPasswordEditText.addTextChangedListener(textWatcher);

        mForgotPasswordButton = view.findViewById(R.id.forgot_password_button);

        mSignInButton = view.findViewById(R.id.sign_in_button);
        mSignUpButton = view.findViewById(R.id.sign_up_button);

        // The button is only dimmed, never disabled, so this handler itself ignores taps while
        // mIsValidData is false; the analytics event is sent before the sign-in call.
        mSignInButton.setOnClickListener(v -> {
            AndroidExtensions.hideKeyboard(v);
            if (mListener != null && mIsValidData) {
                mListener.sendEvent(new SignInEmailEnterClicked());
                mListener.signIn(mLoginEditText.getText().toString(), mPasswordEditText.getText().toString());
            }
        });

        mSignUpButton.setOnClickListener(v -> {
            AndroidExtensions.hideKeyboard(v);
            if (mListener != null && mIsValidData) {
                mListener.sendEvent(new SignUpEmailCreateAccountClicked());
                mListener.signUp(mLoginEditText.getText().toString(), mPasswordEditText.getText().toString());
            }
        });

        // Forgot password is not gated on mIsValidData; the login text is passed in any state, and
        // checking it is left to the listener.
        mForgotPasswordButton.setOnClickListener(v -> {
            AndroidExtensions.hideKeyboard(v);
            if (mListener != null) {
                mListener.userForgotPassword(mLoginEditText.getText().toString());
            }
        });

        // Must run after both action buttons are looked up, because enableButtons sets their
        // alpha; it sets the flag and the dim state before any edit.
        enableButtons();
        defineSignMode();

        // Registered on the view lifecycle rather than the fragment's, so the adjuster follows
        // this view's lifetime.
        getViewLifecycleOwner().getLifecycle().addObserver(
                new InputModeAdjuster(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        );
    }

    @Override
    public void onDestroyView() {
        // Click listeners are removed and view fields are nulled so the fragment keeps no views
        // after its view is gone; the keyboard is hidden before super runs.
        mArrowBackView.setOnClickListener(null);
        mArrowBackView = null;
        mLoginEditText = null;
        mPasswordEditText = null;
        mSignInButton.setOnClickListener(null);
        mSignInButton = null;
        mSignUpButton.setOnClickListener(null);
        mSignUpButton = null;
        mForgotPasswordButton.setOnClickListener(null);
        mForgotPasswordButton = null;
        AndroidExtensions.hideKeyboard(getView());
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The click handlers check for null, so clearing this stops any further forwarding once
        // the fragment is detached.
        mListener = null;
    }

    private void enableButtons() {
        mIsValidData = mLoginEditText.getText().length() > LOGIN_INPUT_MIN_LENGTH
                && mLoginEditText.getText().toString().contains("@")
                && mLoginEditText.getText().toString().contains(".")
                && mPasswordEditText.getText().length() > LOGIN_INPUT_MIN_LENGTH;

        final float alpha = mIsValidData ? 1.0f : 0.3f;

        mSignUpButton.setAlpha(alpha);
        mSignInButton.setAlpha(alpha);
    }

    /**
     * SIGN_IN hides sign-up; SIGN_UP hides sign-in and forgot password; a null or any other mode
     * changes nothing.
     */
    private void defineSignMode() {
        if (getArguments() == null) return;
        final String signMode = getArguments().getString(EXTRA_SIGN_MODE);
        if (signMode != null && signMode.equals(NewLoginSignInFragment.SIGN_IN)) {
            mSignUpButton.setVisibility(View.GONE);
        } else if (signMode != null && signMode.equals(NewLoginSignInFragment.SIGN_UP)) {
            mSignInButton.setVisibility(View.GONE);
            mForgotPasswordButton.setVisibility(View.GONE);
        }
    }
}
