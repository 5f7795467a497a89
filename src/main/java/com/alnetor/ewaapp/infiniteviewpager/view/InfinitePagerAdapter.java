package com.alnetor.ewaapp.infiniteviewpager.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter of InfiniteViewPager (missing from the tree, written from its callers). It has at most
 * three pages: page 0 shows the previous indicator, page 1 the current one and page 2 the next.
 * Each page is a frame kept for the adapter's lifetime, so InfiniteViewPager can move the contents
 * between pages (and refill one) even while the pager has detached that page. Subclasses say how
 * indicators step and build the content of one indicator.
 */
public abstract class InfinitePagerAdapter<T> extends PagerAdapter {
    private static final int PAGE_COUNT = 3;

    private final ViewGroup[] mPages = new ViewGroup[PAGE_COUNT];
    private T mCurrentIndicator;
    /** Set once the pager has reached the last indicator; from then on paging wraps around. */
    protected boolean mInfinite;

    public InfinitePagerAdapter(T initValue) {
        mCurrentIndicator = initValue;
    }

    public abstract T getNextIndicator();

    public abstract T getPreviousIndicator();

    public abstract boolean hasNextIndicator();

    public abstract boolean hasPreviousIndicator();

    /** Builds the content shown for indicator. */
    public abstract ViewGroup instantiateItem(T indicator);

    /** Number of indicators behind the pages. */
    public abstract int getRealCount();

    public T getCurrentIndicator() {
        return mCurrentIndicator;
    }

    public void setCurrentIndicator(T indicator) {
        mCurrentIndicator = indicator;
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
    }

    public T getIndicatorFromPagePosition(int position) {
        switch (position) {
            case 0:
                return getPreviousIndicator();
            case 2:
                return getNextIndicator();
            default:
                return mCurrentIndicator;
        }
    }

    /** Saved form of an indicator, read back by convertToIndicator. */
    public String getStringRepresentation(T indicator) {
        return String.valueOf(indicator);
    }

    @SuppressWarnings("unchecked")
    public T convertToIndicator(String representation) {
        if (mCurrentIndicator instanceof Integer) {
            return (T) Integer.valueOf(representation);
        }
        if (mCurrentIndicator instanceof String) {
            return (T) representation;
        }
        throw new UnsupportedOperationException("Override convertToIndicator for "
                + mCurrentIndicator.getClass().getName());
    }

    /** Moves the content of page from into page to, replacing what page to showed. */
    public void movePageContents(int from, int to) {
        ViewGroup fromPage = mPages[from];
        ViewGroup toPage = mPages[to];
        if (fromPage == null || toPage == null) return;
        toPage.removeAllViews();
        while (fromPage.getChildCount() > 0) {
            View child = fromPage.getChildAt(0);
            fromPage.removeViewAt(0);
            toPage.addView(child);
        }
    }

    /** Replaces the content of page position with the one of the indicator it stands for. */
    public void fillPage(int position) {
        ViewGroup page = mPages[position];
        if (page == null) return;
        page.removeAllViews();
        page.addView(instantiateItem(getIndicatorFromPagePosition(position)));
    }

    /** Drops the content of every page. */
    public void reset() {
        for (ViewGroup page : mPages) {
            if (page != null) page.removeAllViews();
        }
    }

    @Override
    public int getCount() {
        return Math.min(getRealCount(), PAGE_COUNT);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup page = mPages[position];
        if (page == null) {
            page = new FrameLayout(container.getContext());
            mPages[position] = page;
            fillPage(position);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
