/*
 * Roadmap list row for one course, holding its images, selection flag, progress and star text.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.model

import android.net.Uri
import com.alnetor.recyclerview.IListItem

data class CourseAdapterItem(
    val parentCourseId: String,
    val id: String,
    val title: String,
    val backgroundImageUri: Uri?,
    val imageUri: Uri?,
    val positionOnScreen: PositionOnScreen,
    val isSelected: Boolean,
    val progress: Float,
    val starsProgressText: String
) : IListItem {
    /**
     * The side of the screen the course sits on; expanded title rows reuse it.
     */
    enum class PositionOnScreen {
        START,
        END
    }
}
