/*
 * Changes the user's password through the injected presenter. The save button reads three fields,
 * checks that the new password is not empty and equals its confirmation, and only then sends the
 * new and current passwords on. The presenter answers through showProgress, through
 * onSetNewPasswordSuccess, which hides progress, shows a toast and closes, or through
 * onSetNewPasswordError, which shows the error. Injection must finish before the base onCreate,
 * since createPresenter returns the injected field.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;

import javax.inject.Inject;

/**
 * Settings -> Password: the current password and the new one typed twice. The server checks the
 * current password; a wrong one comes back as an error dialog.
 */
public class SettingsNewPasswordActivity
        extends BaseMvpActivity<SettingsNewPasswordMvp.View, SettingsNewPasswordMvp.Presenter>
        implements SettingsNewPasswordMvp.View {

    /**
     * Written by the members injector through package access, so it must not become private; it is
     * null until injection runs.
     */
    @Inject
    SettingsNewPasswordMvp.Presenter mPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsNewPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the base onCreate asks createPresenter for the injected presenter.
        EwaApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_new_password);
        setTitle(R.string.new_password_title);
        findViewById(R.id.button_save).setOnClickListener(v -> onSaveClick());
    }

    @NonNull
    @Override
    public SettingsNewPasswordMvp.Presenter createPresenter() {
        return mPresenter;
    }

    /**
     * Maps the contract's single flag onto the base class's separate show and dismiss calls.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onSetNewPasswordSuccess() {
        dismissProgress();
        Toast.makeText(this, R.string.new_password_changed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSetNewPasswordError(Throwable e) {
        showError(e);
    }

    /**
     * The checks stop at the first failure: new "abc" with confirmation "abd" marks the
     * confirmation field and sends nothing.
     */
    private void onSaveClick() {
        String currentPassword = text(R.id.input_current_password);
        String newPassword = text(R.id.input_new_password);
        EditText confirmation = findViewById(R.id.input_confirm_password);
        // Only emptiness is tested, so a new password of spaces passes; the comparison below uses
        // untrimmed text, so "abc " and "abc" do not match.
        if (newPassword.isEmpty()) {
            ((EditText) findViewById(R.id.input_new_password)).setError(getString(R.string.new_password_new_hint));
        } else if (!newPassword.equals(confirmation.getText().toString())) {
            confirmation.setError(getString(R.string.new_password_mismatch));
        } else {
            // The presenter takes the new password first and the current one second.
            mPresenter.setNewPassword(newPassword, currentPassword);
        }
    }

    /**
     * Returns the raw, untrimmed text; the id must name an EditText or the cast throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
