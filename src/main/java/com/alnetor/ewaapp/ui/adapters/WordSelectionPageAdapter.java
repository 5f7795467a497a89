/*
 * Backs a ViewPager2 with one fragment page per learning material, built from the material's id
 * and type. A material with an empty id gets the localized "popular" title, and every other
 * material shows its own title. The context for that string is held weakly.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WordSelectionPageAdapter extends FragmentStateAdapter {
    /**
     * Held weakly so the adapter does not keep the context alive; if the context has been
     * collected, the title of an id-less page becomes an empty string.
     */
    private WeakReference<Context> contextWeakReference;
    private List<LearningMaterialViewModel> materials = new ArrayList<>();

    public WordSelectionPageAdapter(FragmentActivity fa, Context context, List<LearningMaterialViewModel> materials) {
        super(fa);

        contextWeakReference = new WeakReference<>(context);
        this.materials.addAll(materials);
    }

    public CharSequence getPageTitle(int position) {
        LearningMaterialViewModel material = materials.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either form marks the
        // popular-words page.
        if (TextUtils.isEmpty(material.getMaterialId())) {
            return contextWeakReference.get() != null ?
                    contextWeakReference.get().getString(R.string.words_selection_popular) : "";
        } else {
            return material.getTitle();
        }
    }

    /**
     * New materials are appended after the existing pages, and the whole adapter is then
     * refreshed.
     */
    public void addMaterials(List<LearningMaterialViewModel> models) {
        materials.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        LearningMaterialViewModel material = materials.get(position);
        return WordSelectionPageFragment.newInstance(material.getMaterialId(), material.getType());
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }
}
