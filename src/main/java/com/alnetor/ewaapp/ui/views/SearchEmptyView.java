/*
 * Empty-state panel for search results: a centered vertical LinearLayout that inflates its title,
 * description, image and optional action button into itself. Callers restyle it through setters,
 * and most of them take resource IDs.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.utils.ViewUtils;

public class SearchEmptyView extends LinearLayout {

    private TextView actionBtn;
    private TextView descriptionTv;
    private TextView titleTv;
    private View actionBtnContainer;
    private ImageView imageView;

    /**
     * This is the only constructor, so code that creates the view must pass an AttributeSet, which
     * may be null.
     */
    public SearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        final View layout = inflate(getContext(), R.layout.empty_view_search_words, this);
        actionBtn = layout.findViewById(R.id.actionBtn);
        descriptionTv = layout.findViewById(R.id.descriptionTv);
        titleTv = layout.findViewById(R.id.titleTv);
        actionBtnContainer  = layout.findViewById(R.id.actionBtnContainer);
        imageView = layout.findViewById(R.id.imageView);
    }

    public void setDescriptionText(int descriptionTextRes){
        descriptionTv.setText(descriptionTextRes);
    }

    public void setDescriptionText(String descriptionText){
        descriptionTv.setText(descriptionText);
    }

    /**
     * Takes a color resource ID and resolves it through ContextCompat, not a raw color value;
     * setTitleTextColor works the same way.
     */
    public void setDescriptionTextColor(int descriptionTextColorRes) {
        descriptionTv.setTextColor(ContextCompat.getColor(getContext(), descriptionTextColorRes));
    }

    public void setTitleText(int titleTextRes){
        titleTv.setText(titleTextRes);
    }

    public void setTitleText(String titleText){
        titleTv.setText(titleText);
    }

    public void setTitleTextColor(int titleTextColorRes) {
        titleTv.setTextColor(ContextCompat.getColor(getContext(), titleTextColorRes));
    }

    public void setButtonText(int titleTextRes){
        actionBtn.setText(titleTextRes);
    }

    /**
     * Showing the container and setting the listener happen together. hideActionButton uses GONE,
     * so the button takes no space, and it leaves the listener set.
     */
    public void showActionBtn(OnClickListener l){
        actionBtnContainer.setVisibility(View.VISIBLE);
        actionBtn.setOnClickListener(l);
    }

    public void hideActionButton(){
        actionBtnContainer.setVisibility(View.GONE);
    }

    public void setImageTint(@ColorRes int tintColorResId){
        final Drawable drawable = imageView.getDrawable();
        // The tint goes on the drawable object currently in the image view, so a drawable set
        // later is not tinted.
        ViewUtils.setColorFilter(drawable, ContextCompat.getColor(getContext(), tintColorResId));
    }

    public void setDescriptionBottomPadding(int margin){
        // Sets only the bottom padding, in pixels, and resets the other three sides to 0.
        descriptionTv.setPadding(0, 0, 0, margin);
    }

}
