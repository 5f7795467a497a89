/*
 * Supplies list rows for answer variants. Each row is a newly inflated button showing the
 * variant's text, with a background chosen by whether the variant is correct. Every row gets the
 * fixed height passed to the constructor and a bottom margin of one ninth of that height. The same
 * list object is both given to the ArrayAdapter superclass and kept here for lookups by position.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTypeVariantModel;

import java.util.List;

public final class ChooseByTypeVariantsAdapter extends ArrayAdapter<ChooseByTypeVariantModel> {
    private final List<ChooseByTypeVariantModel> mVariants;
    private final Context mContext;
    private final int mItemHeight;

    public ChooseByTypeVariantsAdapter(Context context, List<ChooseByTypeVariantModel> variants, int itemsHeight) {
        // Resource id 0 is passed because getView is overridden and builds each row itself.
        super(context, 0, variants);
        this.mContext = context;
        this.mVariants = variants;
        this.mItemHeight = itemsHeight;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The recycled convertView is discarded and a new view is inflated on every call.
        // Inflating with a null parent means the layout root's own params are not applied, so they
        // are set by hand just below.
        convertView = inflater.inflate(R.layout.choose_by_type_variant_layout, null);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = this.mItemHeight;
        // The margin is one ninth of the height, truncated. For itemsHeight 90 the margin is 10
        // px.
        params.setMargins(0, 0, 0, this.mItemHeight / 9);
        convertView.setLayoutParams(params);
        // position indexes mVariants directly, so that list must not shrink while the list view
        // still holds its old count.
        ChooseByTypeVariantModel variant = this.mVariants.get(position);
        final TextView button = convertView.findViewById(R.id.variant_button);
        button.setText(variant.getText());
        Drawable background;
        if (variant.isCorrect()) {
            background = this.mContext.getResources().getDrawable(R.drawable.correct_variant_background);
        } else {
            background = this.mContext.getResources().getDrawable(R.drawable.incorrect_variant_background);
        }
        button.setBackground(background);
        return convertView;
    }
}
