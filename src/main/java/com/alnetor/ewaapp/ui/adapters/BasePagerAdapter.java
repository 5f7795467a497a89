/*
 * Generic ViewPager adapter that keeps a list of models and turns each page into a view inflated
 * from the layout a subclass names, then filled by the subclass's bind. The page object is the
 * view itself: instantiateItem returns the inflated view, and isViewFromObject matches by
 * identity. Subclasses change the list through mModels under mLock and then call
 * notifyDataSetChanged.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> mModels = new ArrayList<>();
    protected final Object mLock = new Object();
    private final LayoutInflater mLayoutInflater;

    public BasePagerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The view is inflated with attachToRoot false, so the explicit addView below is its only
        // attach to the container.
        View view = mLayoutInflater.inflate(getLayoutResId(), collection, false);
        bind(view, mModels.get(position));
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void updateModels(Collection<T> models) {
        synchronized (mLock) {
            mModels.clear();
            mModels.addAll(models);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }

    protected abstract void bind(View view, T model);

    protected abstract int getLayoutResId();

}
