/*
 * A quiz view of four MeaningView answer slots inflated from a layout, each using this view as its
 * click listener. setMeanings fills the slots in order, and a click checks whether the chosen
 * meaning is correct, plays a short state change and reports the result to the listener. Input is
 * locked during the change by disabling every TextView in the tree. A wrong answer unlocks it
 * after the fail flash, while a correct answer leaves it locked.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;

import java.util.List;

public class TranslateView extends RelativeLayout implements View.OnClickListener {

    /**
     * Fixed at four slots; init binds index i to meaningView number i + 1.
     */
    private MeaningView[] mViews;
    private OnTranslateViewEventListener mListener;

    public TranslateView(Context context) {
        super(context);
        mViews = new MeaningView[4];
        init();
    }

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViews = new MeaningView[4];
        init();
    }

    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViews = new MeaningView[4];
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mViews = new MeaningView[4];
        init();
    }

    public void setListener(OnTranslateViewEventListener listener) {
        mListener = listener;
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.view_translate, this);
        for (int i = 0; i < mViews.length; i++) {
            switch (i) {
                case 0:
                    mViews[i] = (MeaningView) rootView.findViewById(R.id.meaningView1);
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 1:
                    mViews[i] = (MeaningView) rootView.findViewById(R.id.meaningView2);
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 2:
                    mViews[i] = (MeaningView) rootView.findViewById(R.id.meaningView3);
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 3:
                    mViews[i] = (MeaningView) rootView.findViewById(R.id.meaningView4);
                    // Only the last slot is marked as the bottom one.
                    mViews[i].setBottom(true);
                    mViews[i].setOnClickListener(this);
                    break;
            }
        }
    }

    public void setMeanings(List<MeaningViewModel> models) {
        // Fills slots 0 to size - 1 in order; with fewer than four models, the other slots keep
        // what they showed before.
        for (int i = 0; i < models.size(); i++) {
            MeaningViewModel model = models.get(i);
            mViews[i].setMeaning(model);
        }
    }

    @Override
    public void onClick(View view) {
        setEnabled(false);
        // Precondition: the view that reports the click has a MeaningView as its parent, and that
        // MeaningView's meaning decides the result.
        final MeaningView meaningView = (MeaningView) view.getParent();
        final boolean isCorrect = meaningView.getMeaning().isCorrect();
        // Wrong answer: fail state for 150 ms, then back to normal with input enabled again.
        // Correct answer: success state, then selected after 250 ms, with input left disabled.
        if (!isCorrect) {
            meaningView.updateState(MeaningView.STATE_FAIL);
            meaningView.postDelayed(() -> {
                meaningView.updateState(MeaningView.STATE_NORMAL);
                TranslateView.this.setEnabled(true);
            }, 150);
        } else {
            meaningView.updateState(MeaningView.STATE_SUCCESS);
            meaningView.postDelayed(() -> meaningView.updateState(MeaningView.STATE_SELECTED), 250);
        }
        // The listener is told at once, before either delayed state change runs.
        if (mListener != null) {
            mListener.onResult(isCorrect);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also walks the children, because a ViewGroup's enabled flag does not pass down to its
        // child views.
        setEnabled(this, enabled);
    }

    private void setEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            // Only TextViews are toggled; nested ViewGroups are searched but their own flag stays
            // as it is, and other leaf views are skipped.
            if (view instanceof TextView) {
                view.setEnabled(enabled);
            } else if (view instanceof ViewGroup) {
                setEnabled((ViewGroup) view, enabled);
            }
        }
    }

    public interface OnTranslateViewEventListener {
        void onResult(boolean isCorrect);
    }
}
