/*
 * A pager item holding a WordCardView that the user can drag up or down and throw off screen while
 * its model is selected. A ViewDragHelper on the root layout, created on attach and dropped on
 * detach, moves the card and fades it by the distance travelled. On release it either throws the
 * card past the top or bottom edge or settles it back. Touch, intercept and computeScroll all use
 * that helper, so they expect the view to be attached. The listener receives the fade level while
 * moving and on release, plus the swipe direction.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class WordPagerItemView extends RelativeLayout {

    private ViewDragHelper mDragHelper;
    /**
     * Target top from the last release: above the parent, below it, or the starting top.
     */
    private int mFinalTop;
    /**
     * Its selected flag gates all dragging.
     */
    private WordCardViewModel mModel;

    private ViewGroup mRootLayout;
    private WordCardView mWordCardView;

    private OnViewListener mListener;

    public WordPagerItemView(Context context) {
        super(context);
        mModel = new WordCardViewModel();
        init();
    }

    public WordPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModel = new WordCardViewModel();
        init();
    }

    public WordPagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mModel = new WordCardViewModel();
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WordPagerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mModel = new WordCardViewModel();
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.pager_item_word, this);
        mRootLayout = (ViewGroup) rootView.findViewById(R.id.rootLayout);
        mWordCardView = (WordCardView) rootView.findViewById(R.id.wordCardView);
    }

    public void setOnViewListener(@Nullable OnViewListener onViewListener) {
        mListener = onViewListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDragHelper = ViewDragHelper.create(mRootLayout, 1.0f, new ViewDragHelper.Callback() {

            // Card top at the first capture, kept for this helper's lifetime; all distances and
            // fades are measured from it.
            private int mInitialTop = -1;

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if (mInitialTop < 0) {
                    mInitialTop = child.getTop();
                }
                return true;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // Free vertical travel; for example, a 800 px root and a 600 px card give 200.
                // ViewDragHelper uses it to decide whether a move counts as a vertical drag.
                return mRootLayout.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                float alpha = 1f;

                // 48 dp in pixels, for example 96 px at density 2; a drag must go further than
                // this to count as a swipe.
                float scrollPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                if (Math.abs(mInitialTop - releasedChild.getTop()) > scrollPadding) {
                    // A card moved up goes to minus its own height, fully above the parent; a card
                    // moved down goes to the root's height, fully below it. Both fade to alpha 0.
                    mFinalTop = (mInitialTop - releasedChild.getTop()) > 0 ? -releasedChild.getMeasuredHeight() : mRootLayout.getMeasuredHeight();
                    alpha = 0f;
                } else {
                    // Short drags settle back to the starting top and keep full alpha.
                    mFinalTop = mInitialTop;
                    ViewCompat.postInvalidateOnAnimation(WordPagerItemView.this);
                }

                mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), mFinalTop);

                if (mListener != null) {
                    mListener.onActionUp(alpha);

                    // Negative means thrown up and a top at or past the root height means thrown
                    // down; a settled-back card reports neither.
                    if (mFinalTop < 0) {
                        dragView(mFinalTop * 2);
                        mListener.onSwipeUp();
                    } else if (mFinalTop >= mRootLayout.getMeasuredHeight()) {
                        dragView(mFinalTop * 2);
                        mListener.onSwipeDown();
                    }
                }

            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // The fade drops with distance; for example, a 400 px card moved 100 px gets alpha
                // 0.75. The state is 1 when moved up and -1 when moved down or not moved.
                final float alpha = 1f - Math.abs(mInitialTop - top) / (float) changedView.getMeasuredHeight();
                changedView.setAlpha(alpha);
                if (mListener != null) {
                    mListener.onActionMove(alpha, (mInitialTop - top) > 0 ? 1 : -1);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Horizontal position is pinned to left 0, and vertical position is left free.
                return 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDragHelper = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a selected card lets the helper intercept touches.
        return (mModel.selected && mDragHelper.shouldInterceptTouchEvent(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // continueSettling(true) also advances a running settle; new touches reach the helper only
        // once no settle is running.
        if (mModel.selected && !mDragHelper.continueSettling(true)) {
            mDragHelper.processTouchEvent(event);
        }
        return mModel.selected && mDragHelper.shouldInterceptTouchEvent(event) && !mDragHelper.continueSettling(true);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps asking for animation frames while the helper settles, which moves
        // settleCapturedViewAt to completion.
        if (mModel.selected && mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dragView(int top) {
        // Acts only while the release settle is still running.
        if (mModel.selected && mDragHelper.continueSettling(true)) {
            final View capturedView = mDragHelper.getCapturedView();
            // Adds a 250 ms translation to twice the final top, then clears selected so the card
            // ignores later drags.
            capturedView.animate().translationY(top).setDuration(250);
            mModel.selected = false;
        }
    }

    public void setModel(@NonNull WordCardViewModel model) {
        // Uses the given model as is, so its selected flag decides whether the card can be
        // dragged.
        mModel = model;
        mWordCardView.setModel(model.word);
    }

    public void setModel(@NonNull WordViewModel model) {
        // Wraps the word in a fresh selected model, so drags work right away.
        mModel = new WordCardViewModel();
        mModel.word = model;
        mModel.selected = true;
        mWordCardView.setModel(model);
    }

    public interface OnViewListener {
        void onActionUp(float alpha);

        void onActionMove(float alpha, int state);

        void onSwipeUp();

        void onSwipeDown();
    }
}
