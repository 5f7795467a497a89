/*
 * Shows words as toggleable items and tracks the selection in a SparseBooleanArray keyed by
 * adapter position. A holder click flips that holder's position, animates its colors and reports
 * the selected count to the listener. getSelectedWords maps the stored positions back to words.
 * Because the selection is keyed by position, setWords and setSelectedWords clear it, while
 * removeWord shifts the keys down and rebinds the rows below, so each holder's stored position
 * keeps matching its word.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectWordAdapter extends RecyclerView.Adapter<SelectWordAdapter.SelectWordHolder> {

    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept by reference and changed in place by addWords, setWords and
     * removeWord.
     */
    private List<WordViewModel> words;
    /**
     * Keys are positions; a deselected position stays in the array as false, so anything that
     * counts selections must check the values.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private SelectionChangedListener listener;

    public SelectWordAdapter(Context context, List<WordViewModel> words) {
        layoutInflater = LayoutInflater.from(context);
        this.words = words;
    }

    public void setListener(SelectionChangedListener listener) {
        this.listener = listener;
    }

    @NonNull @Override
    public SelectWordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.view_select_word, parent, false);
        return new SelectWordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectWordHolder holder, int position) {
        WordViewModel word = words.get(position);
        // A position with no entry is shown as unselected.
        boolean selected = selectedPositions.get(position, false);
        holder.bind(word, position, selected);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public void addWords(List<WordViewModel> words) {
        // Appending leaves the existing positions unchanged, so the current selection still points
        // at the same words.
        this.words.addAll(words);
        notifyDataSetChanged();
    }

    public void setWords(List<WordViewModel> words) {
        // Old positions would point at unrelated new words, so the selection is cleared before the
        // list is replaced.
        selectedPositions.clear();
        this.words.clear();
        this.words.addAll(words);
        notifyDataSetChanged();
    }

    public void setSelectedWords(List<WordViewModel> words) {
        selectedPositions.clear();
        for (WordViewModel word : words) {
            // Matching uses equals: words not in the list are skipped, and for duplicates only the
            // first occurrence is selected.
            int pos = this.words.indexOf(word);
            if (pos >= 0) {
                selectedPositions.put(pos, true);
            }
        }
        notifyDataSetChanged();
    }

    public void removeWord(WordViewModel word) {
        int pos = words.indexOf(word);
        if (pos >= 0) {
            // The selections after the removed word move up with their words.
            SparseBooleanArray shifted = new SparseBooleanArray();
            // For example, with {1, 3, 4} selected and position 3 removed: key 1 stays, key 3 is
            // dropped and key 4 becomes 3, giving {1, 3}.
            for (int i = 0; i < selectedPositions.size(); i++) {
                int key = selectedPositions.keyAt(i);
                if (key != pos) {
                    shifted.put(key > pos ? key - 1 : key, selectedPositions.valueAt(i));
                }
            }
            selectedPositions = shifted;
            // remove(Object) takes out the first equal element, which is the one found at pos.
            words.remove(word);
            notifyItemRemoved(pos);
            // The holders below keep their bound position, so they are bound again.
            notifyItemRangeChanged(pos, words.size() - pos);
        }
    }

    public List<WordViewModel> getSelectedWords() {
        List<WordViewModel> selectedWords = new ArrayList<>();
        // Keys come back in ascending order, so words are returned in list order; entries stored
        // as false are skipped.
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.valueAt(i)) {
                selectedWords.add(words.get(selectedPositions.keyAt(i)));
            }
        }
        return selectedWords;
    }

    class SelectWordHolder extends RecyclerView.ViewHolder {

        private static final int ANIMATION_DURATION = 300;

        private View mView;
        private TextView textView;

        /**
         * Set on each bind and read by the click handler, so it is only right while list changes
         * rebind the affected holders.
         */
        private int position = 0;
        private boolean selected = false;
        private ObjectAnimator backgroundAnimator = null;
        private ObjectAnimator textColorAnimator = null;
        /**
         * Holds the color last applied to the background, so the next animation starts from the
         * color on screen.
         */
        private int lastBackgroundValue = 0;

        SelectWordHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.selectWordTextView);
            mView = itemView.findViewById(R.id.selectWordOverlayView);

            // The listener is called with no null check, so setListener must come before the first
            // click.
            mView.setOnClickListener(v -> {
                selected = !selected;
                selectedPositions.put(position, selected);
                // Cancelling first lets a quick second tap animate from the color currently shown
                // rather than fight the running animator.
                cancelAnimations();
                int[] colors = getColors();
                backgroundAnimator = getBackgroundAnimator(colors[0]);
                textColorAnimator = getTextColorAnimator(colors[1]);
                // Counts only true values, because deselected positions stay in the array as
                // false; {0: true, 2: false} counts 1.
                int selectedStrings = 0;
                for (int i = 0; i < selectedPositions.size(); i++) {
                    if (selectedPositions.valueAt(i)) {
                        selectedStrings++;
                    }
                }
                listener.onSelectionChanged(words.get(position), selected, selectedStrings, words.size());
            });
        }

        public void bind(WordViewModel word, int aPosition, boolean aSelected) {
            // Stops an animator from the previous item so it does not keep recoloring this reused
            // view.
            cancelAnimations();

            position = aPosition;
            selected = aSelected;
            textView.setText(word.getOrigin());

            int[] colors = getColors();

            // Colors are applied directly on bind, with no animation.
            setAnimatedBackgroundValue(colors[0]);
            textView.setTextColor(colors[1]);

        }

        private void cancelAnimations() {
            if (null != backgroundAnimator) {
                backgroundAnimator.cancel();
            }
            if (null != textColorAnimator) {
                textColorAnimator.cancel();
            }
        }

        /**
         * Index 0 is the background and index 1 the text color: selected gives a transparent
         * background with white text, and unselected gives a white background with the primary
         * text color.
         */
        private int[] getColors() {
            int[] colors = new int[2];
            if (selected) {
                colors[0] = itemView.getContext().getResources().getColor(android.R.color.transparent);
                colors[1] = itemView.getContext().getResources().getColor(android.R.color.white);
            } else {
                colors[0] = itemView.getContext().getResources().getColor(android.R.color.white);
                colors[1] = itemView.getContext().getResources().getColor(R.color.text_color_primary);
            }
            return colors;
        }

        private ObjectAnimator getTextColorAnimator(int newColor) {
            // The "textColor" property animates through setTextColor(int), and ArgbEvaluator
            // blends each color channel instead of the raw int values.
            ObjectAnimator animator = ObjectAnimator.ofInt(textView, "textColor", textView.getCurrentTextColor(), newColor);
            animator.setDuration(ANIMATION_DURATION);
            animator.setEvaluator(new ArgbEvaluator());
            animator.start();
            return animator;
        }

        private ObjectAnimator getBackgroundAnimator(int newColor) {
            // ObjectAnimator finds the public accessors by the name "animatedBackgroundValue", so
            // renaming them or narrowing their access breaks the animation.
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "animatedBackgroundValue", getAnimatedBackgroundValue(), newColor);
            animator.setDuration(ANIMATION_DURATION);
            animator.setEvaluator(new ArgbEvaluator());
            animator.start();
            return animator;
        }

        public int getAnimatedBackgroundValue() {
            return lastBackgroundValue;
        }

        public void setAnimatedBackgroundValue(int color) {
            lastBackgroundValue = color;
            Drawable background = textView.getBackground();

            // Only these three drawable types are recolored; for any other background the color is
            // stored but nothing on screen changes.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(color);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(color);
            }
        }
    }

    public interface SelectionChangedListener {
        /**
         * selectedCount counts the positions marked true, and totalCount is the current number of
         * words.
         */
        void onSelectionChanged(WordViewModel model, boolean selected, int selectedCount, int totalCount);
    }


}
