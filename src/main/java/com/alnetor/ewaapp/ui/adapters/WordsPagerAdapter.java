/*
 * Shows word cards in a ViewPager as one swipeable WordPagerItemView per model. A card's drag
 * events go to the listener; swiping up marks the word known and swiping down marks it learning.
 * After a delay, dismiss() slides neighbouring cards into the gap and reports onDismissed. mViews
 * maps positions to live card views so dismiss can find those neighbours. List changes are made
 * under mLock and followed by a full refresh, and selectedItem tracks the one model whose selected
 * flag setSelectedPage sets.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.views.WordPagerItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WordsPagerAdapter extends PagerAdapter {

    private OnWordsPagerAdapterEventListener mListener;
    private final Object mLock = new Object();
    /**
     * Contains only pages the pager currently has instantiated: entries are added in
     * prepareWordCardView and removed in destroyItem.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private List<WordCardViewModel> mModels = new ArrayList<>();
    /**
     * Gap between pages in pixels; it is added to a card's width when sliding a neighbour into
     * place.
     */
    private int mPagerMargin;
    private WordCardViewModel selectedItem = null;

    public WordsPagerAdapter(int pagerMargin) {
        super();
        mPagerMargin = pagerMargin;
    }

    public void setOnWordsPagerAdapterEventListener(OnWordsPagerAdapterEventListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the card view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every data change so the positions captured by the cards stay valid.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return prepareWordCardView(container, position, mModels.get(position));
    }

    // Moves the neighbouring cards into the place of the dismissed one
    private void dismiss(final int position) {
        // Prefers the next card (+1) and falls back to the previous one (-1) only if no next card
        // is instantiated; with neither, no animation runs and onActionDismiss is not sent.
        int dir = 0;

        if (mViews.get(position + 1) != null) {
            dir = 1;
        } else if (mViews.get(position - 1) != null) {
            dir = -1;
        }

        if (dir != 0) {
            View child = mViews.get(position + dir);
            // Worked example: for a width of 300 and a margin of 20 in LTR, toX is -320; dir 1
            // keeps it at -320 so the next card slides left, and dir -1 flips it to +320.
            int toX = (child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ?
                    child.getWidth() + mPagerMargin :
                    -child.getWidth() - mPagerMargin;
            toX *= dir;
            // The neighbour animates back to full alpha and scale; only the translation gets an
            // explicit 250 ms, while the others use the animator's default duration.
            ValueAnimator translationPrev = ObjectAnimator.ofFloat(child,
                    View.TRANSLATION_X.getName(),
                    child.getTranslationX(), toX).setDuration(250);
            ValueAnimator alphaPrev = ObjectAnimator.ofFloat(child,
                    View.ALPHA.getName(),
                    child.getAlpha(), 1f);
            ValueAnimator scaleYPrev = ObjectAnimator.ofFloat(child,
                    View.SCALE_Y.getName(),
                    child.getScaleY(), 1f);
            ValueAnimator scaleXPrev = ObjectAnimator.ofFloat(child,
                    View.SCALE_X.getName(),
                    child.getScaleX(), 1f);

            scaleXPrev.start();
            scaleYPrev.start();
            alphaPrev.start();
            translationPrev.start();

            // The card two steps away in the same direction slides by the same distance and takes
            // on the alpha and scale the neighbour has when these animators are built.
            View right = null;

            if (dir == 1 && mViews.get(position + 2) != null) {
                right = mViews.get(position + 2);
            } else if (dir == -1 && mViews.get(position - 2) != null) {
                right = mViews.get(position - 2);
            }

            if (right != null) {
                ValueAnimator translationNext = ObjectAnimator.ofFloat(right,
                        View.TRANSLATION_X.getName(),
                        right.getTranslationX(), toX).setDuration(250);
                ValueAnimator alphaNext = ObjectAnimator.ofFloat(right,
                        View.ALPHA.getName(),
                        right.getAlpha(), child.getAlpha());
                ValueAnimator scaleYNext = ObjectAnimator.ofFloat(right,
                        View.SCALE_Y.getName(),
                        right.getScaleY(), child.getScaleY());
                ValueAnimator scaleXNext = ObjectAnimator.ofFloat(right,
                        View.SCALE_X.getName(),
                        right.getScaleX(), child.getScaleX());

                scaleXNext.start();
                scaleYNext.start();
                alphaNext.start();
                translationNext.start();
            }

            if (mListener != null) {
                mListener.onActionDismiss();
            }
        }

        if (mListener != null) {
            // The model is looked up by position now, before the listener can change the list, and
            // onDismissed fires after the view's default animation duration.
            final View view = mViews.get(position);
            final WordCardViewModel model = mModels.get(position);
            view.postDelayed(() -> mListener.onDismissed(model), view.animate().getDuration());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    public void setWords(Collection<WordCardViewModel> models) {
        synchronized (mLock) {
            mModels.clear();
            mModels.addAll(models);
            // Points selectedItem at the first model, or at null for an empty collection, without
            // touching any model's selected flag.
            selectedItem = mModels.size() > 0 ? mModels.get(0) : null;
        }
        notifyDataSetChanged();
    }

    public void addWords(Collection<WordCardViewModel> models) {
        synchronized (mLock) {
            // LinkedHashSet keeps the current order, appends only unseen models, and drops
            // duplicates according to equals and hashCode.
            Set<WordCardViewModel> newValues = new LinkedHashSet<>(mModels);
            newValues.addAll(models);
            mModels.clear();
            mModels.addAll(newValues);
        }
        notifyDataSetChanged();
    }

    /**
     * The new model goes to the front, so every existing card's position shifts up by one; the
     * full refresh rebuilds the pages with the new positions.
     */
    public void addWord(WordCardViewModel model) {
        if (!mModels.contains(model)) {
            synchronized (mLock) {
                mModels.add(0, model);
            }
            notifyDataSetChanged();
        }
    }

    public void removeWord(WordCardViewModel model) {
        if (mModels.contains(model)) {
            synchronized (mLock) {
                mModels.remove(model);
            }
            notifyDataSetChanged();
        }
    }

    public int indexOf(WordCardViewModel wordCardViewModel) {
        return mModels.indexOf(wordCardViewModel);
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }

    /**
     * Clamps page into the range [0, size-1]; for example, with 5 models, page 9 becomes 4 and
     * page -2 becomes 0. The old selection's flag is cleared before the new one is set, and an
     * empty list calls onAllMaterialsSelected instead.
     */
    public void setSelectedPage(int page) {
        if (page >= (mModels.size() - 1)) {
            page = mModels.size() - 1;
        }
        if (page < 0) page = 0;

        if (mModels.size() != 0) {
            if (selectedItem != null) {
                selectedItem.selected = false;
            }
            selectedItem = mModels.get(page);
            selectedItem.selected = true;
        } else {
            mListener.onAllMaterialsSelected();
        }
    }

    public WordCardViewModel getSelectedItem() {
        return selectedItem;
    }

    /**
     * The position and model are captured in the card's callbacks; this works because
     * POSITION_NONE makes every data change rebuild all pages with fresh positions.
     */
    private View prepareWordCardView(ViewGroup container, int position, WordCardViewModel model) {
        WordPagerItemView view = new WordPagerItemView(container.getContext());
        view.setOnViewListener(new WordPagerItemView.OnViewListener() {
            @Override
            public void onActionMove(float offset, int direction) {
                if (mListener != null) {
                    mListener.onActionMove(offset, direction);
                }
            }

            @Override
            public void onActionUp(float offset) {
                if (mListener != null) {
                    mListener.onActionUp(offset);
                }
            }

            @Override
            public void onSwipeUp() {
                if (mListener != null) {
                    mListener.onSetAsKnown(model);
                }
                // A swipe up waits for the view's animation duration before dismissing, while a
                // swipe down waits a fixed 300 ms.
                view.postDelayed(() -> dismiss(position), view.animate().getDuration());
            }

            @Override
            public void onSwipeDown() {
                if (mListener != null) {
                    mListener.onSetAsLearning(model);
                }
                view.postDelayed(() -> dismiss(position), 300);
            }
        });
        view.setModel(model);
        container.addView(view);
        // Registering the view by position is what lets dismiss() find neighbouring cards at
        // position ±1 and ±2.
        mViews.put(position, view);
        return view;
    }

    public interface OnWordsPagerAdapterEventListener {
        void onSetAsLearning(WordCardViewModel model);

        void onSetAsKnown(WordCardViewModel model);

        void onAllMaterialsSelected();

        void onDismissed(WordCardViewModel model);

        void onActionMove(float offset, int direction);

        void onActionUp(float offset);

        void onActionDismiss();
    }
}
