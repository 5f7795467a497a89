/*
 * Shows pair-matching items as rows of equal height whose colours follow each item's state.
 * onBindViewHolder maps each state to colours. PRESSED is blue, and a state without its own case
 * is white. WRONG, HINT and CORRECT run a background colour animation, and its end calls
 * updateState. updateState writes the next state into mItems and notifies that row, so the rebind
 * draws the next step. WRONG and HINT thus go back to INITIAL, CORRECT moves on to PASSED, and
 * PASSED turns grey. Items are found by their own position field, which must equal their index in
 * mItems.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.courses.classic.ItemClickListener;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairVisibleItem;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;

import java.util.List;

public class ComposePairAdapter extends RecyclerView.Adapter<ComposePairViewHolder> {

    /**
     * Colour strings are parsed with Color.parseColor on every bind.
     */
    private static final String BLUE = "#13c6f3";
    private static final String RED = "#ff96aa";
    private static final String WHITE = "#FFFFFF";
    private static final String GREEN = "#79ed9c";
    private static final String GREY = "#a1a1ae";

    private static final String DEFAULT_TEXT_COLOR = "#44435d";
    private final List<ComposePairVisibleItem> mItems;
    private final int mRecyclerHeight;
    private final ItemClickListener<ComposePairVisibleItem> mClickListener;

    public ComposePairAdapter(int recyclerHeight,
                              List<ComposePairVisibleItem> items,
                              ItemClickListener<ComposePairVisibleItem> clickListener) {
        this.mRecyclerHeight = recyclerHeight;
        this.mItems = items;
        this.mClickListener = clickListener;
    }

    @Override
    public ComposePairViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.compose_pair_item, viewGroup, false);
        // The row height is the recycler height split evenly with integer division. For 1000 px
        // and 6 items each row is 166 px, leaving 4 px unused. With no items, getItemCount is 0,
        // so this division is not reached.
        return new ComposePairViewHolder(v, mRecyclerHeight / mItems.size());
    }

    @Override
    public void onBindViewHolder(ComposePairViewHolder viewHolder, int i) {
        final ComposePairVisibleItem item = mItems.get(i);
        viewHolder.setText(item.getText());
        // The listener is replaced on every bind, so it always reports the item currently shown in
        // the row.
        viewHolder.itemView.setOnClickListener(view -> mClickListener.onItemClick(item));

        switch (item.getState()) {
            // Listed first but matched only when no case applies, which includes INITIAL because
            // it has no case of its own.
            default:
                viewHolder.setWordTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
                viewHolder.setBackGroundColor(Color.parseColor(WHITE));
                break;
            case ComposePairItemState.PRESSED:
                viewHolder.setWordTextColor(Color.parseColor(WHITE));
                viewHolder.setBackGroundColor(Color.parseColor(BLUE));
                break;
            case ComposePairItemState.WRONG: {
                // red fading to white, then back to state 0
                viewHolder.setWordTextColor(Color.parseColor(WHITE));
                int colorFrom = Color.parseColor(RED);
                int colorTo = Color.parseColor(WHITE);
                // ArgbEvaluator blends each colour channel, so the background passes through
                // intermediate shades rather than jumping.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(600);
                // Each frame writes the blended colour to the word view's background.
                colorAnimation.addUpdateListener(animator -> viewHolder.setBackGroundColor((Integer) animator.getAnimatedValue()));
                colorAnimation.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Setting INITIAL makes the rebind draw the row white again and ready to
                        // be tapped.
                        updateState(item, ComposePairItemState.INITIAL);
                    }
                });
                colorAnimation.start();
                break;
            }
            case ComposePairItemState.HINT: {
                // green fading to white, then back to state 0
                viewHolder.setWordTextColor(Color.parseColor(WHITE));
                int colorFrom = Color.parseColor(GREEN);
                int colorTo = Color.parseColor(WHITE);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                // A hint fades over 1000 ms, slower than the 600 ms used for a wrong answer.
                colorAnimation.setDuration(1000);
                colorAnimation.addUpdateListener(animator -> viewHolder.setBackGroundColor((Integer) animator.getAnimatedValue()));
                colorAnimation.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateState(item, ComposePairItemState.INITIAL);
                    }
                });
                colorAnimation.start();
                break;
            }
            case ComposePairItemState.CORRECT: {
                // blue fading to green, then on to state 5
                viewHolder.setWordTextColor(Color.parseColor(WHITE));
                int colorFrom = Color.parseColor(BLUE);
                int colorTo = Color.parseColor(GREEN);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                // The correct flash is the shortest at 300 ms, and it then moves the item to
                // PASSED instead of resetting it.
                colorAnimation.setDuration(300);
                colorAnimation.addUpdateListener(animator -> viewHolder.setBackGroundColor((Integer) animator.getAnimatedValue()));
                colorAnimation.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateState(item, ComposePairItemState.PASSED);
                    }
                });
                colorAnimation.start();
                break;

            }
            case ComposePairItemState.PASSED: {
                // The grey colours are applied 100 ms after binding, so the row keeps its previous
                // colours until then.
                viewHolder.itemView.postDelayed(() -> {
                    viewHolder.setBackGroundColor(Color.parseColor(GREY));
                    viewHolder.setWordTextColor(Color.parseColor(WHITE));
                }, 100);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void updateState(ComposePairVisibleItem item, int newItemState) {
        // Uses the item's stored position, not the adapter position, to find both the list entry
        // and the row to refresh.
        int index = item.getPosition();
        mItems.get(index).setState(newItemState);
        // Triggers onBindViewHolder for this row, which starts the animation or colour change for
        // the new state.
        notifyItemChanged(index);
    }
}
