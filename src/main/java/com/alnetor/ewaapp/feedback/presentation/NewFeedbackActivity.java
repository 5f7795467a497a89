/*
 * Shows a feedback form with an email field, a message field and a send button. The button stays
 * enabled only while both inputs pass simple length and character checks. The source page,
 * category and optional exercise id come from the newIntent extras and are sent with the form text
 * to the presenter. The presenter reports progress and results back through the NewFeedBackView
 * methods. Dagger injection runs before super.onCreate, so mPresenter is set if the base class
 * asks providePresenter for it there. Dismissing the success dialog sets RESULT_OK and closes the
 * screen, and every exit through onBackPressed also clears the feedback injector.
 */
package com.alnetor.ewaapp.feedback.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetor.dialogs.DialogUtils;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.feedback.di.NewFeedBackInjector;
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.utils.KeyboardUtils;
import com.alnetor.ewaapp.utils.adapter.TextWatcherAdapter;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public final class NewFeedbackActivity extends BaseMoxyActivity implements NewFeedBackView {

	public static final String EXTRA_CATEGORY_TYPE = "extra_category_type";
	public static final String EXTRA_SOURCE_PAGE_TYPE = "extra_source_page_type";

	/**
	 * Only the four-argument newIntent sets this extra. Otherwise getStringExtra returns null and
	 * the exercise id is sent as null.
	 */
	private static final String EXTRA_EXERCISE_ID = "extra_exercise_id";
	/**
	 * The delay is in milliseconds, as postDelayed takes it.
	 */
	private static final long HINT_DELAY = 200L;

	/**
	 * Dagger fills this field first, and Moxy's binder then assigns the presenter it holds.
	 */
	@Inject
	@InjectPresenter
	NewFeedBackPresenter mPresenter;

	private EditText mEmailEditText;
	private EditText mMessageEditText;
	private TextView mErrorTextView;
	private Button mSendButton;
	private ViewGroup mProgressBar;

	private String mCategoryType;
	private String mSourcePageType;
	private String mExerciseId;

	/**
	 * Kept as a single instance so that removeCallbacks can cancel the same runnable that
	 * postDelayed queued.
	 */
	private final Runnable mShowHintRunnable = () -> mMessageEditText.setHint(R.string.feedback_user_found_error_in_exercise);

	@ProvidePresenter
	NewFeedBackPresenter providePresenter(){
		return mPresenter;
	}

	public static Intent newIntent(Context context, String sourcePageType, String categoryType){
		Intent intent = new Intent(context, NewFeedbackActivity.class);
		intent.putExtra(EXTRA_SOURCE_PAGE_TYPE, sourcePageType);
		intent.putExtra(EXTRA_CATEGORY_TYPE, categoryType);
		return intent;
	}

	public static Intent newIntent(Context context, String sourcePageType, String categoryType, String exerciseId){
		Intent intent = newIntent(context, sourcePageType, categoryType);
		intent.putExtra(EXTRA_EXERCISE_ID, exerciseId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so that mPresenter is not null if providePresenter is
		// called during base setup.
		NewFeedBackInjector.getInstance().getNewFeedBackComponent().inject(this);
		super.onCreate(savedInstanceState);
		getFeedBackExtraData();
		initUi();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.new_feedback_activity;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow takes the same path as back, including clearing the injector.
		if(item.getItemId() == android.R.id.home){
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		KeyboardUtils.KeyboardUtil.hideKeyboard(this);
		NewFeedBackInjector.clear();
		finish();
	}

	@Override
	public void showProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void finishWithSuccess() {
		// onSuccess runs from the dialog's listener, so the result is set only after the user
		// responds to the message.
		DialogUtils.showMessageDialog(this, getString(R.string.feedback_send_success_message),
				dialogInterface -> onSuccess());
	}

	@Override
	public void showError(int errorMessageResId) {
		showError(getString(errorMessageResId));
	}

	@Override
	public void showError(String errorMessage) {
		// The Snackbar is anchored to the message field, and both error overloads end here.
		Snackbar.make(mMessageEditText, errorMessage, Snackbar.LENGTH_SHORT).show();
	}

	private void onSuccess(){
		setResult(RESULT_OK, new Intent());
		// The result is set before finishing so the caller receives RESULT_OK.
		onBackPressed();
	}

	private void initUi() {
		initToolbar();
		initViews();
		handleButtonClick();
		handleTextChanges();
		handleMessageFocusChanges();
		// Runs last because prefilling the email triggers the text watcher and moving focus
		// triggers the focus listener, so both must already be installed.
		tryGetUserEmail();
	}

	private void tryGetUserEmail() {
		String email = mPresenter.getUserEmail();
		if(!StringUtils.isEmpty(email)){
			mEmailEditText.setText(email);
			mMessageEditText.requestFocus();
		}
	}

	private void handleMessageFocusChanges() {
		mMessageEditText.setOnFocusChangeListener((view, hasFocus) -> {
			// True only when the category is "error_report" and the source is "Courses". A missing
			// extra gives false because equals is called on the literal.
			boolean showHint = "error_report".equals(mCategoryType) && "Courses".equals(mSourcePageType);
			if(hasFocus){
				String emailText = mEmailEditText.getText().toString();
				// An empty email shows no error. For example, "ab@c" has length 4, fails
				// emailValid and shows the error once the message field gains focus.
				boolean showError = !emailText.isEmpty() && !emailValid(emailText);
				mErrorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
				if(showHint) {
					// The hint appears after 200 ms of focus rather than at once.
					view.postDelayed(mShowHintRunnable, HINT_DELAY);
				}
			} else {
				if(showHint) {
					// If focus leaves before the 200 ms pass, the pending hint is cancelled, and
					// any hint already shown is cleared.
					mMessageEditText.removeCallbacks(mShowHintRunnable);
					mMessageEditText.setHint("");
				}
			}
		});
	}

	private void handleTextChanges() {
		TextWatcherAdapter emailTextWatcher = new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Typing in the email hides the error until the message field gains focus again.
				mErrorTextView.setVisibility(View.GONE);
				boolean textValid = areInputValid(mEmailEditText.getText().toString(), mMessageEditText.getText().toString());
				enableButton(textValid);
			}
		};

		TextWatcherAdapter messageTextWatcher = new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable editable) {
				boolean textValid = areInputValid(mEmailEditText.getText().toString(), mMessageEditText.getText().toString());
				enableButton(textValid);
			}
		};

		mEmailEditText.addTextChangedListener(emailTextWatcher);
		mMessageEditText.addTextChangedListener(messageTextWatcher);
	}

	private void handleButtonClick() {
		mSendButton.setOnClickListener((View v) -> {
				KeyboardUtils.hide(mMessageEditText);
				mPresenter.sendFeedback(mEmailEditText.getText().toString(),
						mMessageEditText.getText().toString(), mSourcePageType, mCategoryType, mExerciseId);
			}
		);

		// The button starts disabled until a text change makes both inputs valid.
		enableButton(false);
	}

	private void initViews() {
		mErrorTextView = findViewById(R.id.error_text_view);
		mEmailEditText = findViewById(R.id.email_edit_text);
		mMessageEditText = findViewById(R.id.message_edit_text);
		mSendButton = findViewById(R.id.send_feedback_button);
		mProgressBar = findViewById(com.alnetor.ewaapp.R.id.progress_bar);
		mProgressBar.bringToFront();
		// OR-ing the flag keeps the input type set in the layout and only turns off suggestions.
		mEmailEditText.setInputType(mEmailEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		mMessageEditText.setInputType(mMessageEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}

	private void initToolbar() {
		setSupportActionBar(findViewById(com.alnetor.ewaapp.R.id.toolbar));
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void getFeedBackExtraData() {
		mCategoryType = getIntent().getStringExtra(EXTRA_CATEGORY_TYPE);
		mSourcePageType = getIntent().getStringExtra(EXTRA_SOURCE_PAGE_TYPE);
		mExerciseId = getIntent().getStringExtra(EXTRA_EXERCISE_ID);
	}

	private void enableButton(boolean enable){
		mSendButton.setEnabled(enable);
	}

	private boolean areInputValid(String email, String message) {
		// The message must have at least six characters, so "hello" (five) keeps the button
		// disabled.
		return emailValid(email) && message.length() > 5;
	}

	private boolean emailValid(String email) {
		return email.length() > 5 && email.contains("@") && email.contains(".");
	}
}
