/*
 * A view pager that imitates endless paging with three pages, where page 1 shows the current
 * indicator and pages 0 and 2 show its neighbours. When a swipe settles on an edge page, the
 * listener shifts page contents inside the InfinitePagerAdapter and moves the current indicator
 * one step. It then refills the emptied edge page and jumps back to page 1 without animation.
 * setAdapter accepts only an InfinitePagerAdapter and wires this listener on the first call. The
 * current indicator survives state saving as a string in a Bundle, next to the ViewPager's own
 * state.
 */
package com.alnetor.ewaapp.infiniteviewpager.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.alnetor.ewaapp.infiniteviewpager.internal.Constants;

import timber.log.Timber;

public class InfiniteViewPager extends RtlViewPager {
    /**
     * Set by onPageSelected and read when the pager settles; 0 and 2 are the edge pages that
     * trigger a content shift, and initInfiniteViewPager re-selects it whenever an adapter is set.
     */
    private int mCurrPosition = 0; // Position of the currently selected page.

    /**
     * setAdapter can run more than once, and without this flag each call would register another
     * listener and shift the pages several times per swipe.
     */
    private boolean mPageChangeListenerAdded = false;

    private OnInfinitePageChangeListener mListener;

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The cast holds because setAdapter rejects every other adapter type.
        InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
        if (adapter == null) {
            Timber.d("onSaveInstanceState adapter == null");
            return super.onSaveInstanceState();
        }
        // The saved Bundle has two keys: the ViewPager's own state under "super_state" and the
        // current indicator as a string under "adapter_state". onRestoreInstanceState reads the
        // same keys.
        Bundle state = new Bundle();
        state.putParcelable("super_state", super.onSaveInstanceState());
        state.putString("adapter_state",
                adapter.getStringRepresentation(
                adapter.getCurrentIndicator()));
        return state;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
        if (adapter == null) {
            if (Constants.DEBUG) Timber.w("onRestoreInstanceState adapter == null");
            // Without an adapter the indicator has nowhere to go, so only the pager's own state is
            // unwrapped and "adapter_state" is dropped.
            if (state instanceof Bundle) {
                super.onRestoreInstanceState(((Bundle) state).getParcelable("super_state"));
            } else {
                // just give Saved State to super and forget if it was future Adapter's State
                super.onRestoreInstanceState(state);
            }
            return;
        }

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The string written by getStringRepresentation is turned back into an indicator with
            // convertToIndicator before the pager's own state is restored.
            adapter.setCurrentIndicator(adapter.convertToIndicator(bundle.getString("adapter_state")));
            super.onRestoreInstanceState(bundle.getParcelable("super_state"));

        } else {
            // not state which was saved by this ViewPager
            super.onRestoreInstanceState(state);
        }

    }

    private void initInfiniteViewPager() {

        setCurrentItem(mCurrPosition);

        if (mPageChangeListenerAdded) return;
        mPageChangeListenerAdded = true;
        this.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(mListener != null){
                    if (getAdapter() == null) return;
                    InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
                    // The listener gets the adapter's current indicator rather than the raw page
                    // position, which during a swipe is one of 0, 1 or 2.
                    mListener.onPageScrolled(adapter.getCurrentIndicator(), positionOffset,
                            positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrPosition = position;

                if (getAdapter() == null) return;

                InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();

                if (!adapter.hasNextIndicator()) {
                    adapter.setInfinite(true);
                }

                if (mListener != null) {
                    // Page positions are turned into indicators, so the listener sees data keys
                    // instead of positions 0 to 2.
                    mListener.onPageSelected(adapter.getIndicatorFromPagePosition(position));
                }

            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                if(mListener != null){
                    mListener.onPageScrollStateChanged(state);
                }

                InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
                if (adapter == null) return;
                // Contents are only rotated once the swipe has fully settled, never while a page
                // is still moving.
                if (state == SCROLL_STATE_IDLE) {

                    boolean isSetCurr = true;
                    // Example on settling at page 0 when a previous indicator exists: page 1's
                    // content moves to 2, then page 0's moves to 1, the indicator steps back, and
                    // page 0 is refilled. Moving 1 to 2 first keeps page 1's content from being
                    // overwritten before it is copied.
                    if (mCurrPosition == 0) {
                        if (adapter.hasPreviousIndicator()) {
                            adapter.movePageContents(1, 2);
                            adapter.movePageContents(0, 1);
                            adapter.setCurrentIndicator(adapter.getPreviousIndicator());
                            adapter.fillPage(0);
                        } else {
                            // With no previous indicator the pager stays on page 0, which works as
                            // the first item of the data.
                            isSetCurr = false;
                        }
                    }

                    // This mirrors the page 0 case. Page 1's content moves to 0 before page 2's
                    // content overwrites page 1, and there is no has-next check on this side.
                    if (mCurrPosition == 2) {
                        adapter.movePageContents(1, 0);
                        adapter.movePageContents(2, 1);
                        adapter.setCurrentIndicator(adapter.getNextIndicator());
                        adapter.fillPage(2);
                    }

                    if (isSetCurr) {
                        // jump back to the middle page without animation
                        setCurrentItem(1, false);
                    }
                }
            }
        });

    }

    /**
     * Can be used to move to a specified indicator.
     * The adapter is reset and its 3 pages are refilled from the new indicator.
     */
    public final void setCurrentIndicator(final Object indicator) {

        PagerAdapter adapter = getAdapter();
        if (adapter == null) return;

        InfinitePagerAdapter infiniteAdapter = (InfinitePagerAdapter) adapter;
        // An indicator whose class differs from the current one is ignored without any change.
        if (infiniteAdapter.getCurrentIndicator().getClass() != indicator.getClass()) {
            return;
        }
        infiniteAdapter.reset();
        infiniteAdapter.setCurrentIndicator(indicator);

        // All three pages are refilled from the new indicator, but the selected page position is
        // not changed.
        for (int i = 0; i < 3; i++) {
            infiniteAdapter.fillPage(i);
        }
    }

    /**
     * Throws RuntimeException if the limit is changed.
     */
    @Override
    public final void setOffscreenPageLimit(final int limit) {
        // Only the current limit is accepted and any other value throws, so the three-page layout
        // keeps its offscreen limit.
        if (limit != getOffscreenPageLimit()) {
            throw new RuntimeException("OffscreenPageLimit cannot be changed.");
        }
        super.setOffscreenPageLimit(limit);
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // Null is rejected here too, since instanceof is false for null.
        if (!(adapter instanceof InfinitePagerAdapter)) {
            throw new IllegalArgumentException("Adapter should be an instance of InfinitePagerAdapter.");
        }
        super.setAdapter(adapter);
        // This runs on every setAdapter call, and only the first call registers a page-change listener.
        initInfiniteViewPager();
    }

    /**
     * Scroll and selection callbacks report adapter indicators instead of page positions, while
     * the scroll state is passed through unchanged.
     */
    public interface OnInfinitePageChangeListener {
        void onPageScrolled(Object indicator, float positionOffset, int positionOffsetPixels);
        /**
         * @param indicator the indicator at this position (can be unique data set key)
         */
        void onPageSelected(Object indicator);
        void onPageScrollStateChanged(final int state);
    }

    /**
     * Only one listener is held and a new one replaces it; null is allowed because every callback
     * checks for it.
     */
    public void setOnInfinitePageChangeListener(OnInfinitePageChangeListener listener){
        mListener = listener;
    }


}
