/*
 * One report row: localized title, description text and a drawable id, which is 0 when there is no
 * icon.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

data class ReportItem(
    val title: String,
    val description: String,
    val iconResId: Int
)
