/*
 * Callback that receives a chosen word count, such as 5, 10, 15 or 20.
 */
package com.alnetor.ewaapp.ui.views;

public interface OnWordCountItemClickListener {
    void onWordCountItemClicked(int count);
}
