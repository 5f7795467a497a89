/*
 * Holds one report row: its title, its description text and its drawable resource id.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

data class ReportItem(
    val title: String,
    val description: String,
    val iconResId: Int
)
