/*
 * Shows a five-button rating popup in a DialogFragment and routes the chosen score. A RateVariant
 * and RateReviewScript travel in the fragment arguments as one Serializable; onCreate injects the
 * controller, remote config and event logger, reads the arguments and records that the popup was
 * shown. Ratings of 4 or 5 lead to the store, through an in-app review when remote config enables
 * it, while 1 to 3 open the feedback screen; each tap stores the rating and may log a score event
 * tagged with the script version. Click listeners are attached in onViewCreated and cleared in
 * onDestroyView.
 */
package com.alnetor.ewaapp.rate.old;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AppReviewPopUpLapTop;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.ewaapp.rate.old.di.DaggerPleaseRateDialogComponent;
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies;
import com.alnetor.ewaapp.utils.IntentUtils;
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions;
import com.alnetor.remoteconfig.RateReviewScript;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import java.io.Serializable;

import javax.inject.Inject;

import kotlin.Unit;

public final class PleaseRateDialog extends DialogFragment {

    public static final String TAG = "PleaseRateDialog";
    private static final String ARGUMENTS = "ARGUMENTS";

    /**
     * Bundle both values under the single ARGUMENTS key; callers set this bundle on the dialog
     * before it is shown, since onCreate and onStart read it back with requireArguments.
     */
    public static Bundle createArguments(RateVariant rateVariant, RateReviewScript rateReviewScript) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS, new Arguments(rateVariant, rateReviewScript));
        return bundle;
    }

    /**
     * Supplied through the constructor and used only in onCreate to build the injection component.
     */
    private final PleaseRateDialogDependencies dependencies;
    private ImageButton mCloseButton;
    private ImageButton mRate1ImageButton;
    private ImageButton mRate2ImageButton;
    private ImageButton mRate3ImageButton;
    private ImageButton mRate4ImageButton;
    private ImageButton mRate5ImageButton;
    @Inject
    RateAppController rateAppController;
    @Inject
    RemoteConfigUseCase remoteConfigUseCase;
    @Inject
    EventsLogger eventsLogger;

    /**
     * Set in onCreate and read by onViewCreated and the click handlers for the script version.
     */
    private Arguments arguments;

    public PleaseRateDialog(PleaseRateDialogDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the code
        // below uses rateAppController.
        DaggerPleaseRateDialogComponent.factory().create(dependencies).inject(this);
        super.onCreate(savedInstanceState);
        try {
            // If the lookup or cast throws, the catch below swallows it and arguments stays null;
            // the show count is then not increased.
            arguments = (Arguments) requireArguments().getSerializable(ARGUMENTS);
            rateAppController.increaseShownRate(arguments.rateVariant);
        } catch (Throwable ignored) {

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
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
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Read again from the bundle rather than the field; the listener captures this local,
            // so the overlay event reports the version stored in the arguments.
            final Arguments arguments = (Arguments) requireArguments().getSerializable(ARGUMENTS);
            // Fires when the dialog is cancelled, such as a tap outside it, and logs the
            // overlay-tapped event.
            dialog.setOnCancelListener(dialogInterface ->
                    eventsLogger.trackEvent(new AppReviewPopUpLapTop.AppReviewPopupOverlayTapped(arguments.rateReviewScript.getVersion()))
            );
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.please_rate_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mCloseButton = view.findViewById(com.alnetor.ewaapp.R.id.close_button);
        mCloseButton.setOnClickListener(view1 -> {
            eventsLogger.trackEvent(new AppReviewPopUpLapTop.AppReviewPopupCloseTapped(arguments.rateReviewScript.getVersion()));
            dismiss();
        });

        // Raises the close button above its sibling views so it stays visible and receives touches
        // where it overlaps them.
        mCloseButton.bringToFront();

        mRate1ImageButton = (ImageButton) view.findViewById(R.id.rate_1);
        mRate2ImageButton = (ImageButton) view.findViewById(R.id.rate_2);
        mRate3ImageButton = (ImageButton) view.findViewById(R.id.rate_3);
        mRate4ImageButton = (ImageButton) view.findViewById(R.id.rate_4);
        mRate5ImageButton = (ImageButton) view.findViewById(R.id.rate_5);

        mRate1ImageButton.setOnClickListener(view1 -> onClickRating(1));
        mRate2ImageButton.setOnClickListener(view1 -> onClickRating(2));
        mRate3ImageButton.setOnClickListener(view1 -> onClickRating(3));
        mRate4ImageButton.setOnClickListener(view1 -> onClickRating(4));
        mRate5ImageButton.setOnClickListener(view1 -> onClickRating(5));

        // Logged once each time the view is created, so a rebuilt view logs another visit.
        eventsLogger.trackEvent(new AppReviewPopUpLapTop.AppReviewPopupVisited(arguments.rateReviewScript.getVersion()));
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared and views nulled because the fragment can outlive its view;
        // onViewCreated looks them up again if the view is rebuilt.
        mCloseButton.setOnClickListener(null);
        mCloseButton = null;
        mRate1ImageButton.setOnClickListener(null);
        mRate2ImageButton.setOnClickListener(null);
        mRate3ImageButton.setOnClickListener(null);
        mRate4ImageButton.setOnClickListener(null);
        mRate5ImageButton.setOnClickListener(null);
        mRate1ImageButton = null;
        mRate2ImageButton = null;
        mRate3ImageButton = null;
        mRate4ImageButton = null;
        mRate5ImageButton = null;
        super.onDestroyView();
    }

    /**
     * setRate runs first for every rating, before any navigation starts.
     */
    private void onClickRating(int rating) {
        rateAppController.setRate(rating);
        // Example: a tap on rate_4 passes 4 and takes the store path, while rate_3 passes 3 and
        // opens the feedback screen.
        if (rating >= 4) {
            if (remoteConfigUseCase.config().getGoogleReviewPopup()) {
                // Two callbacks are passed to showInAppReview: the first opens the store listing,
                // and the second logs the store-popup event and closes this dialog.
                AndroidExtensions.showInAppReview(requireActivity(), () -> {
                            IntentUtils.tryOpenPlayMarket(requireContext());
                            return Unit.INSTANCE;
                        }
                        , () -> {
                            eventsLogger.trackEvent(new AppReviewPopUpLapTop.AppReviewPopupAppStorePopupShow(arguments.rateReviewScript.getVersion()));
                            dismiss();
                            return Unit.INSTANCE;
                        });
            } else {
                // Without the in-app flow, the store is opened directly and this dialog is not
                // dismissed.
                IntentUtils.tryOpenPlayMarket(requireContext());
            }
        } else {
            writeReview();
        }
        // Runs after either branch, so the score event is attempted for every rating.
        trackScoreRateEvent(rating);
    }

    private void writeReview() {
        startActivity(NewFeedbackActivity.newIntent(getActivity(), "AppReview", "assessment"));
    }

    private void trackScoreRateEvent(int rating) {
        AppReviewPopUpLapTop event = AppReviewPopUpLapTop.Companion.getEventByRate(rating, arguments.rateReviewScript.getVersion());
        // getEventByRate can return null, and then nothing is logged.
        if (event != null) eventsLogger.trackEvent(event);
    }

    /**
     * Serializable so the pair fits in one Bundle entry; writing it also needs RateVariant and
     * RateReviewScript to be serializable.
     */
    private static class Arguments implements Serializable {

        private final RateVariant rateVariant;
        private final RateReviewScript rateReviewScript;

        public Arguments(RateVariant rateVariant, RateReviewScript rateReviewScript) {
            this.rateVariant = rateVariant;
            this.rateReviewScript = rateReviewScript;
        }

        public RateVariant getRateVariant() {
            return rateVariant;
        }
    }
}
