/*
 * Shared parameter key constants for analytics events, exposed to Java under the AnalyticEventKt
 * class name.
 */
@file:JvmName("AnalyticEventKt")

package com.alnetor.commonanalytic

const val ERROR_CODE = "error_code"
const val ERROR_DOMAIN = "error_domain"
const val CONTENT_ID = "content_id"
